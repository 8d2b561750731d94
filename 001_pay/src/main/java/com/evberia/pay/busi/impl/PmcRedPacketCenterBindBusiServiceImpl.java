/*
 * Binds a user identifier and phone number, confirmed by a verification code, through an external
 * platform call. The single method rejects a null request or any blank required field with an
 * exception. It then wraps the three values in a JSON body keyed by an API node name plus a REQ
 * suffix, and hands it to the ability service with a configured URL and the RSP node name to read
 * back. Results come in two layers: a transport code other than 0000 is passed through unchanged,
 * otherwise the platform's own RESP_CODE decides between 0000 and 8888.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.AbilityToRedPlatformService;
import com.evberia.pay.atom.bo.AbilityToRedPlatformReqBO;
import com.evberia.pay.atom.bo.AbilityToRedPlatformRspBO;
import com.evberia.pay.busi.PmcRedPacketCenterBindBusiService;
import com.evberia.pay.busi.bo.PmcRedPacketCenterBindReqBO;
import com.evberia.pay.busi.bo.PmcRedPacketCenterBindRspBO;
import com.evberia.pay.vo.PayPropertiesVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 红包中心绑定业务服务实现
 */
public class PmcRedPacketCenterBindBusiServiceImpl implements PmcRedPacketCenterBindBusiService {

	/**响应状态码**/
	private static final String PMC_RESP_SUCCESS_CODE = "000000";
	
	/**
	 * Supplies the endpoint URL used for the platform call.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Autowired
	private AbilityToRedPlatformService abilityToRedPlatformService;
	
	@Override
	public PmcRedPacketCenterBindRspBO dealRedPacketCenterBind(
			PmcRedPacketCenterBindReqBO reqBO) {
		//入参非空验证
		if(reqBO == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "\u7ea2\u5305\u4e2d\u5fc3\u7ed1\u5b9a\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u4e0d\u80fd\u4e3a\u7a7a\uff01");
		}
		// StringUtils.isEmpty only rejects null or the empty string, so whitespace-only values
		// still pass validation.
		if(StringUtils.isEmpty(reqBO.getUserId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "\u7ea2\u5305\u4e2d\u5fc3\u7ed1\u5b9a\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u3010userId\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
		}
		if(StringUtils.isEmpty(reqBO.getPhoneNbr())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "\u7ea2\u5305\u4e2d\u5fc3\u7ed1\u5b9a\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u3010phoneNbr\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
		}
		if(StringUtils.isEmpty(reqBO.getVerifyCode())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "\u7ea2\u5305\u4e2d\u5fc3\u7ed1\u5b9a\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u3010verifyCode\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
		}
		
		JSONObject uniBssBody = new JSONObject();
		JSONObject apiReqBody = new JSONObject();
		// Shared prefix: the request node becomes W_CHART_USER_LOGIN_REQ and the response node to
		// read becomes W_CHART_USER_LOGIN_RSP.
		String apiNodeName = "W_CHART_USER_LOGIN_";
		
		apiReqBody.put("OPEN_ID", reqBO.getUserId());
		apiReqBody.put("ACC_NBR", reqBO.getPhoneNbr());
		apiReqBody.put("VERIFY_CODE", reqBO.getVerifyCode());
		uniBssBody.put(apiNodeName + "REQ", apiReqBody);
		
		AbilityToRedPlatformReqBO abilityReqBO = new AbilityToRedPlatformReqBO();
		abilityReqBO.setUrl(payPropertiesVo.getAbilityWchartUserLoginUrl());
		abilityReqBO.setUniBssBody(uniBssBody);
		abilityReqBO.setApiNodeName(apiNodeName + "RSP");
		AbilityToRedPlatformRspBO abilityRspBO = abilityToRedPlatformService.abilityToRedPlatform(abilityReqBO);
		PmcRedPacketCenterBindRspBO rspBO = new PmcRedPacketCenterBindRspBO();
		// Putting the constant first lets a null transport code count as a failure, and that null
		// is copied into the response.
		if(!"0000".equals(abilityRspBO.getRspCode())){
			rspBO.setRsp_code(abilityRspBO.getRspCode());
			rspBO.setRsp_msg(abilityRspBO.getRspName());
			return rspBO;
		}
		
		//根据apiRspBody_RESP_CODE判断成功或失败 , 000000表示成功
		JSONObject apiRspBody = abilityRspBO.getApiRspBody();
		if(PMC_RESP_SUCCESS_CODE.equals(apiRspBody.getString("RESP_CODE"))){
			rspBO.setRsp_code("0000");
			rspBO.setRsp_msg("成功");
		}else{
			String msg = "失败";
			// An absent or empty RESP_DESC keeps the default failure message.
			if(!StringUtils.isEmpty(apiRspBody.getString("RESP_DESC")))
				msg = apiRspBody.getString("RESP_DESC");
			rspBO.setRsp_code("8888");
			rspBO.setRsp_msg(msg);
		}
		
		return rspBO;
	}

}
