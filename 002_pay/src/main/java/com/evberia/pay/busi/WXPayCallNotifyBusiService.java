/*
 * Offers two entry points for pay notifications: one takes the raw callback body as a String and
 * answers with a boolean, and the other takes a structured request object and returns a response
 * object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PayNotifyFromAbilityReqBO;
import com.evberia.pay.busi.bo.PayNotifyFromAbilityRspBO;

public interface WXPayCallNotifyBusiService {

	public boolean dealWxPayCallNotify(String reqStr) throws Exception;

	public PayNotifyFromAbilityRspBO dealPayNotifyFromAbility(PayNotifyFromAbilityReqBO req) throws Exception;

}
