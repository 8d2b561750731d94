/*
 * Builds a fixed test payment order for a WeChat mini-program payer and passes it to the payment
 * combination service, returning that service's response unchanged. The caller supplies only the
 * openId; every other field is a constant. The class also has helpers that use EncodeUtil with a
 * public key and a sign key. One wraps a request as JSON content under an outer busiId, and one
 * turns encoded response content back into a WspPayRspBO. The only state is a static counter that
 * keeps merchant order numbers distinct.
 */
package com.evberia.pay.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evberia.cbss2.sc.pay.ability.bo.WspPayOutAbilityReqBO;
import com.evberia.cbss2.sc.pay.ability.bo.WspPayOutAbilityRspBO;
import com.evberia.pay.util.EncodeUtil;
import com.evberia.pay.util.RsaEncodeUtil;
import com.evberia.pay.comb.PmcWspPayCombService;
import com.evberia.pay.comb.bo.GoodsDetail;
import com.evberia.pay.comb.bo.WspPayReqBO;
import com.evberia.pay.comb.bo.WspPayRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class WxspPayController {
    /**
     * Injected by Spring; pay hands its finished request to this service and returns whatever it
     * gives back.
     */
    @Autowired
    private PmcWspPayCombService pmcWspPayCombService;

    /**
     * Static, so it is shared by every instance and thread, and it holds the last order number
     * issued. It starts at 0, so the first call takes the current clock value.
     */
    private static final AtomicLong LAST_OUT_ORDER_ID = new AtomicLong();

    /**
     * Example for the order number: if the last number was 5000 and the clock still reads 5000,
     * updateAndGet yields max(5001, 5000) = 5001. If the clock has moved to 6000, the result is
     * 6000.
     */
    @PostMapping(value = "/pay")
    public WspPayRspBO pay(String openId) throws Exception {
        WspPayReqBO wspPayReqBO = new WspPayReqBO();
        wspPayReqBO.setBusiId("10000001");               //业务类型
        wspPayReqBO.setMerchantId("1000000002");               //商户ID
        wspPayReqBO.setReqWay("5");                        //请求方式
        // The merchant order number is the current time in milliseconds, raised past the last
        // number issued so that two calls within the same millisecond get different numbers.
        wspPayReqBO.setOutOrderId(String.valueOf(LAST_OUT_ORDER_ID.updateAndGet(
                prev -> Math.max(prev + 1, System.currentTimeMillis()))));         //商户订单号
        // The real fee, the single goods line's price and its quantity of 1 are all strings, so
        // the goods total (1 × 0.01) matches the fee.
        wspPayReqBO.setRealFee("0.01");                      //实付金额
        wspPayReqBO.setRedirectUrl("http://页面回调地址");
        wspPayReqBO.setNotifyUrl("http://支付中心异步回调商户地址");
        wspPayReqBO.setDetailName("微信小程序支付下单测试");
        wspPayReqBO.setRemark("请返回我原值");
        List<GoodsDetail> goodsDetailList = new ArrayList<>();
        GoodsDetail goodsDetail = new GoodsDetail();
        goodsDetail.setGoodsId("11111111");
        goodsDetail.setGoodsName("小程序支付测试专用商品，全球限量版。共发行10个");
        goodsDetail.setGoodsNum("1");
        goodsDetail.setGoodPrice("0.01");
        goodsDetailList.add(goodsDetail);
        wspPayReqBO.setGoodsDetail(goodsDetailList);
        wspPayReqBO.setCreateOperId("100001");
        wspPayReqBO.setCreateOperIdName("小程序支付测试专用支付商");
        wspPayReqBO.setOpenId(openId);
        wspPayReqBO.setAppId("YOUR_WX_APP_ID");
        // Overwrites the remark set earlier, so only this text goes to the service.
        wspPayReqBO.setRemark("备注信息，请原值返回");
        wspPayReqBO.setOrderAttrValue1("扩展1");
        wspPayReqBO.setOrderAttrValue2("扩展2");
        wspPayReqBO.setOrderAttrValue3("扩展3");

        WspPayRspBO wspPayRspBO = pmcWspPayCombService.wspPay(wspPayReqBO);

        return wspPayRspBO;
    }

    /**
     * Decodes the response content with the public key, then parses the resulting JSON into
     * WspPayRspBO. busiId is carried outside the encoded content, so it is copied across after
     * parsing.
     */
    private WspPayRspBO decryptParam(WspPayOutAbilityRspBO wspPayOutAbilityRspBO) throws Exception {
        System.out.println("解密响应参数：" + wspPayOutAbilityRspBO.toString());
        String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGVZJK5Tyi4Z+ZqS8PNWrzog3vh8BDTEMtF/4HbXY+qW7wVuEVRFxxAV7uR+q9e+ieiLhdJkHhFD9tmzkvQud49BbY9OnTzH/We5cFBiYBm2mg0vqz+FGYMQ3bRZP0jCAYD9LbBYRGz4aVndEzhSLMDbeM08suwarMdTN5iF7eNQIDAQAB";
        String sinkey = "YOUR_SIGN_KEY";
        WspPayRspBO wspPayRspBO = JSON.parseObject(EncodeUtil.publicDecode(wspPayOutAbilityRspBO
                .getContent(), publicKey),WspPayRspBO.class);
        wspPayRspBO.setBusiId(wspPayOutAbilityRspBO.getBusiId());
        System.out.println("解密响应参数：" + wspPayRspBO.toString());
        return wspPayRspBO;
    }

    /**
     * Serializes the whole request to JSON and encodes it with the public key and sign key. busiId
     * is copied onto the outer object next to the encoded content.
     */
    private WspPayOutAbilityReqBO encryptParam(WspPayReqBO wspPayReqBO) throws Exception {
        System.out.println(JSON.toJSON(wspPayReqBO).toString());
        String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGVZJK5Tyi4Z+ZqS8PNWrzog3vh8BDTEMtF/4HbXY+qW7wVuEVRFxxAV7uR+q9e+ieiLhdJkHhFD9tmzkvQud49BbY9OnTzH/We5cFBiYBm2mg0vqz+FGYMQ3bRZP0jCAYD9LbBYRGz4aVndEzhSLMDbeM08suwarMdTN5iF7eNQIDAQAB";
        String sinkey = "YOUR_SIGN_KEY";
        WspPayOutAbilityReqBO wspPayOutAbilityReqBO = new WspPayOutAbilityReqBO();
        wspPayOutAbilityReqBO.setBusiId(wspPayReqBO.getBusiId());
        wspPayOutAbilityReqBO.setContent(EncodeUtil.publicEncode(JSON.toJSONString(wspPayReqBO),publicKey,sinkey));
        return wspPayOutAbilityReqBO;
    }





    /**
     * Builds the request content as a map with snake_case keys, encodes it, and returns
     * {"busi_id": ..., "content": ...} as a JSON string. busi_id goes only into the outer object,
     * not into the encoded content.
     */
    public String requestEncode() {
        // 业务类型
        String busi_id = "10000001";
        // 订单类型
        String order_type = "01";
        // 商户id
        String merchant_id = "1000000001";
        // This path sends req_way as "APP", while pay sends "5".
        String req_way = "APP";
        // 本地订单号
        String out_order_id = System.currentTimeMillis() + "";
        // 实付金额
        float real_fee = 0.01F;
        // 支付成功页面的回调地址
        String redirect_url = "http://localhost:8090/upc_web/html/testPay.html";
        // 商品描述
        String detail_name = "下单测试";
        // 备注信息
        String remark = "请返回给我原值";
        // 异步回调地址，用于商户接收支付成功后的消息
        String notify_url = "http://www.baidu.com";
        // Holds a single goods entry whose quantity and price are numbers rather than strings.
        JSONArray jsonArray = new JSONArray();
        JSONObject goodsJson1 = new JSONObject();
        goodsJson1.put("goods_id", "11111111");
        goodsJson1.put("goods_name", "测试商品1");
        goodsJson1.put("goods_num", 1);
        goodsJson1.put("goods_price", 0.01);
        jsonArray.add(goodsJson1);

        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("order_type", order_type);
        contentMap.put("merchant_id", merchant_id);
        contentMap.put("req_way", req_way);
        contentMap.put("out_order_id", out_order_id);
        contentMap.put("real_fee", real_fee);
        contentMap.put("detail_name", detail_name);
        contentMap.put("redirect_url", redirect_url);
        contentMap.put("notify_url", notify_url);
        contentMap.put("remark", remark);
        contentMap.put("oper_no", "100001");
        contentMap.put("oper_name", "支付商");
        // goods_detail is stored as the array's JSON text, so it ends up as a string value inside
        // the content rather than a nested array.
        contentMap.put("goods_detail", jsonArray.toString());
        String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGVZJK5Tyi4Z+ZqS8PNWrzog3vh8BDTEMtF/4HbXY+qW7wVuEVRFxxAV7uR+q9e+ieiLhdJkHhFD9tmzkvQud49BbY9OnTzH/We5cFBiYBm2mg0vqz+FGYMQ3bRZP0jCAYD9LbBYRGz4aVndEzhSLMDbeM08suwarMdTN5iF7eNQIDAQAB";
        String sinkey = "YOUR_SIGN_KEY";

        // If encoding throws, the stack trace is printed and the returned JSON carries an empty
        // content value instead of failing.
        String content = "";
        String paramStr = RsaEncodeUtil.getJsonFromMap(contentMap);
        try {
            content = EncodeUtil.publicEncode(paramStr, publicKey, sinkey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        json.put("busi_id", busi_id);
        json.put("content", content);
        System.out.println("****************************");
        System.out.println(json.toString());

        return json.toString();
    }

}
