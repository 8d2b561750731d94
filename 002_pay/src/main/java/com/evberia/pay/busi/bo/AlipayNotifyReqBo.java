/*
 * Wraps the raw async-notify parameters in one untyped map, so readers must cast each value
 * themselves.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝异步通知入参
 */
public class AlipayNotifyReqBo implements Serializable {

    private static final long serialVersionUID = -2391255910322615627L;

    /** 通知参数 */
    private Map<String, Object> params;

    /**
     * Returns the live map, so changes made through it are shared with this request.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "AlipayNotifyReqBo [params=" + params + "]";
    }
}
