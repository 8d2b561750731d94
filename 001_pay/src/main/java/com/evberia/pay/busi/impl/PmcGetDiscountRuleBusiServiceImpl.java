/*
 * Queries an external coupon platform for the coupons held by one account number and maps them
 * into DiscountInfo objects. getDiscountRule builds a nested JSON body, a QRY_TERMINAL_COUPONS_REQ
 * node holding a PUBLIC_ENTITY block, and sends it through abilityToRedPlatformService with the
 * URL from payPropertiesVo and the reply node name QRY_TERMINAL_COUPONS_RSP. It then checks two
 * result codes in turn. Only when both pass does parseEntity turn the VOLUMEINFO_ENTITY array into
 * the result list, using the private helpers to reformat dates and translate type and state codes.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.AbilityToRedPlatformService;
import com.evberia.pay.atom.bo.AbilityToRedPlatformReqBO;
import com.evberia.pay.atom.bo.AbilityToRedPlatformRspBO;
import com.evberia.pay.busi.PmcGetDiscountRuleBusiService;
import com.evberia.pay.busi.bo.DiscountInfo;
import com.evberia.pay.busi.bo.PmcGetDiscountRuleReqBO;
import com.evberia.pay.busi.bo.PmcGetDiscountRuleRspBO;
import com.evberia.pay.vo.PayPropertiesVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcGetDiscountRuleBusiServiceImpl implements PmcGetDiscountRuleBusiService {
    /**
     * The platform body reports success as "000000", which differs from the "0000" used by the
     * wrapper reply and by this service's own response.
     */
    private static final String PMC_RESP_SUCCESS_CODE = "000000";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private AbilityToRedPlatformService abilityToRedPlatformService;

    @Override
    public PmcGetDiscountRuleRspBO getDiscountRule(PmcGetDiscountRuleReqBO reqBO) {

        if (reqBO == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "获取优惠规则业务服务入参不能为空！");
        }

        if (StringUtils.isEmpty(reqBO.getAccNbr())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "获取优惠规则业务服务入参【userId】不能为空！");
        }

        // 构造UniBssBody
        JSONObject uniBssBody = new JSONObject();

        // 构造QRY_TERMINAL_COUPONS_REQ节点
        JSONObject apiReqBody = new JSONObject();

        // 构造PUBLIC_ENTITY节点
        JSONObject publicEntity = new JSONObject();

        // 节点名称
        String apiNodeName = "QRY_TERMINAL_COUPONS_";

        publicEntity.put("MECHANISM_CODE", "5102");
        publicEntity.put("JOB_NUMBER", "007");
        publicEntity.put("CHANNEL_CODE", "CBDF4");
        // The timestamp is the current local time formatted as yyyyMMddHHmmssSSS, with a 24-hour
        // hour field and milliseconds.
        publicEntity.put("REQUEST_TIME", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        publicEntity.put("PROVINCE_NO", "51");
        publicEntity.put("CITY_NO", "510");
        publicEntity.put("AREA_NO", "5102");

        apiReqBody.put("ACC_NBR", reqBO.getAccNbr());
        apiReqBody.put("RP_TYPE", "99");
        apiReqBody.put("RP_STATE", "99");
        apiReqBody.put("PUBLIC_ENTITY", publicEntity);

        // The shared prefix gets REQ appended for the request key here and RSP for the reply node
        // name below.
        uniBssBody.put(apiNodeName + "REQ", apiReqBody);

        AbilityToRedPlatformReqBO abilityReqBO = new AbilityToRedPlatformReqBO();
        abilityReqBO.setUrl(payPropertiesVo.getAbilityQryWchartUserCouponsUrl());
        abilityReqBO.setUniBssBody(uniBssBody);
        abilityReqBO.setApiNodeName(apiNodeName + "RSP");

        AbilityToRedPlatformRspBO abilityRspBO = abilityToRedPlatformService.abilityToRedPlatform(abilityReqBO);

        PmcGetDiscountRuleRspBO rspBO = new PmcGetDiscountRuleRspBO();
        // A failed call passes the wrapper's own code and name through unchanged and skips all
        // parsing.
        if (!"0000".equals(abilityRspBO.getRspCode())) {
            rspBO.setRspCode(abilityRspBO.getRspCode());
            rspBO.setRspName(abilityRspBO.getRspName());
            return rspBO;
        }

        JSONObject apiRspBody = abilityRspBO.getApiRspBody();
        String apiRespCode = apiRspBody.getString("RESP_CODE");
        // A platform code other than "000000" becomes 8888. The message is RESP_DESC when that is
        // present and 失败 otherwise.
        if (!PMC_RESP_SUCCESS_CODE.equals(apiRespCode)) {
            String msg = "失败";
            String apiRespDesc = apiRspBody.getString("RESP_DESC");
            if (!StringUtils.isEmpty(apiRespDesc)) {
                msg = apiRespDesc;
            }
            rspBO.setRspCode("8888");
            rspBO.setRspName(msg);
            return rspBO;
        }

        JSONArray volumeArray = apiRspBody.getJSONArray("VOLUMEINFO_ENTITY");
        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        rspBO.setAccNbr(reqBO.getAccNbr());
        rspBO.setDiscountInfoList(parseEntity(volumeArray));
        return rspBO;
    }

    private List<DiscountInfo> parseEntity(JSONArray volumeArray) {

        List<DiscountInfo> discountInfoList = new ArrayList<>();

        // A null array yields an empty list, so a successful reply without VOLUMEINFO_ENTITY
        // returns no discounts instead of failing.
        if (null == volumeArray || String.valueOf(volumeArray).length() == 0) {
            return discountInfoList;
        }

        for (int i = 0; i < volumeArray.size(); i++) {

            JSONObject volumeInfo = volumeArray.getJSONObject(i);

            DiscountInfo discountInfo = new DiscountInfo();

            // 优惠券编码
            discountInfo.setDiscountCode(volumeInfo.getString("RP_CODE"));
            // 优惠方式
            discountInfo.setDiscountType(parseEntityType(volumeInfo.getString("RP_TYPE")));
            // 优惠类型
            discountInfo.setDiscountSubType(volumeInfo.getString("RP_TYPE"));
            // 优惠金额
            discountInfo.setDiscountCharge(volumeInfo.getString("RP_FEE"));
            // 优惠券状态(0.未使用1.锁定2.已使用)
            discountInfo.setDiscountState(parseEntityState(volumeInfo.getString("RP_STATE")));
            // 生效时间
            discountInfo.setDiscountEffTime(parseTime(volumeInfo.getString("EFF_TIME")));
            // 失效时间
            discountInfo.setDiscountExpTime(parseTime(volumeInfo.getString("EXP_TIME")));

            JSONArray availableEntityArray = volumeInfo.getJSONArray("AVAILABLE_ENTITY");

            // When AVAILABLE_ENTITY is absent, the goods code list is left unset rather than
            // empty. Otherwise each entry contributes its TERMINAL_MODEL, in array order.
            if (null != availableEntityArray) {
                List<String> goodCodeList = new ArrayList<>();
                for (int j = 0; j < availableEntityArray.size(); j++) {
                    JSONObject availableEntity = availableEntityArray.getJSONObject(j);
                    goodCodeList.add(availableEntity.getString("TERMINAL_MODEL"));
                }
                discountInfo.setGoodsCodeList(goodCodeList);
            }

            discountInfoList.add(discountInfo);

        }
        return discountInfoList;
    }

    private String parseTime(String oldTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddhhmmss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");
        try {
            // Converts a compact timestamp to year.month.day form. Text that does not parse is
            // returned as given.
            return sdf2.format(sdf1.parse(oldTime));
        } catch (ParseException e) {
            return oldTime;
        }
    }

    /**
     * 优惠券状态(0.未使用1.锁定2.已使用)
     */
    private String parseEntityState(String state) {
        // Maps 01 to 0 and 02 to 1, and every other value becomes 2. A null state makes the switch
        // throw NullPointerException.
        switch (state) {
            case "01":
                return "0";
            case "02":
                return "1";
            default:
                return "2";
        }
    }

    /**
     * 优惠类型转换为优惠方式
     */
    private String parseEntityType(String type) {
        // Codes 01 to 03 map to 1, while 04 to 06 and every other value map to 0. A null type
        // makes the switch throw NullPointerException.
        switch (type) {
            case "01":
                return "1";
            case "02":
                return "1";
            case "03":
                return "1";
            case "04":
                return "0";
            case "05":
                return "0";
            case "06":
                return "0";
            default:
                return "0";
        }
    }

}
