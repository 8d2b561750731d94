/*
 * Encrypts a JSON payload for a business system using that system's stored RSA private key and
 * sign key. dataEncryption checks the request and loads the business system record by busiId. It
 * rewrites the JSON's top-level keys from camel case to upper case with underscores through
 * transfrom and underscoreName, passes the result to EncodeUtil.privateEncode, and URL-encodes the
 * output. Missing request fields throw ResourceException; later failures, including no matching
 * record, are returned as code 8888.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.opensearch.sdk.dependencies.org.apache.commons.lang.StringUtils;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.busi.DataEncryptionService;
import com.evberia.pay.busi.bo.DataEncryptionReqBo;
import com.evberia.pay.busi.bo.DataEncryptionRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.util.EncodeUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据加密
 */
public class DataEncryptionServiceImpl implements DataEncryptionService {
    private static final Logger log = LoggerFactory.getLogger(DataEncryptionServiceImpl.class);
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	@Override
	public DataEncryptionRspBo dataEncryption(DataEncryptionReqBo reqBo) {
		if(reqBo==null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "加密对象不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getBusiId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "数据加密 BUSI_ID 不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getContent())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "加密主体CONTENTS不能为空");
		}
		DataEncryptionRspBo dataEncryptionRspBo=new DataEncryptionRspBo();
		try {
			BusiSystemInfoPO busiSystemInfoPO=new BusiSystemInfoPO();
			// A non-numeric busiId throws NumberFormatException here, which the catch returns as
			// 8888.
			busiSystemInfoPO.setBusiId(Long.parseLong(reqBo.getBusiId()));
			List<BusiSystemInfoPO> po = new ArrayList<BusiSystemInfoPO>();
			po = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
			// An empty result is thrown inside the try, so it also ends as code 8888; only the
			// first matching record is used.
			if (po!=null && po.size()<=0) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "鉴权数据不能为空");
			}
			busiSystemInfoPO=po.get(0);
			// Both keys are trimmed; a null key column throws here and is caught as 8888.
			String rsaPrivateKey = busiSystemInfoPO.getRsaPrivateKey().trim();//RSA私钥, 用于对数据进行加密
			String signKey  = busiSystemInfoPO.getSignKey().trim();//系统签名密钥, 用于对数据进行签名
			log.info("支付中心返回 业务系统加密参数驼峰明文："+reqBo.getContent());
			String data=transfrom(reqBo.getContent());
			log.info("支付中心返回 业务系统加密参数 大写+_ KEY明文："+data);
			String encryption = EncodeUtil.privateEncode(data,rsaPrivateKey, signKey);
			// The single-argument URLEncoder.encode uses the platform default charset. On success
			// only the code 0000 is set; no response name is filled in.
			dataEncryptionRspBo.setEncrypData(URLEncoder.encode(encryption));
			dataEncryptionRspBo.setRspCode("0000");
		} catch (Exception e) {
			log.error("数据加密异常："+e.getMessage());
			e.printStackTrace();
			dataEncryptionRspBo.setRspCode("8888");
			dataEncryptionRspBo.setRspName("数据加密异常："+e.getMessage());
		}
		return dataEncryptionRspBo;
	}

	/**
	 * 驼峰转下划线
	 * @param data
	 * @return
	 */
	public String transfrom(String data){
		// Only top-level keys are renamed; nested objects and arrays keep their inner keys. Input
		// that is not a JSON object throws, and dataEncryption reports that as 8888.
		JSONObject jsonObject=JSONObject.parseObject(data);
		JSONObject returnData=new JSONObject();
	    Iterator<String> iterator=jsonObject.keySet().iterator();
		String key="";
		String transformKey="";
		while(iterator.hasNext()){
			key=iterator.next();
			transformKey=underscoreName(key);
			returnData.put(transformKey, jsonObject.get(key));
		}
		return returnData.toJSONString();
	}
	
	/**
	 * 驼峰体转英文大写+_
	 */
	public static String underscoreName(String camelCaseName) {
		// Worked example: outOrderId gives OUT_ORDER_ID. Each uppercase letter gets an underscore
		// before it and every other letter is uppercased, so payURL becomes PAY_U_R_L. Null or
		// empty input gives an empty string.
		StringBuilder result = new StringBuilder();
		int len = camelCaseName == null ? 0 : camelCaseName.length();
		if (camelCaseName != null && len > 0) {
			// The first character is uppercased with no leading underscore, even if it is already
			// uppercase.
			result.append(camelCaseName.substring(0, 1).toUpperCase());
			for (int i=1; i<len; i++) {
				char ch = camelCaseName.charAt(i);
				if (Character.isUpperCase(ch)) {
					result.append("_");
					result.append(ch);
				} else {
					result.append(Character.toUpperCase(ch));
				}
			}
		}
		return result.toString();
	}

}
