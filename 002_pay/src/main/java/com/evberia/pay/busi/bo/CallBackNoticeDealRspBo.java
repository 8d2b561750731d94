/*
 * Reply that adds nothing to the inherited rspCode and rspName.
 */
package com.evberia.pay.busi.bo;

public class CallBackNoticeDealRspBo extends BaseRspInfoBO  {

    private static final long serialVersionUID = 7150266217305043022L;

}
