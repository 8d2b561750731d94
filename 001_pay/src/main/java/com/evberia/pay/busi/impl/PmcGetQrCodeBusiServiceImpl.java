/*
 * Looks up a QR code's configuration by its id and builds the response from four reads: the QR
 * record, its merchant, its goods and its pay methods. An id that is empty or not numeric returns
 * code "8888" with a message. A failed lookup throws ResourceException instead. The QR record must
 * be read first, because the merchant query uses the merchant id it holds; the goods and
 * pay-method queries use the parsed qrId.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcGetQrCodeBusiService;
import com.evberia.pay.busi.bo.InfoQrGoodsBo;
import com.evberia.pay.busi.bo.InfoQrPayMethodBo;
import com.evberia.pay.busi.bo.req.GetQrCodeReqBo;
import com.evberia.pay.busi.bo.rsp.GetQrCodeRspBo;
import com.evberia.pay.busi.bo.rsp.MerChantInfoRspBo;
import com.evberia.pay.dao.InfoMerchantQrMapper;
import com.evberia.pay.dao.InfoQrGoodsMapper;
import com.evberia.pay.dao.InfoQrPayMethodMapper;
import com.evberia.pay.dao.MerChantInfoMapper;
import com.evberia.pay.dao.po.InfoMerchantQrPO;
import com.evberia.pay.dao.po.InfoQrGoodsPO;
import com.evberia.pay.dao.po.InfoQrPayMethodPO;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.util.BeanUtils;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcGetQrCodeBusiServiceImpl implements PmcGetQrCodeBusiService {
	private static final Logger log = LoggerFactory.getLogger(PmcGetQrCodeBusiServiceImpl.class);

	@Autowired
	private InfoMerchantQrMapper infoMerchantQrMapper;
	@Autowired
	private InfoQrGoodsMapper infoQrGoodsMapper;
	@Autowired
	private InfoQrPayMethodMapper infoQrPayMethodMapper;
	@Autowired
	private MerChantInfoMapper merChantInfoMapper;

	@Override
	public GetQrCodeRspBo getQrCode(GetQrCodeReqBo qrCodeReq) {
		GetQrCodeRspBo getQrCodeRspBo = new GetQrCodeRspBo();
		// StringUtils.isEmpty is true for both null and "", so either case returns before any
		// query runs.
		if (StringUtils.isEmpty(qrCodeReq.getQrId())) {
			getQrCodeRspBo.setRspCode("8888");
			getQrCodeRspBo.setRspName("二维码ID不能为空");
			return getQrCodeRspBo;
		}
		long qrId;
		try {
			// Parsing before any query turns a value like "12a", or one beyond the long range,
			// into the format-error response rather than a database failure; "42" becomes 42L.
			qrId = Long.parseLong(qrCodeReq.getQrId());
		} catch (NumberFormatException e) {
			getQrCodeRspBo.setRspCode("8888");
			getQrCodeRspBo.setRspName("二维码ID格式不正确");
			return getQrCodeRspBo;
		}
		InfoMerchantQrPO infoMerchantQrPO = null;
		try {
			log.info("获取二维码信息qrId" + qrId);
			infoMerchantQrPO = infoMerchantQrMapper.getModelById(qrId);
			if (infoMerchantQrPO == null) {
				// This exception is thrown inside the try, so the catch below catches it and
				// rethrows it with the same message. A missing row and a mapper failure therefore
				// reach the caller as the same exception type.
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "获取二维码信息失败");
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", e.getMessage());
		}

		getQrCodeRspBo.setMerchantId(String.valueOf(infoMerchantQrPO.getMerchantId()));
		getQrCodeRspBo.setWxAppId(infoMerchantQrPO.getWxAppId());
		getQrCodeRspBo.setWxAppSecret(infoMerchantQrPO.getWxAppSecret());
		getQrCodeRspBo.setBusiId(infoMerchantQrPO.getBusiId());

		getQrCodeRspBo.setStoreId(infoMerchantQrPO.getStoreId());
		getQrCodeRspBo.setStoreName(infoMerchantQrPO.getStoreName());

		// The PO carries only merchantId and serves as the query filter. This call is outside any
		// try, so a mapper exception reaches the caller as is, while a null result throws.
		MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
		merChantInfoPo.setMerchantId(infoMerchantQrPO.getMerchantId());
		merChantInfoPo = merChantInfoMapper.queryMerChantInfoById(merChantInfoPo);
		if (merChantInfoPo == null) {
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "获取二维码商户信息失败");
		}
		MerChantInfoRspBo merChantInfoRspBo = new MerChantInfoRspBo();
		BeanUtils.copyNotNullProperties(merChantInfoPo, merChantInfoRspBo);
		getQrCodeRspBo.setMerChantInfo(merChantInfoRspBo);

		// The response list is created up front and filled by the loop, so zero matching goods
		// rows leave an empty list in the response.
		List<InfoQrGoodsBo> goodsInfoList = new ArrayList<InfoQrGoodsBo>();
		List<InfoQrGoodsPO> goodsInfos = new ArrayList<InfoQrGoodsPO>();
		// A probe object with only qrId set is the filter for getList. The same pattern is used
		// for pay methods below.
		InfoQrGoodsPO infoQrGoodsPO = new InfoQrGoodsPO();
		infoQrGoodsPO.setQrId(qrId);
		try {
			goodsInfos = infoQrGoodsMapper.getList(infoQrGoodsPO);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "获取二维码商品信息失败");
		}
		for (InfoQrGoodsPO goodsInfo : goodsInfos) {
			InfoQrGoodsBo infoQrGoodsBo = new InfoQrGoodsBo();
			// Spring's BeanUtils.copyProperties copies properties with matching names from the PO
			// into the BO. This is a different helper from the project BeanUtils used for the
			// merchant.
			org.springframework.beans.BeanUtils.copyProperties(goodsInfo, infoQrGoodsBo);
			goodsInfoList.add(infoQrGoodsBo);
		}
		getQrCodeRspBo.setGoodsInfoList(goodsInfoList);

		List<InfoQrPayMethodBo> payTypeList = new ArrayList<InfoQrPayMethodBo>();
		List<InfoQrPayMethodPO> payMethods = new ArrayList<InfoQrPayMethodPO>();
		InfoQrPayMethodPO infoQrPayMethodPO = new InfoQrPayMethodPO();
		infoQrPayMethodPO.setQrId(qrId);
		try {
			payMethods = infoQrPayMethodMapper.getList(infoQrPayMethodPO);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "获取二维码支付方式信息失败");
		}

		for (InfoQrPayMethodPO payMethod : payMethods) {
			InfoQrPayMethodBo infoQrPayMethodBo = new InfoQrPayMethodBo();
			org.springframework.beans.BeanUtils.copyProperties(payMethod, infoQrPayMethodBo);
			payTypeList.add(infoQrPayMethodBo);
		}
		getQrCodeRspBo.setPayTypeList(payTypeList);

		// The success code is set only after all three lookups have completed without throwing.
		getQrCodeRspBo.setRspCode("0000");
		getQrCodeRspBo.setRspName("成功");

		return getQrCodeRspBo;
	}

}
