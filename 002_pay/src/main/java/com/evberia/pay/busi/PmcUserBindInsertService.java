/*
 * Declares PmcUserBindInsert, which returns nothing and may throw any checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcUserBindInsertReqBO;

public interface PmcUserBindInsertService {

	public void PmcUserBindInsert(PmcUserBindInsertReqBO pmcUserBindInsertReqBO) throws Exception;

}
