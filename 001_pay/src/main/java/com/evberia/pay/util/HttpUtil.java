/*
 * Sends form posts: formPost builds the request and sendPost runs it on a fresh client, so callers
 * that need the raw response can use formPost on its own.
 */
package com.evberia.pay.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 表单请求工具
 */
public class HttpUtil {

    /**
     * Posts params as an application/x-www-form-urlencoded UTF-8 form and returns the response
     * body read as UTF-8.
     */
    public static String sendPost(String url, Map<String, String> params) throws IOException {
        // A new client is created and closed on every call; try-with-resources closes the response
        // before the client, even when reading the body fails.
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(formPost(url, params))) {
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }
    }

    /**
     * A POST of params as an application/x-www-form-urlencoded UTF-8 form.
     */
    static HttpPost formPost(String url, Map<String, String> params) throws IOException {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // Each map entry becomes one form pair, in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
        // The request is returned unsent, so the caller decides which client executes it and must
        // close the response.
        return httpPost;
    }
}
