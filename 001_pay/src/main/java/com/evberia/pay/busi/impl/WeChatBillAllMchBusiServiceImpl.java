/*
 * Builds the set of merchant credentials configured for the WX payment institution. Payment
 * parameter rows for that institution are queried first. For each row, its attribute rows are
 * collected into an appId, mchId and key holder, and holders whose appId is missing are dropped.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.WeChatBillAllMchBusiService;
import com.evberia.pay.busi.bo.WeChatBillAllMchRspBO;
import com.evberia.pay.constant.PayConfigConstants;
import com.evberia.pay.dao.PayParaInfoAttrMapper;
import com.evberia.pay.dao.PayParaInfoMapper;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class WeChatBillAllMchBusiServiceImpl implements WeChatBillAllMchBusiService {

	private Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * This is evaluated once when the instance is created, so a later change to the log level does
	 * not affect it.
	 */
	private boolean isDebug = log.isDebugEnabled();
	

	@Autowired
	private PayParaInfoMapper payParaInfoMapper;
	@Autowired
	private PayParaInfoAttrMapper payParaInfoAttrMapper;
	
	
	
	@Override
	public Optional<Collection<WeChatBillAllMchRspBO>> weChatBillAllMch() {
		Optional<Collection<WeChatBillAllMchRspBO>> mchRspBOList = Optional.empty();
		// step1、查询渠道类型
		PayParaInfoPo payParaInfoPo = new PayParaInfoPo();
		payParaInfoPo.setPaymentInsId(PayConfigConstants.PAYMENT_INS_ID_WX);
		List<PayParaInfoPo> paras = payParaInfoMapper.queryPayParaInfoByCondition(payParaInfoPo);
		// With no parameter rows the result is an empty Optional. If rows exist but none yields a
		// merchant, the result is instead an Optional holding an empty set.
		if(paras == null || paras.size() < 1){
			return mchRspBOList;
		}
		// The set removes duplicates only as far as the response object's equals and hashCode
		// define them.
		Set<WeChatBillAllMchRspBO> mchs = new HashSet<>(32);
		for (PayParaInfoPo para : paras) {
			// step2、查询商户信息
			PayParaInfoAttrPo payParaInfoAttrPo = new PayParaInfoAttrPo();
			payParaInfoAttrPo.setPayParaId(para.getPayParaId());
			List<PayParaInfoAttrPo> paraAttrs = payParaInfoAttrMapper.queryPayParaInfoAttrByCondition(payParaInfoAttrPo);
			if(paraAttrs == null || paraAttrs.size() < 1){
				continue;
			}
			WeChatBillAllMchRspBO weChatBillAllMchRspBO = dealMch(paraAttrs);
			// Holders whose appId is blank or the literal text "null" are skipped.
			if(!StringUtils.isEmpty(weChatBillAllMchRspBO.getAppId()) 
					&& !"null".equals(weChatBillAllMchRspBO.getAppId())){
				mchs.add(weChatBillAllMchRspBO);
			}
		}
		mchRspBOList = Optional.of(mchs);
		if(isDebug) log.debug("获取所有商户信息：{}", mchs);
		return mchRspBOList;

	}
	
	/**
	 * Attribute codes are matched case-sensitively. If a code repeats, the last value wins, and
	 * codes that are absent leave their field unset.
	 */
	private WeChatBillAllMchRspBO dealMch(List<PayParaInfoAttrPo> paraAttrs){
		WeChatBillAllMchRspBO mch = new WeChatBillAllMchRspBO();
		for (PayParaInfoAttrPo para : paraAttrs) {
			if("appid".equals(para.getAttrCode())){
				mch.setAppId(para.getAttrValue());
			}
			if("mchid".equals(para.getAttrCode())){
				mch.setMchId(para.getAttrValue());
			}
			if("signkey".equals(para.getAttrCode())){
				mch.setKey(para.getAttrValue());
			}
		}
		return mch;
	}

}
