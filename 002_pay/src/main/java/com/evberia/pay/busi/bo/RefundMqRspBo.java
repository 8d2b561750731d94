/*
 * Adds no fields or methods of its own beyond BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

public class RefundMqRspBo extends BaseRspInfoBO {
	
	private static final long serialVersionUID = 7291404721842186874L;
	
}
