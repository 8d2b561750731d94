/*
 * Response type with no own fields; everything it reports comes from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 修改支付方式返回结果
 */
public class UpdateCodePayMethodRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -863308665998909784L;
	
	

}
