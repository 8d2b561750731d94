/*
 * Response type with no fields of its own; all of its data comes from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 删除线下商户返回结果实体
 */
public class DeleteInfoMechartRspBo extends BaseRspInfoBO {


	private static final long serialVersionUID = -709388963871890294L;


}
