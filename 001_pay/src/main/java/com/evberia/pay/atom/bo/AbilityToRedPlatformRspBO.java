/*
 * Holds the ability platform's answer for one interface: the inherited response code and name
 * report success or failure, and apiRspBody holds the node taken from UNI_BSS_BODY.
 */
package com.evberia.pay.atom.bo;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class AbilityToRedPlatformRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = -8094870871302419594L;
    // 能力平台相应的body
    private JSONObject apiRspBody;

    @Override
    public String toString() {
        return "AbilityToRedPlatformRspBO{" +
                "apiRspBody=" + apiRspBody +
                '}';
    }

    public JSONObject getApiRspBody() {
        return apiRspBody;
    }

    public void setApiRspBody( JSONObject apiRspBody ) {
        this.apiRspBody = apiRspBody;
    }
}
