/*
 * MyBatis mapper that creates, updates, deletes and queries PaymentInsPo rows, plus a query that
 * takes a list of Long keys.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PaymentInsPo;

import java.util.List;

public interface PaymentInsMapper
{
    int createPaymentInf(PaymentInsPo paymentIns);

    int updatePaymentInf(PaymentInsPo paymentIns);

    int deletePaymentInf(PaymentInsPo paymentIns);

    List<PaymentInsPo> queryPaymentInf(PaymentInsPo paymentIns);
    List<PaymentInsPo> queryPaymentInfByInss(List<Long> paymentInss);
}
