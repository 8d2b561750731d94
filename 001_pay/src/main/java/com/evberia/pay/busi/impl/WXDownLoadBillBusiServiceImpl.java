/*
 * Downloads one day's WeChat Pay statement and stores its transaction rows. dealWxDownLoadBill
 * checks appid, mchid and key, then builds a DownloadBillReqData with bill type ALL. It then
 * chooses a route from the ability switch property: "1" goes through the ability platform gateway
 * and "0" calls WXPay directly. Both routes pass the bill text to dealBillContent, which parses
 * the rows, keeps only orders whose out trade number contains the configured project name, looks
 * up each internal order id and inserts one record per row. Errors inside either route come back
 * as response code 8888, not as exceptions.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.PtransWxpayAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.WXDownLoadBillBusiService;
import com.evberia.pay.busi.bo.WXDownLoadBillBusiReqBO;
import com.evberia.pay.busi.bo.WXDownLoadBillBusiRspBO;
import com.evberia.pay.dao.po.PtransWxpayPO;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.model.DownloadBillReqData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class WXDownLoadBillBusiServiceImpl implements WXDownLoadBillBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(WXDownLoadBillBusiServiceImpl.class);
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	
	@Autowired
	private PtransWxpayAtomService ptransWxpayAtomService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	@Override
	public WXDownLoadBillBusiRspBO dealWxDownLoadBill(WXDownLoadBillBusiReqBO req) throws Exception {
		WXDownLoadBillBusiRspBO rsp = new WXDownLoadBillBusiRspBO();
		
		//入参检查
		if(req == null) {
			log.info("微信下载对账单服务入参不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参 不能为空"); 
		}
		if(StringUtils.isEmpty(req.getAppid())) {
			log.info("微信下载对账单服务入参【appid】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参【appid】 不能为空"); 
		}
		if(StringUtils.isEmpty(req.getMchid())) {
			log.info("微信下载对账单服务入参【mchid】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参【mchid】不能为空"); 
		}
		if(StringUtils.isEmpty(req.getKey())) {
			log.info("微信下载对账单服务入参【key】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参【key】 不能为空"); 
		}
		
		//如果没有传入日期，默认为当前日期
		String bill_date = StringUtils.isEmpty(req.getBillDate())? new SimpleDateFormat("yyyyMMdd").format(new Date()):req.getBillDate();
		//账单类型
	    String bill_type = "ALL";
	    //是否是服务商,是的话传sub_mch_id的值
	    String sub_mch_id = req.getSubMchId();
		
		DownloadBillReqData downloadBillReqData = new DownloadBillReqData(req.getAppid(), req.getMchid(),req.getKey(),"",bill_date,bill_type,sub_mch_id);
		
		// If the switch is neither "1" nor "0", no route runs and the caller gets the fresh
		// response with no code or name set.
		if("1".equals(payPropertiesVo.getAbilitySwitch())) {
			//通过能力平台下载对账单
			rsp = dealWxBillByAbility(downloadBillReqData);
		}else if("0".equals(payPropertiesVo.getAbilitySwitch())) {
			//直连微信接口下载对账单
			rsp = dealWxBillByWxApi(downloadBillReqData);
		}
		
		return rsp;
	}
	
	/**
	 * 通过能力平台下载对账单
	 * @param downloadBillReqData
	 * @return
	 */
	private WXDownLoadBillBusiRspBO dealWxBillByAbility(DownloadBillReqData downloadBillReqData){
		WXDownLoadBillBusiRspBO rsp = new WXDownLoadBillBusiRspBO();
		try {
			/*******************************
			封装报文参数，调用能力平台接口获取报文
			*******************************/
			JSONObject body = new JSONObject();//报文的body节点
			// The request body has the shape {"DOWNLOAD_BILL_REQ": {APP_ID, MCH_ID, NONCE_STR,
			// SIGN, BILL_DATE, BILL_TYPE}}.
			JSONObject bodyInfo = new JSONObject();//报文的body节点下的DOWNLOAD_BILL_REQ
			bodyInfo.put("APP_ID", downloadBillReqData.getAppid());
			bodyInfo.put("MCH_ID", downloadBillReqData.getMch_id());
			bodyInfo.put("NONCE_STR", downloadBillReqData.getNonce_str());
			bodyInfo.put("SIGN", downloadBillReqData.getSign());
			bodyInfo.put("BILL_DATE", downloadBillReqData.getBill_date());
			bodyInfo.put("BILL_TYPE", downloadBillReqData.getBill_type());
			body.put("DOWNLOAD_BILL_REQ", bodyInfo);
			String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityDownLoadBillUrl(),body);
			log.info("微信下载对账单通过能力平台返回："+resultStr);
			// Each missing part of the gateway reply ends the call early with 8888 and a message
			// naming the missing node, so no bill is processed.
			if(StringUtils.isEmpty(resultStr)) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回内容为空");
				return rsp;
			}
			//解析报文
			JSONObject resultObj = JSONObject.parseObject(resultStr);
			JSONObject rspHeadInfo = resultObj.getJSONObject("UNI_BSS_HEAD");
			if(rspHeadInfo == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回【UNI_BSS_HEAD】节点为空");
				return rsp;
			}
			String rsp_code = rspHeadInfo.getString("RESP_CODE");
			if(rsp_code == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回头部中的响应编码【RESP_CODE】节点为空");
				return rsp;
			}
			// Only "00000" in the header counts as success; any other code returns 8888 with the
			// gateway's RESP_DESC as the message.
			if(!"00000".equals(rsp_code)) {
				rsp.setRspCode("8888");
				rsp.setRspName(rspHeadInfo.getString("RESP_DESC"));
				return rsp;
			}
			JSONObject rspBodyInfo = resultObj.getJSONObject("UNI_BSS_BODY");
			if(rspBodyInfo == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回【UNI_BSS_BODY】节点为空");
				return rsp;
			}
			JSONObject infoDetail = rspBodyInfo.getJSONObject("DOWNLOAD_BILL_RSP");
			if(infoDetail == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回【DOWNLOAD_BILL_RSP】节点为空");
				return rsp;
			}
			String RETURN_CODE = infoDetail.getString("RETURN_CODE");
			String RETURN_MSG = infoDetail.getString("RETURN_MSG");
			// Only an explicit FAIL stops here; an absent RETURN_CODE or any other value goes on
			// to the ZIP check.
			if(!StringUtils.isEmpty(RETURN_CODE)) {
				if("FAIL".equals(RETURN_CODE)) {
					rsp.setRspCode("8888");
					rsp.setRspName(RETURN_MSG);
					return rsp;
				}
			}
			String zipStr = infoDetail.getString("ZIP");
			if(StringUtils.isEmpty(zipStr)) {
				rsp.setRspCode("8888");
				rsp.setRspName("没有账单内容返回");
				return rsp;
			}
			// The ZIP field is Base64-decoded and read as UTF-8 text, which is handed straight to
			// dealBillContent.
			String billStr = new String(Base64.decodeBase64(zipStr),"UTF-8");
			
			//处理账单内容
			dealBillContent(billStr,downloadBillReqData.getBill_date());
			
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		}catch(Exception e){
			// Reached on JSON parse errors as well as on any exception thrown while parsing or
			// inserting bill rows.
			e.printStackTrace();
			rsp.setRspCode("8888");
			rsp.setRspName("通过能力平台下载微信对账单异常"+e.getMessage());
		}
		return rsp;
		
	}
	
	/**
	 * 直连微信接口下载对账单
	 * @param downloadBillReqData
	 * @return
	 */
	private WXDownLoadBillBusiRspBO dealWxBillByWxApi(DownloadBillReqData downloadBillReqData){
		WXDownLoadBillBusiRspBO rsp = new WXDownLoadBillBusiRspBO();
		
		try {
			// Any exception from the download or from dealBillContent becomes 8888 with the
			// exception message appended.
			String billStr = WXPay.doDownloadBillBusiness(downloadBillReqData);
			
			//处理账单内容
			dealBillContent(billStr,downloadBillReqData.getBill_date());
			
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		}catch(Exception e){
			rsp.setRspCode("8888");
			rsp.setRspName("通过微信api下载微信对账单异常"+e.getMessage());
		}
		
		return rsp;
	}
	
	/**
	 * 处理账单内容
	 * @param billStr
	 * @param billDate
	 * @throws Exception 
	 */
	private void dealBillContent(String billStr,String billDate) throws Exception {
		String str = null;
		String[] strs = null;
		String outTradeNo = null;
		PorderPayTransAtomReqBo orderPayTrans = null;
		PorderPayTransAtomRspBo orderPayTransRsp = null;
		PtransWxpayPO po = null;
		Long orderId =-1L;
		StringBuffer billTransId = null;
		String trans_time = null;
		
		// CRLF is first turned into LF so that split leaves no trailing carriage return on the
		// last column.
		String[] datas = billStr.replace("\r\n", "\n").split("\n");
		// A usable bill needs a header, at least one data row and two summary lines; with three
		// lines or fewer, nothing is parsed, logged or inserted.
		if(datas.length > 3) {
			List<PtransWxpayPO> transWxpayList = new ArrayList<PtransWxpayPO>();
			// 第一条数据是字段说明，最后两条是合计
			for(int i = 1; i < datas.length-2; i++) {   
				str = datas[i];
				// Backticks are stripped and the row is split on commas; fields 0 to 23 are read,
				// so a row with fewer than 24 fields throws and aborts the whole bill.
				strs = str.replace("`", "").split(",");
				outTradeNo = strs[6];
				// The id is reset for every row so that an order with no match gets -1 and not the
				// previous row's id.
				orderId = -1L;
				// Rows whose out trade number does not contain the project name are skipped and
				// not stored.
				if(outTradeNo.indexOf(payPropertiesVo.getProjectName())<0) {
					log.info("该订单【outTradeNo="+outTradeNo+"】不是支付中心的订单，故不记录");
					continue;
				}
				//查询订单编号
				orderPayTrans = new PorderPayTransAtomReqBo();
				orderPayTrans.setPayOrderId(outTradeNo);
				orderPayTransRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTrans);
				if(orderPayTransRsp != null) {
					orderId = orderPayTransRsp.getOrderId();
				}
					
				po = new PtransWxpayPO();
				po.setOrderId(orderId);
				// billDate must be all digits, or Long.valueOf throws and the whole bill fails.
				po.setBillDate(Long.valueOf(billDate));
				// Every new row starts with check flag "0".
				po.setBillCheckFlag("0");
				po.setTransTime(strs[0]);
				po.setAppId(strs[1]);
				po.setMchId(strs[2]);
				po.setSubMchId(strs[3]);
				po.setDeviceInfo(strs[4]);
				po.setTransactionId(strs[5]);
				po.setOutTradeNo(outTradeNo);
				po.setOpenId(strs[7]);
				po.setTradeType(strs[8]);
				po.setResultCode(strs[9]);
				po.setBank(strs[10]);
				po.setFeeType(strs[11]);
				// Amount columns are parsed as BigDecimal; a non-numeric value throws and aborts
				// the bill.
				po.setTotalFee(new BigDecimal(strs[12]));
				po.setRedFee(new BigDecimal(strs[13]));
				po.setRefundId(strs[14]);
				po.setOutRefundNo(strs[15]);
				po.setSettlementRefundFee(new BigDecimal(strs[16]));
				po.setRedRefundFee(new BigDecimal(strs[17]));
				po.setRefundType(strs[18]);
				po.setRefundCode(strs[19]);
				po.setBody(strs[20]);
				po.setDetail(strs[21]);
				po.setMerFee(new BigDecimal(strs[22]));
				po.setRateFee(strs[23]);
				// Only the digits of the transaction time are kept, so a time such as 12:30:05
				// becomes 123005.
				trans_time = po.getTransTime().replaceAll("[^0-9]", "");
				//拼接流水号
				billTransId = new StringBuffer(trans_time);
				billTransId.append(po.getAppId())
							.append(po.getMchId())
							.append(po.getOutTradeNo())
							.append(po.getTransactionId());
				po.setBillTransId(billTransId.toString());
				
				transWxpayList.add(po);
			}
			//入库
			if(transWxpayList != null && transWxpayList.size() > 0) {
				for(PtransWxpayPO p:transWxpayList) {
					ptransWxpayAtomService.insertTransWxpay(p);
				}
			}else {
				log.info("下载微信对账单，没有可以符合条件记录的账单");
			}
		}
	}
}
