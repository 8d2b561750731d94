/*
 * Calls the red packet center through the ability platform and turns the reply into a response
 * object. abilityToRedPlatform signs a head the same way as the pay-platform call and wraps the
 * caller's body in a RedAbilityReqBO. It posts that envelope over HTTPS and passes the raw text to
 * parse together with the caller's node name. parse checks UNI_BSS_HEAD, RESP_CODE, the success
 * code, UNI_BSS_BODY and the named node in that order, stopping at the first missing or failing
 * piece with code 8888. Only a reply that passes every check yields 0000 with the node's content.
 */
package com.evberia.pay.atom.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.AbilityToRedPlatformService;
import com.evberia.pay.atom.bo.AbilityToRedPlatformReqBO;
import com.evberia.pay.atom.bo.AbilityToRedPlatformRspBO;
import com.evberia.pay.atom.bo.RedAbilityReqBO;
import com.evberia.pay.util.HttpsClientUtil;
import com.evberia.pay.util.MD5;
import com.evberia.pay.vo.PayPropertiesVo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class AbilityToRedPlatformServiceImpl implements AbilityToRedPlatformService {
    private Logger logger = LoggerFactory.getLogger(AbilityToRedPlatformServiceImpl.class);
    /**
     * Read once when the instance is created, so a later change of log level does not switch this
     * instance's debug output on or off.
     */
    boolean isDebug = logger.isDebugEnabled();
    /** 交易成功的返回码 */
    private static final String ABILITY_RESP_SUCCESS_CODE = "00000";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public AbilityToRedPlatformRspBO abilityToRedPlatform(AbilityToRedPlatformReqBO reqBO) {
        // Same signing scheme as the pay-platform service, but with the red-platform app id and
        // secret, so the two callers sign with separate credentials.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date());
        String appId = payPropertiesVo.getRedAbilityAppId();

        String transId = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String appSecret = payPropertiesVo.getRedAbilityAppSecret();

        String readyEncryptStr = "APP_ID"+appId+"TIMESTAMP"+timeStamp+"TRANS_ID"+transId+appSecret;
        String token = MD5.MD5_32bit(readyEncryptStr).toLowerCase();

        JSONObject uniBssHead = new JSONObject();
        uniBssHead.put("APP_ID",appId);
        uniBssHead.put("TIMESTAMP",timeStamp);
        uniBssHead.put("TRANS_ID",transId);
        uniBssHead.put("TOKEN",token);

        JSONObject uniBssAttached = new JSONObject();
        uniBssAttached.put("MEDIA_INFO",""); // 消息体是否使用了压缩解压工具

        RedAbilityReqBO redAbilityReqBO = new RedAbilityReqBO();
        redAbilityReqBO.setHead(uniBssHead);
        redAbilityReqBO.setAtta(uniBssAttached);
        redAbilityReqBO.setBody(reqBO.getUniBssBody());


        String result = null;
        // Any failure while posting is replaced by one ResourceException with a fixed message, and
        // the original cause is only printed.
        try {
            if(isDebug){
                logger.debug("调红包中心能力平台解析请求参数：{}",redAbilityReqBO.toJSONString());
            }
            result = HttpsClientUtil.httpsPost(reqBO.getUrl(),redAbilityReqBO.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","通过能力平台调用红包中心接口异常！");
        }
        // Only transport failures throw; every problem found in the reply comes back as a response
        // object with code 8888.
        return parse(result,reqBO.getApiNodeName());
    }

    private AbilityToRedPlatformRspBO parse(String response,String apiNodeName){
        if(isDebug){
            logger.debug("调红包中心能力平台解析响应参数：{}",response);
        }
        AbilityToRedPlatformRspBO rspBO = new AbilityToRedPlatformRspBO();
        // Empty covers both null and the empty string.
        if(StringUtils.isEmpty(response)){
            rspBO.setRspCode("8888");
            rspBO.setRspName("能力平台响应内容为空！");
            return rspBO;
        }

        // Text that is not valid JSON makes parseObject throw, and that exception is not turned
        // into a code 8888 result.
        JSONObject responseJson = JSONObject.parseObject(response);
        JSONObject uniBssHead = responseJson.getJSONObject("UNI_BSS_HEAD");
        if(null == uniBssHead){
            rspBO.setRspCode("8888");
            rspBO.setRspName("能力平台返回【UNI_BSS_HEAD】节点为空！");
            return rspBO;
        }

        String rspCode = uniBssHead.getString("RESP_CODE");
        if(null == rspCode){
            rspBO.setRspCode("8888");
            rspBO.setRspName("能力平台返回头部中的响应编码【RESP_CODE】节点为空");
            return rspBO;
        }

        // A non-success code becomes 8888 with the platform's RESP_DESC as the name; for example,
        // RESP_CODE 10001 with a description yields 8888 plus that description, and the original
        // code is not kept.
        if(!ABILITY_RESP_SUCCESS_CODE.equals(rspCode)){
            rspBO.setRspCode("8888");
            rspBO.setRspName(uniBssHead.getString("RESP_DESC"));
            return rspBO;
        }

        JSONObject uniBssBody = responseJson.getJSONObject("UNI_BSS_BODY");
        if(null == uniBssBody){
            rspBO.setRspCode("8888");
            rspBO.setRspName("能力平台返回【UNI_BSS_BODY】节点为空");
            return rspBO;
        }

        // The lookup uses the node name exactly as given, for example ProdApplyOrderToFinshOrder;
        // a missing node yields 8888 with the name in the message.
        JSONObject apiRspBody = uniBssBody.getJSONObject(apiNodeName);
        if(null == apiRspBody){
            rspBO.setRspCode("8888");
            rspBO.setRspName("能力平台返回【"+apiNodeName+"】节点为空");
            return rspBO;
        }

        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        rspBO.setApiRspBody(apiRspBody);
        return rspBO;
    }
}
