/*
 * Declares update, which maps a PorderRefundTransReqBo to a PorderRefundTransRspBo without
 * declaring checked exceptions.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PorderRefundTransReqBo;
import com.evberia.pay.busi.bo.PorderRefundTransRspBo;

public interface PorderRefundTransBsuiService {

	public PorderRefundTransRspBo update(PorderRefundTransReqBo porderRefundTransReqBo);

}
