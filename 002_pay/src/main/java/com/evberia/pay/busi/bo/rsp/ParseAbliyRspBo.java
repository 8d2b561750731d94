/*
 * Extends BaseRspInfoBO with one fastjson JSONObject, retData, whose keys are whatever its
 * producer puts there; toString embeds it as JSON text.
 */
package com.evberia.pay.busi.bo.rsp;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class ParseAbliyRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = -7778826497388811915L;
	
	private JSONObject retData;

	public JSONObject getRetData() {
		return retData;
	}

	public void setRetData(JSONObject retData) {
		this.retData = retData;
	}

	@Override
	public String toString() {
		return "ParseAbliyRspBo [retData=" + retData + "]";
	}
	
	
	

}
