/*
 * Validates a WeChat bill-download request, builds a DownloadBillReqData from it and fetches the
 * bill in one of two ways, chosen by the configured ability switch: through the ability-platform
 * gateway or directly via WXPay. Both ways pass the plain-text bill to dealBillContent. That
 * method parses each transaction row and keeps only rows whose merchant order number contains the
 * configured project name. It looks up the internal order id for each kept row and inserts the
 * rows one by one. Only the input checks throw; failures while fetching or parsing become rspCode
 * "8888".
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.PtransWxpayAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class WXDownLoadBillCombServiceImpl {
	private static final Logger log = LoggerFactory.getLogger(WXDownLoadBillCombServiceImpl.class);

	/**
	 * Supplies the ability switch, the gateway URL and the project name used to filter bill rows.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
    private PtransWxpayAtomService ptransWxpayAtomService;

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	/**
	 * 处理微信下载对账单
	 */
	public WXDownLoadBillBusiRspBO dealWxDownLoadBill(WXDownLoadBillBusiReqBO req) throws Exception {
		WXDownLoadBillBusiRspBO rsp = new WXDownLoadBillBusiRspBO();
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
		// An empty bill date falls back to the previous day's date in yyyyMMdd.
		String billDate = StringUtils.isEmpty(req.getBillDate())?new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000)):req.getBillDate();
		// The bill type is fixed, and dealBillContent's fixed 24-column parsing relies on the
		// layout this type returns.
		String billType = "ALL";
        // 子商户号
        String sub_mch_id = req.getSubMchId();
		DownloadBillReqData downloadBillReqData = new DownloadBillReqData(req.getAppid(), req.getMchid(), req.getKey()
				, "", billDate, billType, sub_mch_id);
		
		// The switch is read on every call; a value other than "1" or "0" returns the empty
		// response created above, with no code set and nothing downloaded.
		if ("1".equals(payPropertiesVo.getAbilitySwitch())) {//走能力平台
			rsp = dealWxBillByAbility(downloadBillReqData);
		} else if ("0".equals(payPropertiesVo.getAbilitySwitch())) {//走直连微信
			rsp = dealWxBillByWxApi(downloadBillReqData);
		}
		return rsp;
	}

	/**
	 * 处理微信对账单 (通过能力平台)
	 * @param downloadBillReqData
	 * @return
	 */
	private WXDownLoadBillBusiRspBO dealWxBillByAbility(DownloadBillReqData downloadBillReqData) {
		WXDownLoadBillBusiRspBO rsp = new WXDownLoadBillBusiRspBO();
		try {
			// The gateway body nests the fields under DOWNLOAD_BILL_REQ; the sub-merchant id is
			// not forwarded on this path.
			JSONObject body = new JSONObject();
			JSONObject bodyInfo = new JSONObject();
			bodyInfo.put("APP_ID", downloadBillReqData.getAppid());
			bodyInfo.put("MCH_ID", downloadBillReqData.getMch_id());
			bodyInfo.put("NONCE_STR", downloadBillReqData.getNonce_str());
			bodyInfo.put("SIGN", downloadBillReqData.getSign());
			bodyInfo.put("BILL_DATE", downloadBillReqData.getBill_date());
			bodyInfo.put("BILL_TYPE", downloadBillReqData.getBill_type());
			body.put("DOWNLOAD_BILL_REQ", bodyInfo);
			
			String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityDownLoadBillUrl(), body);
			log.info("微信下载对账单通过能力平台返回：" + resultStr);
			// Checks run in this order: empty text, head node, RESP_CODE, RESP_CODE equal to
			// "00000", body node, DOWNLOAD_BILL_RSP, RETURN_CODE, ZIP; the first failing one
			// returns "8888" with its own message.
			if(StringUtils.isEmpty(resultStr)) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回内容为空");
				return rsp;
			}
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
			// Only an explicit "FAIL" stops here; a missing or different RETURN_CODE falls through
			// to the ZIP check.
			if(!StringUtils.isEmpty(RETURN_CODE) && "FAIL".equals(RETURN_CODE)) {//失败
				rsp.setRspCode("8888");
				rsp.setRspName(RETURN_MSG);
				return rsp;
			}
			
			String zipStr = infoDetail.getString("ZIP");
			if(StringUtils.isEmpty(zipStr)) {
				rsp.setRspCode("8888");
				rsp.setRspName("没有账单内容返回");
				return rsp;
			}
			// 账单内容为base64编码，此处解码
			String billStr = new String(Base64.decodeBase64(zipStr), "UTF-8");
			// The bill date stored on the rows comes from the request data, not from the gateway
			// response.
			dealBillContent(billStr, downloadBillReqData.getBill_date());
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			// Parse and database errors from dealBillContent also land here, so the caller always
			// gets a response instead of an exception.
			e.printStackTrace();
			rsp.setRspCode("8888");
			rsp.setRspName("通过能力平台下载微信对账单异常" + e.getMessage());
		}
		return rsp;
	}

	/**
	 * 处理微信对账单 (直连微信)
	 * @param downloadBillReqData
	 * @return
	 */
	private WXDownLoadBillBusiRspBO dealWxBillByWxApi(DownloadBillReqData downloadBillReqData) {
		WXDownLoadBillBusiRspBO rsp = new WXDownLoadBillBusiRspBO();
		try {
			// No status checks are made on this path; an empty string reaches dealBillContent,
			// which splits it into a single line and writes nothing.
			String billStr = WXPay.doDownloadBillBusiness(downloadBillReqData);
			dealBillContent(billStr, downloadBillReqData.getBill_date());
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("通过微信api下载微信对账单异常" + e.getMessage());
		}
		return rsp;
	}

	/**
	 * 处理微信账单内容
	 * @param billStr
	 * @param billDate
	 */
	private void dealBillContent(String billStr, String billDate) throws Exception {
		// 如果有账单内容
		String[] datas = billStr.replace("\r\n", "\n").split("\n");
		// The first line is taken as the column header and the last two as the summary header and
		// totals, so more than three lines means at least one data row. For example, with 5 lines
		// the loop reads indexes 1 and 2.
		if (datas.length > 3) {
			List<PtransWxpayPO> transWxpayList = new ArrayList<PtransWxpayPO>();
			for (int i = 1; i < datas.length - 2; i++) {
				String str = datas[i];
				// Backticks are stripped before splitting, and columns are then read by fixed
				// index 0 to 23.
				String[] strs = str.replace("`", "").split(",");
				String outTradeNo = strs[6];
				// Stays -1 when no pay transaction record is found for the order number.
				Long orderId = -1l;
				// Rows from other systems are skipped before any lookup or parsing of their
				// amounts.
				if (outTradeNo.indexOf(payPropertiesVo.getProjectName()) < 0) {
					log.info("该订单【outTradeNo=" + outTradeNo + "】不是支付中心的订单，故不记录");
					continue;
				}
				// 当系统订单号查询出来不为空时，赋值
				PorderPayTransAtomReqBo orderPayTrans = new PorderPayTransAtomReqBo();
				orderPayTrans.setPayOrderId(outTradeNo);
				PorderPayTransAtomRspBo orderPayTransRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTrans);
				if (orderPayTransRsp != null) {
					orderId = orderPayTransRsp.getOrderId();
				}
				
				PtransWxpayPO po = new PtransWxpayPO();
				po.setOrderId(orderId);
				// A non-numeric bill date throws NumberFormatException, which the caller turns
				// into "8888".
				po.setBillDate(Long.valueOf(billDate));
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
				// Amount columns must parse as decimals; a blank or malformed value throws and
				// aborts the whole bill.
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
				// 交易日期时间 + AppID + 商户号 +商户订单号+交易流水号
				String trans_time = po.getTransTime().replaceAll("[^0-9]", "");
				StringBuffer billTransId = new StringBuffer(trans_time);
				billTransId.append(po.getAppId())
					.append(po.getMchId())
					.append(po.getOutTradeNo())
					.append(po.getTransactionId());
				po.setBillTransId(billTransId.toString());
				
				transWxpayList.add(po);
			}
			// All rows are parsed before the first insert, so a malformed row means nothing is
			// written for that bill.
			if (transWxpayList != null && transWxpayList.size() > 0) {
				for (PtransWxpayPO po : transWxpayList) {
					ptransWxpayAtomService.insertTransWxpay(po);
				}
			} else {
				log.info("下载微信对账单，没有可以符合条件记录的账单");
			}
		}
	}
}
