/*
 * Takes no input and returns WeChatBillAllMchRspBO results inside an Optional, so callers must
 * handle the empty case.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WeChatBillAllMchRspBO;

import java.util.Collection;
import java.util.Optional;

public interface WeChatBillAllMchBusiService {

	public Optional<Collection<WeChatBillAllMchRspBO>> weChatBillAllMch();

}
