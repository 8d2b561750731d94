/*
 * Response type that adds no fields, so it carries only what BaseRspInfoBO holds.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 删除业务系统返回结果实体
 */
public class DelInfoBusiSystemRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -1348808296805090046L;

}
