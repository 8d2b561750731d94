/*
 * Builds fixed sample merchant-registration data and prints test values to standard output. The
 * main method asks RsaEncodeUtil for a key map, prints its entries under 'private' and 'public',
 * then prints what getRandomStringByLength(32) returns. genAddMerchantInfo fills an
 * AddInfoMechartReqBo with constant contact, operator and remark values and attaches one
 * business-system entry and one payment-institution entry holding a single pay method. It then
 * prints the request as JSON and returns it. The two methods share no state.
 */
package com.evberia.pay.util;

import com.alibaba.fastjson.JSON;
import com.evberia.pay.busi.bo.AddInfoMechartBusiSysBo;
import com.evberia.pay.busi.bo.AddInfoMechartPayMethodBo;
import com.evberia.pay.busi.bo.AddInfoMechartPayParaAttrBo;
import com.evberia.pay.busi.bo.AddInfoMechartPaymentInsBo;
import com.evberia.pay.busi.bo.AddInfoMechartReqBo;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 生成商户测试数据
 */
public class GenTestDateUtil {
    
    /**
     * NoSuchAlgorithmException can only come from the RsaEncodeUtil calls, and it is declared
     * rather than caught, so a missing algorithm ends the run with a stack trace.
     */
    public static void main(String[] args) throws NoSuchAlgorithmException {
        Map<String, String> generateRSAKeys = RsaEncodeUtil.generateRSAKeys();
        System.out.println("privateKey:"+generateRSAKeys.get("private"));
        System.out.println("publicKey:"+generateRSAKeys.get("public"));
        
        String randomStringByLength =RsaEncodeUtil. getRandomStringByLength(32);
        System.out.println(randomStringByLength);
    }

    public static AddInfoMechartReqBo genAddMerchantInfo() {
        AddInfoMechartReqBo addMerchantReq = new AddInfoMechartReqBo();// 请求参数对象
        addMerchantReq.setMerchantName("商户名称——测试生成");
        addMerchantReq.setMerchantNameAbb("测试商户名称简称");
        addMerchantReq.setFlag("1");
        addMerchantReq.setContactTel("13800000000");
        addMerchantReq.setContactEmail("merchant@mail.example");
        addMerchantReq.setCreateOperId("testOper");
        // Create and update times come from two separate new Date() calls, so they may differ by a
        // few milliseconds.
        addMerchantReq.setCreateTime(new Date());
        addMerchantReq.setUpdateOperId("testOper");
        addMerchantReq.setUpdateTime(new Date());
        addMerchantReq.setRemark("备注");
        addMerchantReq.setAuthorizeUrl("authorizeUrl");
        addMerchantReq.setMcLogoPicUrl("http://www.baidu.com");

        List<AddInfoMechartBusiSysBo> infoBusiList = new ArrayList<>();
        List<AddInfoMechartPaymentInsBo> infoPaymentInsList = new ArrayList<>();
        addMerchantReq.setInfoBusiList(infoBusiList);
        addMerchantReq.setInfoPaymentInsList(infoPaymentInsList);

        AddInfoMechartBusiSysBo addbo = new AddInfoMechartBusiSysBo();
        // The entry is added before its fields are set, which works because the list holds the
        // same object reference that is filled in afterwards.
        infoBusiList.add(addbo);
        addbo.setBusiId("10000002");

        AddInfoMechartPaymentInsBo ambo = new AddInfoMechartPaymentInsBo();
        infoPaymentInsList.add(ambo);
        ambo.setPaymentInsId("5");
        ambo.setPaymentInsName("机构名称");
        ambo.setPaymentInsMemo("测试机构描述");
        
        List<AddInfoMechartPayMethodBo> payMethodList = new ArrayList<>();
        ambo.setPayMethodList(payMethodList);

        List<AddInfoMechartPayParaAttrBo> rulePayParaList = new ArrayList<>();

        AddInfoMechartPayMethodBo paymbo = new AddInfoMechartPayMethodBo();
        // The single pay method is attached to payment institution 5, which sits beside busi id
        // 10000002 in the request.
        paymbo.setPayMethod("30");
        paymbo.setPayMethodName("paymethodname");
        payMethodList.add(paymbo);

        AddInfoMechartPayParaAttrBo aabo1 = new AddInfoMechartPayParaAttrBo();
        aabo1.setAttrCode("appid");
        aabo1.setAttrValue("appid");
        
        AddInfoMechartPayParaAttrBo aabo2 = new AddInfoMechartPayParaAttrBo();
        aabo2.setAttrCode("publicKey");
        aabo2.setAttrValue("publicKey");    
        
        AddInfoMechartPayParaAttrBo aabo3 = new AddInfoMechartPayParaAttrBo();
        aabo3.setAttrCode("privateKey");
        aabo3.setAttrValue("privateKey");
        
        rulePayParaList.add(aabo1);
        rulePayParaList.add(aabo2);
        rulePayParaList.add(aabo3);
        
        System.out.println("出参对象");
        // fastjson serialises through getters, so the printed JSON shows whatever the request
        // objects expose, nested lists included.
        System.out.println(JSON.toJSONString(addMerchantReq));

        return addMerchantReq;
    }

}
