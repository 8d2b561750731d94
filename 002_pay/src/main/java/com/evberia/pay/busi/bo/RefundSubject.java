/*
 * Bundles one refund item's ids, method and fee as public fields with no accessors, so code reads
 * and writes them directly.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class RefundSubject implements Serializable{

	private static final long serialVersionUID = -3211131818341599664L;

	/** 退款编号**/
	public String refundId;
	/** 退款方式对应关联编号(优惠券或余额账号) **/
	public String relatedId;
	/** 支付方式**/
	public Long payMethod;
	/** 退款费用**/
	public Long refundFee;
	/** 对应支付的支付订单号**/
	public String payOrderId;
	/** 退款订单别名**/
	public String refundOrderId;
	
}
