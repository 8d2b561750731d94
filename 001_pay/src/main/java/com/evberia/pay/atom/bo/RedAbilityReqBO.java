/*
 * Models the full envelope posted to the ability platform, with the head, attached and body
 * objects written under the UNI_BSS_HEAD, UNI_BSS_ATTACHED and UNI_BSS_BODY keys when serialized.
 */
package com.evberia.pay.atom.bo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;

public class RedAbilityReqBO implements Serializable {
    private static final long serialVersionUID = -5357804161463000405L;
    /**
     * The name sets the JSON key and the ordinal places head first, attached second and body
     * third.
     */
    @JSONField( name = "UNI_BSS_HEAD", ordinal = 1 )
    // 头部信息
    private JSONObject head;
    @JSONField( name = "UNI_BSS_ATTACHED", ordinal = 2 )
    // 附件信息
    private JSONObject atta;
    @JSONField( name = "UNI_BSS_BODY", ordinal = 3 )
    // 每个接口对应的body
    private JSONObject body;


    /**
     * Serializes with fastjson's SortField feature so the field order is fixed; the service calls
     * this once for the debug log and once for the post, so the logged text and the sent text are
     * built the same way.
     */
    public String toJSONString() {
        return JSONObject.toJSONString( this, SerializerFeature.SortField );
    }

    @Override
    public String toString() {
        return "RedAbilityReqBO{" +
                "head=" + head +
                ", atta=" + atta +
                ", body=" + body +
                '}';
    }

    public JSONObject getHead() {
        return head;
    }

    public JSONObject getAtta() {
        return atta;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setHead( JSONObject head ) {
        this.head = head;
    }

    public void setAtta( JSONObject atta ) {
        this.atta = atta;
    }

    public void setBody( JSONObject body ) {
        this.body = body;
    }
}
