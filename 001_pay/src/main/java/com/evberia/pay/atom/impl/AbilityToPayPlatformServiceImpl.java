/*
 * Posts a business body to the ability platform inside a signed envelope and returns the raw
 * response text. abilityToPayPlatform checks the address and body, then builds UNI_BSS_HEAD from
 * app id, timestamp, transaction id and an MD5 token over those values plus the app secret. It
 * adds an empty UNI_BSS_ATTACHED and hands the assembled JSON to the nested HttpRequest.
 * HttpRequest opens a new client for each call, sends the JSON as the POST body, and turns any
 * failure into a ResourceException. The response is not parsed here.
 */
package com.evberia.pay.atom.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.util.MD5;

import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AbilityToPayPlatformServiceImpl implements AbilityToPayPlatformService {

    private static final Logger log = LoggerFactory.getLogger(AbilityToPayPlatformServiceImpl.class);

    /**
     * Supplies the app id and secret that sign each request.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public String abilityToPayPlatform(String url, Object body) throws Exception{
        if(StringUtils.isEmpty(url)){
           throw new Exception("调用能力平台的地址url不能为空");
        }

        if(body == null){
            throw new Exception("请求入参body不能为空");
        }
        // The limit applies to the length of body.toString(): a body whose string form is 100001
        // characters is refused with an exception and never sent, and no compression takes place.
        if(body.toString().length() > 100000){
            throw new Exception("数据超长了 ， 需要进行压缩");
        }else {
            // 调用接口


            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date());

            String appId = payPropertiesVo.getAbilityAppId();

            // Seventeen digits: year, month, day, hour, minute, second and millisecond.
            String trans_id = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            String app_secret = payPropertiesVo.getAbilityAppSecret();

            // Joins fixed labels with their values and appends the secret last, with no
            // separators; the secret never goes into the head, only its effect on the MD5 digest.
            String readyEncryptStr = "APP_ID"+appId+"TIMESTAMP"+timeStamp+"TRANS_ID"+trans_id+app_secret;
            // The digest is lowercased, so TOKEN always carries lowercase hex.
            String token = MD5.MD5_32bit(readyEncryptStr).toLowerCase();

            JSONObject bss_head = new JSONObject();
            JSONObject bss_attached = new JSONObject();

            bss_head.put("APP_ID",appId);
            bss_head.put("TIMESTAMP",timeStamp);
            bss_head.put("TRANS_ID",trans_id);
            bss_head.put("TOKEN",token);

            bss_attached.put("MEDIA_INFO",""); // 消息体是否使用了压缩解压工具： 暂时没用 设置为空
            JSONObject data = new JSONObject();
            data.put("UNI_BSS_HEAD", bss_head);

            // The envelope becomes text only inside sendPost through data.toString(), and fastjson
            // serializes body at that point.
            data.put("UNI_BSS_BODY", body);
            data.put("UNI_BSS_ATTACHED", bss_attached);
            HttpRequest http = new HttpRequest();
            String result = http.sendPost(url, data);

            return result;
        }

    }

    /**
     * Sends one JSON POST per sendPost call with a 10 second socket timeout and a 30 second
     * connect timeout; the config and client fields are reassigned on every call.
     */
    public static class HttpRequest {
        private  boolean hasInit = false;
        private  int socketTimeout = 10000;// 传输超时时间，默认10秒
        private  int connectTimeout = 30000;// 连接超时时间，默认30秒
        private  RequestConfig requestConfig;// 请求器的配置
        private  CloseableHttpClient httpClient;// HTTP请求器

        /**
         * Returns the response entity decoded as UTF-8 whatever the HTTP status, so an error
         * status comes back as text and is not thrown. The timeout exceptions are caught
         * separately only to print different messages, and all four branches throw the same
         * ResourceException code.
         */
        public  String sendPost(String url, Object xmlObj) throws Exception {

            log.info("能力平台请求报文===="+xmlObj);

            String result = null;
            HttpPost httpPost = new HttpPost(url);// 创建httpPost

            // 设置请求头
            httpPost.addHeader("Content-Type", "application/json;charset=UTF-8");
            httpPost.addHeader("Accept-Encoding", "");
            httpPost.addHeader("Accept", "application/json");
            // 设置请求参数
            StringEntity postEntity = new StringEntity(xmlObj.toString(), "UTF-8");
            httpPost.setEntity(postEntity);
            // 设置请求器的配置
            requestConfig = RequestConfig.custom().setSocketTimeout(socketTimeout).setConnectTimeout(connectTimeout).build();
            httpPost.setConfig(requestConfig);

            try {
                httpClient = HttpClients.createDefault();
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                result = EntityUtils.toString(entity, "UTF-8");
            } catch (ConnectionPoolTimeoutException e) {
                System.out.println("http get throw ConnectionPoolTimeoutException(wait time out)");
                throw new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } catch (ConnectTimeoutException e) {
                System.out.println("http get throw ConnectTimeoutException");
                throw new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);

            } catch (SocketTimeoutException e) {
                System.out.println("http get throw SocketTimeoutException");
                throw new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } catch (Exception e) {
                System.out.println("http get throw Exception");
                throw new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } finally {
                // Abort and close release the connection whether the call succeeded or threw; a
                // failure to close is only logged, so it cannot replace the result or the
                // ResourceException already thrown.
                httpPost.abort();
                if (httpClient != null) {
                    try {
                        httpClient.close();
                    } catch (IOException e) {
                        log.warn("关闭httpClient异常：" + e);
                    }
                }
            }
            return result;

        }
    }
}
