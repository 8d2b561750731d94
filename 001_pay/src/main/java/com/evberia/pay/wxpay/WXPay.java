/*
 * Sends WeChat Pay v2 requests directly and turns the replies into model objects. Each request
 * method runs the same three steps: post converts the request map to XML and sends it to the
 * static apiBaseUrl plus a path, checkResponse checks the reply under two flags, and
 * Util.getObjectFromXML builds the result. The flags decide which failures throw and which are
 * left for the caller to read. Refund and reverse pass a PKCS12 certificate path so that post
 * builds a client with that key material. The bill download skips checkResponse and inspects the
 * raw text instead.
 */
package com.evberia.pay.wxpay;

import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;
import com.evberia.pay.wx.model.CloseOrderReqData;
import com.evberia.pay.wx.model.CloseOrderRspData;
import com.evberia.pay.wx.model.DownloadBillReqData;
import com.evberia.pay.wx.model.MicroPayReqData;
import com.evberia.pay.wx.model.MicroPayRspData;
import com.evberia.pay.wx.model.RefundQueryReqData;
import com.evberia.pay.wx.model.RefundQueryResData;
import com.evberia.pay.wx.model.RefundReqData;
import com.evberia.pay.wx.model.RefundResData;
import com.evberia.pay.wx.model.ReverseReqData;
import com.evberia.pay.wx.model.ReverseResData;
import com.evberia.pay.wx.model.ScanPayQueryReqData;
import com.evberia.pay.wx.model.ScanPayQueryResData;
import com.evberia.pay.wx.model.UnifiedOrderReqData;
import com.evberia.pay.wx.model.UnifiedOrderResData;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 直连微信支付 v2 接口（ability_switch=0 时使用）：请求对象转 XML 后 POST 到 apiBaseUrl + 接口路径，
 * 校验返回签名，再把返回 XML 转成对应的返回对象。调用方不检查的失败以异常抛出。
 */
public class WXPay {

    private static final Logger log = LoggerFactory.getLogger(WXPay.class);

    /** 微信接口地址前缀（如 https://api.mch.weixin.qq.com），由 Spring 配置调用 setApiBaseUrl 设置 */
    private static String apiBaseUrl;

    /**
     * Sets the single static base URL that every later request reads. Calls made before this runs
     * build their URL from null.
     */
    public static void setApiBaseUrl(String url) {
        apiBaseUrl = url;
    }

    /**
     * 统一下单：调用方不检查返回码，失败都以异常抛出
     */
    public static UnifiedOrderResData requestUnifiedOrderService(UnifiedOrderReqData reqData) throws Exception {
        String rsp = post("/pay/unifiedorder", Util.toMap(reqData), null, null);
        // Both flags are false, so a failed return_code, a bad signature or a failed result_code
        // each throws. A returned object therefore always comes from a signed SUCCESS/SUCCESS
        // reply.
        checkResponse(rsp, reqData.getKey(), false, false);
        return (UnifiedOrderResData) Util.getObjectFromXML(rsp, UnifiedOrderResData.class);
    }

    /**
     * 刷卡支付：return_code / result_code / err_code 由调用方判断
     */
    public static MicroPayRspData requestMicroPayService(MicroPayReqData reqData) throws Exception {
        String rsp = post("/pay/micropay", Util.toMap(reqData), null, null);
        // Both flags are true, so nothing throws on return_code or result_code. A SUCCESS
        // return_code with a bad signature still throws.
        checkResponse(rsp, reqData.getKey(), true, true);
        return (MicroPayRspData) Util.getObjectFromXML(rsp, MicroPayRspData.class);
    }

    /**
     * 查询订单：调用方只读 trade_state，失败以异常抛出
     */
    public static ScanPayQueryResData requestScanPayQueryService(ScanPayQueryReqData reqData) throws Exception {
        String rsp = post("/pay/orderquery", Util.toMap(reqData), null, null);
        checkResponse(rsp, reqData.getKey(), false, false);
        return (ScanPayQueryResData) Util.getObjectFromXML(rsp, ScanPayQueryResData.class);
    }

    /**
     * 关闭订单：return_code / result_code / err_code 由调用方判断
     */
    public static CloseOrderRspData requestCloseOrderService(CloseOrderReqData reqData) throws Exception {
        String rsp = post("/pay/closeorder", Util.toMap(reqData), null, null);
        checkResponse(rsp, reqData.getKey(), true, true);
        return (CloseOrderRspData) Util.getObjectFromXML(rsp, CloseOrderRspData.class);
    }

    /**
     * 申请退款（商户证书）：return_code / result_code / err_code 由调用方判断
     */
    public static RefundResData requestRefundService(RefundReqData reqData, String certPath, String certPassword) throws Exception {
        String rsp = post("/secapi/pay/refund", Util.toMap(reqData), certPath, certPassword);
        checkResponse(rsp, reqData.getKey(), true, true);
        return (RefundResData) Util.getObjectFromXML(rsp, RefundResData.class);
    }

    /**
     * 查询退款：调用方只读 refund_status_0，失败以异常抛出
     */
    public static RefundQueryResData requestRefundQueryService(RefundQueryReqData reqData) throws Exception {
        String rsp = post("/pay/refundquery", Util.toMap(reqData), null, null);
        checkResponse(rsp, reqData.getKey(), false, false);
        return (RefundQueryResData) Util.getObjectFromXML(rsp, RefundQueryResData.class);
    }

    /**
     * 撤销订单（商户证书）：调用方只判断 err_code，通信失败以异常抛出
     */
    public static ReverseResData requestReverseService(ReverseReqData reqData, String certPath, String certPassword) throws Exception {
        String rsp = post("/secapi/pay/reverse", Util.toMap(reqData), certPath, certPassword);
        // The flags are mixed: a failed return_code throws, while a failed result_code is returned
        // for the caller's err_code check.
        checkResponse(rsp, reqData.getKey(), false, true);
        return (ReverseResData) Util.getObjectFromXML(rsp, ReverseResData.class);
    }

    /**
     * 下载对账单：成功时返回账单文本；微信返回 XML 时为失败，以异常抛出
     */
    public static String doDownloadBillBusiness(DownloadBillReqData reqData) throws Exception {
        String rsp = post("/pay/downloadbill", Util.toMap(reqData), null, null);
        // A successful download is plain bill text, so a reply whose trimmed text starts with the
        // <xml> tag is treated as an error body and parsed only for return_msg.
        if (rsp.trim().startsWith("<xml>")) {
            Map<String, String> map = Util.getMapFromXML(rsp);
            throw new Exception("微信下载对账单失败：" + map.get("return_msg"));
        }
        return rsp;
    }

    /**
     * 检查微信返回：return_code 为 SUCCESS 时校验签名，不通过抛异常；
     * 调用方不自行判断 return_code / result_code 的接口，非 SUCCESS 时抛异常。
     */
    private static void checkResponse(String rsp, String key, boolean callerChecksReturn, boolean callerChecksResult) throws Exception {
        Map<String, String> map = Util.getMapFromXML(rsp);
        // A missing return_code gives null, which also fails this equals test.
        if (!"SUCCESS".equals(map.get("return_code"))) {
            if (callerChecksReturn) {
                // Returns without any signature check; the caller reads return_code from the
                // parsed reply itself.
                return;
            }
            throw new Exception("微信接口返回失败：" + map.get("return_msg"));
        }
        // Only replies whose return_code is SUCCESS reach this point, so only those have their
        // signature verified.
        if (!Signature.checkIsSignValidFromResponseString(rsp, key)) {
            throw new Exception("微信接口返回签名校验失败");
        }
        // For example, with return_code SUCCESS and result_code FAIL, the query path (false,false)
        // throws with err_code and err_code_des, while the close path (true,true) returns the
        // parsed reply.
        if (!"SUCCESS".equals(map.get("result_code")) && !callerChecksResult) {
            throw new Exception("微信接口业务失败：" + map.get("err_code") + " " + map.get("err_code_des"));
        }
    }

    /**
     * POST XML 报文；certPath 非空时加载 PKCS12 商户证书作为客户端证书
     */
    private static String post(String path, Map<String, Object> data, String certPath, String certPassword) throws Exception {
        // A null apiBaseUrl is concatenated as the text null.
        String url = apiBaseUrl + path;
        String xml = Util.mapToXml(data);
        log.info("微信接口请求 " + url + "：" + xml);
        HttpClientBuilder builder = HttpClients.custom();
        // A null or empty certPath skips the key store and uses the default SSL setup.
        if (certPath != null && certPath.length() > 0) {
            // A null password becomes an empty char array, which is used both to open the store
            // and for its private key.
            char[] password = certPassword == null ? new char[0] : certPassword.toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(certPath);
            // The finally block closes the file even when load fails on a wrong password or a
            // corrupt file.
            try {
                keyStore.load(in, password);
            } finally {
                in.close();
            }
            SSLContext sslContext = SSLContexts.custom().loadKeyMaterial(keyStore, password).build();
            builder.setSSLContext(sslContext);
        }
        // Each call builds and closes its own client, so no connection is reused between requests.
        CloseableHttpClient httpClient = builder.build();
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("Content-Type", "text/xml;charset=UTF-8");
            httpPost.setEntity(new StringEntity(xml, "UTF-8"));
            CloseableHttpResponse response = httpClient.execute(httpPost);
            try {
                // UTF-8 is the fallback charset when the response does not declare one.
                String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                log.info("微信接口返回 " + url + "：" + result);
                return result;
            } finally {
                // The response is closed before the client in the outer finally, and both close
                // even when reading throws.
                response.close();
            }
        } finally {
            httpClient.close();
        }
    }
}
