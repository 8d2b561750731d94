/*
 * Pairs a postUrl string with a QueryWopayInternetArgBo parameter set on top of BaseRspInfoBO, so
 * a caller gets both where to submit and the values to submit.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 内部参数组查询返回结果
 */

public class QueryWopayInternetArgRspBo  extends BaseRspInfoBO{
	private static final long serialVersionUID = -5477062775531992380L;
	
	/**
	 * 提交地址
	 */
	private String postUrl;
	
	/**
	 * 内部参数
	 */
	private QueryWopayInternetArgBo argBo ;

	
	public String getPostUrl() {
		return postUrl;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	public QueryWopayInternetArgBo getArgBo() {
		return argBo;
	}

	public void setArgBo(QueryWopayInternetArgBo argBo) {
		this.argBo = argBo;
	}
	
	/**
	 * Omits postUrl, so only the nested parameter set appears in logs.
	 */
	@Override
	public String toString() {
		return "QueryWopayInternetArgRspBo [argBo=" + argBo + "]";
	}	
	

}
