/*
 * Declares paymentMethodInquiryService, a method named like its interface, which maps a
 * PaymentMethodInquiryReqBo to a PaymentMethodInquiryRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.evberia.pay.busi.bo.PaymentMethodInquiryRspBo;

public interface PaymentMethodInquiryService {

	public PaymentMethodInquiryRspBo paymentMethodInquiryService(PaymentMethodInquiryReqBo reqBo);

}
