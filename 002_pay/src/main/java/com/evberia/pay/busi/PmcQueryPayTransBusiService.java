/*
 * Declares queryPayTrans, whose Optional wraps a Collection, so callers must handle both an absent
 * result and an empty collection.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryPayTransReqBO;
import com.evberia.pay.busi.bo.QueryPayTransRspBO;

import java.util.Collection;
import java.util.Optional;

public interface PmcQueryPayTransBusiService {

	public Optional<Collection<QueryPayTransRspBO>> queryPayTrans(QueryPayTransReqBO queryPayTransReqBO);

}
