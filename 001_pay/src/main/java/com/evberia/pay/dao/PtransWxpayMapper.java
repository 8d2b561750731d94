/*
 * MyBatis mapper with one statement, inserting a PtransWxpayPO record.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PtransWxpayPO;

public interface PtransWxpayMapper {

	void insert(PtransWxpayPO transWxpay);
}
