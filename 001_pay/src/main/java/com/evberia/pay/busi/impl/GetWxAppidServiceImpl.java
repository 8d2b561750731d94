/*
 * Resolves the app ids and authorization URLs a client needs, starting from either a merchant QR
 * code or a payment order. getWxAppid picks the path by which request id is present. It gathers
 * the QR code's own app id and URL, the app id from the merchant's payment parameters via
 * queryPayParaAttr, and the merchant's authorization URL, then fills one response. Every failure,
 * checked or thrown, ends as a response with code "8888" and a message, and success is "0000".
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.GetWxAppidService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.bo.GetWxAppidReqBO;
import com.evberia.pay.busi.bo.GetWxAppidRspBO;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.dao.InfoMerchantQrMapper;
import com.evberia.pay.dao.InfoQrPayMethodMapper;
import com.evberia.pay.dao.po.InfoMerchantQrPO;
import com.evberia.pay.dao.po.InfoQrPayMethodPO;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class GetWxAppidServiceImpl implements GetWxAppidService {
	private static final Logger log = LoggerFactory.getLogger(GetWxAppidServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private InfoMerchantQrMapper infoMerchantQrMapper;

	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	@Autowired
	private InfoQrPayMethodMapper infoQrPayMethodMapper;

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	/**
	 * Returns a filled response rather than throwing. Any exception inside the try is turned into
	 * code 8888 with the exception's message. This includes a NumberFormatException from a
	 * non-numeric qrId or orderId and the ResourceException from queryPayParaAttr.
	 */
	@Override
	public GetWxAppidRspBO getWxAppid(GetWxAppidReqBO req) throws Exception {
		GetWxAppidRspBO rsp = new GetWxAppidRspBO();
		// These start as empty strings, so fields the chosen path never sets are returned as ""
		// rather than null; in the order path both red-pack fields stay "".
		String payAppId = "";
		String redPackAppId = "";
		boolean wxFlag = false;
		// 公众号扫码的二维码授权地址
		String redAuthorizeUrl="";

		// 微信公众号扫码支付的授权路径
		String payAuthorizeUrl ="";
		try {
			// At least one id is required; when both are given, the qrId path runs and orderId is
			// ignored.
			if (StringUtils.isEmpty(req.getQrId()) && StringUtils.isEmpty(req.getOrderId())) {
				rsp.setRspCode("8888");
				rsp.setRspName("入参【qrId】、【orderId】不能同时为空");
				return rsp;
			}
			if (!StringUtils.isEmpty(req.getQrId())) {

				InfoMerchantQrPO infoMerchantQrPO = infoMerchantQrMapper.getModelById(Long.valueOf(req.getQrId()));
				if (infoMerchantQrPO == null) {
					rsp.setRspCode("8888");
					rsp.setRspName("根据【qrId】=" + req.getQrId() + "查询不到公众号appid");
					return rsp;
				}

				redPackAppId = infoMerchantQrPO.getWxAppId();
				//获取公众号二维码授权路径
				redAuthorizeUrl = infoMerchantQrPO.getAuthorizeUrl();
				// 判断是否可以支持微信支付
				InfoQrPayMethodPO infoQrPayMethodPO = new InfoQrPayMethodPO();
				infoQrPayMethodPO.setQrId(Long.valueOf(req.getQrId()));
				List<InfoQrPayMethodPO> payMethods = infoQrPayMethodMapper.getList(infoQrPayMethodPO);
				// A QR code with no configured pay methods is rejected before any app id lookup is
				// attempted.
				if (payMethods == null || payMethods.size() <= 0) {
					rsp.setRspCode("8888");
					rsp.setRspName("根据【qrId】=" + req.getQrId() + "查询不到支付方式");
					return rsp;
				}
				// wxFlag turns true at the first entry whose pay method is 1 and otherwise stays
				// false.
				for (InfoQrPayMethodPO payMethod : payMethods) {
					if (payMethod.getPayMethod() == 1l) {
						wxFlag = true;
						break;
					}
				}
				rsp.setWxFlag(wxFlag);

				// Passing the QR code's merchant id and a fixed method "14" means queryPayParaAttr
				// skips its order lookup. If no "appid" attribute exists, the returned object is
				// empty and payAppId becomes null.
				JSONObject jsonObject = queryPayParaAttr(req, String.valueOf(infoMerchantQrPO.getMerchantId()), "14");
				payAppId = jsonObject.getString("appid");

				//根据商户号查询微信公众号支付路径
				MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
				merChantInfoPo.setMerchantId(infoMerchantQrPO.getMerchantId());
				List<MerChantInfoPo> merchantInfoList = merchantInfoAtomService.queryMerChantInfoByCondition(merChantInfoPo);
				if(merchantInfoList ==null || merchantInfoList.size() <= 0){
					rsp.setRspCode("8888");
					rsp.setRspName("根据【MerchantId=" + infoMerchantQrPO.getMerchantId() + "】查询不到商户信息");
					return rsp;
				}
				// Only the first merchant record returned supplies the URL.
				payAuthorizeUrl = merchantInfoList.get(0).getAuthorizeUrl();

			} else if (!StringUtils.isEmpty(req.getOrderId())) {
				// payMethod is required here because queryPayParaAttr takes it from the request in
				// this path.
				if(StringUtils.isEmpty(req.getPayMethod())){
					rsp.setRspCode("8888");
					rsp.setRspName("入参【payMethod】不能为空");
					return rsp;
				}
				// Empty arguments make queryPayParaAttr load the order itself to get the merchant
				// id. The order is then loaded again below for the merchant lookup.
				JSONObject jsonObject = queryPayParaAttr(req, "", "");
				payAppId = jsonObject.getString("appid");

				//根据订单的商户号查询微信公众号支付路径
				PorderPo orderInfo = this.payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
				if (orderInfo == null) {
					rsp.setRspCode("8888");
					rsp.setRspName("获取appid根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
					return rsp;
				}
				MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
				merChantInfoPo.setMerchantId(orderInfo.getMerchantId());
				List<MerChantInfoPo> merchantInfoList = merchantInfoAtomService.queryMerChantInfoByCondition(merChantInfoPo);
				if(merchantInfoList ==null || merchantInfoList.size() <= 0){
					rsp.setRspCode("8888");
					rsp.setRspName("根据【MerchantId=" + orderInfo.getMerchantId() + "】查询不到商户信息");
					return rsp;
				}
				payAuthorizeUrl = merchantInfoList.get(0).getAuthorizeUrl();
			}
			rsp.setPayAppId(payAppId);
			rsp.setRedPackAppId(redPackAppId);
			rsp.setPayAuthorizeUrl(payAuthorizeUrl);
			rsp.setRedAuthorizeUrl(redAuthorizeUrl);
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			// The error is logged at info level and printed, then reported in the response instead
			// of propagating.
			log.info("获取公众号appid异常：" + e.getMessage());
			e.printStackTrace();
			rsp.setRspCode("8888");
			rsp.setRspName("获取公众号appid异常：" + e.getMessage());
		}
		return rsp;
	}

	/**
	 * 查询支付参数
	 */
	private JSONObject queryPayParaAttr(GetWxAppidReqBO req, String merchantId, String payMethod) throws Exception {
		// When either argument is empty, both are replaced: the merchant id comes from the order
		// named by req.getOrderId(), and the pay method comes from the request. The caller must
		// therefore have orderId set in that case.
		if (StringUtils.isEmpty(merchantId) || StringUtils.isEmpty(payMethod)) {
			// 获取商户号和支付方式
			PorderPo orderInfo = this.payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
			if (orderInfo == null) {
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR",
						"获取appid根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
			}
			merchantId = String.valueOf(orderInfo.getMerchantId());
			if (StringUtils.isEmpty(merchantId)) {
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR",
						"获取appid根据订单id【ORDER_ID=" + req.getOrderId() + "】查询到订单信息中无商户号！");
			}
			payMethod = req.getPayMethod();
		}
		// 查询获取商户支付参数配置信息
		QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
		paraReq.setMerchantId(merchantId);
		paraReq.setPayMethod(payMethod);
		QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		// A null reply or any code other than "0000" becomes a ResourceException, which getWxAppid
		// converts into an 8888 response.
		if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR",
					"获取appid根据商户号【" + merchantId + "】查询支付参数配置失败！");
		}
		if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR",
					"获取appid根据商户号【" + merchantId + "】查询无支付参数配置！");
		}
		JSONObject jsonInfo = new JSONObject();
		// Only the first attribute with code "appid" is kept. If none matches, the returned object
		// is empty rather than null.
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			// 如果为appid参数，则存入jsonInfo
			if ("appid".equals(para.getAttrCode())) {
				jsonInfo.put("appid", para.getAttrValue());
				break;
			}
		}
		return jsonInfo;

	}
}
