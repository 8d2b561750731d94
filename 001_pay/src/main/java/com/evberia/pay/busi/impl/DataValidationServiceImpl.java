/*
 * Decrypts and checks a signed request from a business system, then returns its fields under
 * camel-case names. validation loads the business system record by busiId, decrypts the content
 * with the stored RSA private key and checks the signature with the stored sign key. Only when the
 * signature holds does it convert the JSON keys with transform and camelCaseName, also converting
 * each element of a goodsDetail array through transformJson. Missing request fields throw
 * ResourceException; other failures are returned as code 8888.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.opensearch.sdk.dependencies.org.apache.commons.lang.StringUtils;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.busi.DataValidationService;
import com.evberia.pay.busi.bo.DataValidationReqBO;
import com.evberia.pay.busi.bo.DataValidationRspBO;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.util.EncodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据鉴权
 */
public class DataValidationServiceImpl implements DataValidationService {
	private static final Logger log = LoggerFactory.getLogger(DataValidationServiceImpl.class);

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@Override
	public DataValidationRspBO validation(DataValidationReqBO reqBo) throws Exception {
		if (reqBo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "鉴权入参不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getBusiId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "鉴权 BUSI_ID不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getContent())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "鉴权数据不能为空");
		}
		DataValidationRspBO rsp=new DataValidationRspBO();
		try {
			BusiSystemInfoPO busiSystemInfoPO=new BusiSystemInfoPO();
			// A non-numeric busiId throws NumberFormatException, which the catch returns as 8888.
			busiSystemInfoPO.setBusiId(Long.parseLong(reqBo.getBusiId()));
			List<BusiSystemInfoPO> po = new ArrayList<BusiSystemInfoPO>();
			po = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
			// No matching record is thrown inside the try and so returned as 8888; only the first
			// record is used.
			if (po!=null && po.size()<=0) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "鉴权数据不能为空");
			}
			busiSystemInfoPO=po.get(0);
			String rsaPrivateKey = busiSystemInfoPO.getRsaPrivateKey().trim();//RSA私钥, 用于对数据进行解密
			String signKey  = busiSystemInfoPO.getSignKey().trim();//系统签名密钥, 用于校验签名
			String data = EncodeUtil.privateDecode(reqBo.getContent(), rsaPrivateKey);
			boolean signResult = EncodeUtil.signValid(data,signKey);
			// A failed signature still ends with code 0000 and 成功, so callers must read the sign
			// flag, not just the code; the content map stays unset in that case.
			if (!signResult) {
				rsp.setSign(false);
			}else{
				rsp.setSign(true);
				rsp.setBusiId(reqBo.getBusiId());
				log.info("解密请求原始内容为 ："+data);
				Map<String,Object> map = transform(data);
				// goodsDetail is the camel-case name made from a GOODS_DETAIL key. Its value was
				// stored as a string, so it is parsed again as an array, each element's keys are
				// converted, and the array is put back as a JSON string.
				if(map.containsKey("goodsDetail")){
					JSONArray returnJson=new JSONArray();
					JSONArray arr=JSONObject.parseArray(map.get("goodsDetail").toString());
					for(Object json:arr){
						returnJson.add(transformJson(json.toString()));
					}
					map.put("goodsDetail", returnJson.toJSONString());
				}
				log.info("转换订单为 ："+map);
				rsp.setContentMap(map);	
			}
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			e.printStackTrace();
			log.error("数据解密异常："+e.getMessage());
			rsp.setRspCode("8888");
			rsp.setRspName("数据解密异常："+e.getMessage());
		}
		return rsp;
	}

	/**
	 * Every value is stored as a string through getString, so numbers and nested objects arrive as
	 * text. A key that converts to the same name as an earlier key overwrites it, for example A_B
	 * and A__B.
	 */
	public Map<String,Object> transform(String data){
		Map<String,Object> transform = new HashMap<String,Object>();
		JSONObject jsonObject=JSONObject.parseObject(data);
		Iterator<String> iterator=jsonObject.keySet().iterator();
		String key="";
		String transformKey="";
		while(iterator.hasNext()){
			key=iterator.next();
			transformKey=camelCaseName(key);
			transform.put(transformKey, jsonObject.getString(key));
		}
		return transform;
	}
	
	/**
	 * Same conversion as transform, but it returns a JSONObject so the result can be added to a
	 * JSONArray and serialised.
	 */
	public JSONObject transformJson(String data){
		JSONObject transform = new JSONObject();
		JSONObject jsonObject=JSONObject.parseObject(data);
	    Iterator<String> iterator=jsonObject.keySet().iterator();
		String key="";
		String transformKey="";
		while(iterator.hasNext()){
			key=iterator.next();
			transformKey=camelCaseName(key);
			transform.put(transformKey, jsonObject.getString(key));
		}
		return transform;
	}

	/**
	 * 英文大写+_ 转驼峰体
	 */
	public String camelCaseName(String underscoreName) {
		// Worked example: OUT_ORDER_ID gives outOrderId. Underscores are dropped, the letter after
		// one is uppercased and every other letter lowercased, so this reverses underscoreName for
		// ordinary camel-case keys. A leading underscore uppercases the first letter, and repeated
		// underscores act as one.
		StringBuilder result = new StringBuilder();
		if (underscoreName != null && underscoreName.length() > 0) {
			boolean flag = false;
			for (int i = 0; i < underscoreName.length(); i++) {
				char ch = underscoreName.charAt(i);
				if ("_".charAt(0) == ch) {
					flag = true;
				} else {
					if (flag) {
						result.append(Character.toUpperCase(ch));
						flag = false;
					} else {
						result.append(Character.toLowerCase(ch));
					}
				}
			}
		}
		return result.toString();
	}
}
