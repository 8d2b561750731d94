/*
 * Downloads yesterday's WeChat bill for each merchant returned by WeChatBillAllMchBusiService, one
 * request per merchant, through WXDownLoadBillCombServiceImpl. An absent merchant collection ends
 * the run at once, and an empty one simply loops zero times. Exceptions are handled inside
 * download, so one merchant's failure does not stop the remaining merchants.
 */
package com.evberia.pay.comb.impl;

import com.evberia.pay.busi.WeChatBillAllMchBusiService;
import com.evberia.pay.busi.bo.WXDownLoadBillBusiReqBO;
import com.evberia.pay.busi.bo.WeChatBillAllMchRspBO;
import com.evberia.pay.comb.WeChatBillDownloadCombService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeChatBillDownloadCombServiceImpl implements WeChatBillDownloadCombService {

    private Logger log = LoggerFactory.getLogger(this.getClass());
    /**
     * Captured once when the bean is created, so a later change of log level does not affect it.
     */
    private boolean isDebug = log.isDebugEnabled();

    @Autowired
    private WeChatBillAllMchBusiService weChatBillAllMchBusiService;
    @Autowired
    private WXDownLoadBillCombServiceImpl wxDownLoadBillCombService;

	@Override
	public void weChatBillDownload() {
		Optional<Collection<WeChatBillAllMchRspBO>> optionalMchs = weChatBillAllMchBusiService.weChatBillAllMch();
		if(!optionalMchs.isPresent()){
			if(isDebug){
				log.debug("商户信息为空：{}", optionalMchs);
			}
			return;
		}
		Collection<WeChatBillAllMchRspBO> mchs = optionalMchs.get();
		// Merchants are processed sequentially in the collection's iteration order.
		for(WeChatBillAllMchRspBO mch : mchs){
			download(mch);
		}
	}
	
	private void download(WeChatBillAllMchRspBO mch){
		// The date is always set here, so the empty-date fallback in dealWxDownLoadBill is never
		// used from this class.
		Calendar billCalendar  = Calendar.getInstance();
		billCalendar.add(Calendar.DATE, -1);
		String billDate = new SimpleDateFormat("yyyyMMdd").format(billCalendar.getTime());
		
		WXDownLoadBillBusiReqBO wxDownLoadBillBusiReqBO = new WXDownLoadBillBusiReqBO();
    	wxDownLoadBillBusiReqBO.setAppid(mch.getAppId());
    	wxDownLoadBillBusiReqBO.setMchid(mch.getMchId());
    	wxDownLoadBillBusiReqBO.setKey(mch.getKey());
    	wxDownLoadBillBusiReqBO.setBillDate(billDate);
    	// 子商户号默认空字符串
    	wxDownLoadBillBusiReqBO.setSubMchId("");
    	try {
			// The returned code is ignored, so 8888 results go unlogged. Exceptions are caught so
			// one merchant cannot stop the loop, and they are logged at error level.
			wxDownLoadBillCombService.dealWxDownLoadBill(wxDownLoadBillBusiReqBO);
		} catch (Exception e) {
			log.error("账单下载异常，商户号：{}", mch.getMchId(), e);
			if(isDebug){
				log.debug("账单下载异常：{}",e.getMessage());
				e.printStackTrace();
			}
		} 
		
	}

}
