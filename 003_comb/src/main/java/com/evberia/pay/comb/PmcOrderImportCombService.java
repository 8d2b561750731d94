/*
 * Contract for order import: one method maps a PmcOrderImportReqBO to a PmcOrderImportRspBO, whose
 * only fields are rspCode and rspName.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.PmcOrderImportReqBO;
import com.evberia.pay.comb.bo.PmcOrderImportRspBO;

public interface PmcOrderImportCombService {


    /**
     * 订单导入
     *
     * @param pmcOrderImportReqBO
     * @return
     */
    PmcOrderImportRspBO dealOrderImport(PmcOrderImportReqBO pmcOrderImportReqBO);
}
