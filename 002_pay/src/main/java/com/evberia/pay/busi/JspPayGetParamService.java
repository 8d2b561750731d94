/*
 * Declares getJspPayParam, which takes a JspPayGetParamReqBo and returns a JspPayGetParamRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.JspPayGetParamReqBo;
import com.evberia.pay.busi.bo.JspPayGetParamRspBo;

public interface JspPayGetParamService {

	public JspPayGetParamRspBo getJspPayParam(JspPayGetParamReqBo jspPayGetParamReqBo);

}
