/*
 * Declares one operation with no arguments, so it takes no input and returns nothing.
 */
package com.evberia.pay.comb;

public interface WeChatBillDownloadCombService {

    /**
     * 下载微信账单
     */
    void weChatBillDownload();
}
