/*
 * Declares getJspOpenid, which maps a JspPayGetOpenidReqBo to a JspPayGetOpenidRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.JspPayGetOpenidReqBo;
import com.evberia.pay.busi.bo.JspPayGetOpenidRspBo;

public interface JspPayGetOpenidService {

	public JspPayGetOpenidRspBo getJspOpenid(JspPayGetOpenidReqBo req);

}
