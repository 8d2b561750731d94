/*
 * Carries one request to the ability platform: the target address, the business body, and the node
 * name. The service builds a signed head around the body, sends it to the address, and later uses
 * the node name to find this interface's result under UNI_BSS_BODY in the reply.
 */
package com.evberia.pay.atom.bo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class AbilityToRedPlatformReqBO implements Serializable {
    private static final long serialVersionUID = 514475337090473699L;
    // 请求能力平台的api
    // 能力平台地址
    private String url;
    // api节点名称，一般和接口名字一样，只是首字母大写而已 这个值，用于在返回值的uniBssBody节点下面获取对应接口的返回值
    //    eg：接口名：prodApplyOrderToFinshOrder ；apiNodeName：ProdApplyOrderToFinshOrder
    private String apiNodeName;
    // 接口实际的业务请求参数
    private JSONObject uniBssBody;


    @Override
    public String toString() {
        return "AbilityToRedPlatformReqBO{" +
                "url='" + url + '\'' +
                ", apiNodeName='" + apiNodeName + '\'' +
                ", uniBssBody=" + uniBssBody +
                '}';
    }

    /**
     * Must match the key under the reply's UNI_BSS_BODY exactly, or parse reports code 8888 even
     * when the platform call itself succeeded.
     */
    public String getApiNodeName() {
        return apiNodeName;
    }

    public void setApiNodeName( String apiNodeName ) {
        this.apiNodeName = apiNodeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    /**
     * The body is placed unchanged as UNI_BSS_BODY of the outgoing envelope; a null body is not
     * rejected here or by the service.
     */
    public JSONObject getUniBssBody() {
        return uniBssBody;
    }

    public void setUniBssBody( JSONObject uniBssBody ) {
        this.uniBssBody = uniBssBody;
    }
}
