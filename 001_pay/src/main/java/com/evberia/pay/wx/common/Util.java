/*
 * Converts between WeChat v2 XML messages and Java objects. getMapFromXML reads the root's child
 * elements into a map. Signature uses that map directly, and getObjectFromXML uses it to fill a
 * model's String fields by name. In the other direction, toMap turns a request model into sorted
 * parameters without its key, and mapToXml writes such a map out as XML.
 */
package com.evberia.pay.wx.common;

import com.evberia.pay.util.WopayUtil;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 微信 v2 XML 报文与对象之间的转换
 */
public class Util {

    /**
     * 把 &lt;xml&gt; 报文的各子节点读成 Map（节点名 -> 文本）
     */
    public static Map<String, String> getMapFromXML(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature set, parse throws for any input that contains a DOCTYPE declaration.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(new InputSource(new StringReader(xml)));
        Map<String, String> map = new HashMap<String, String>();
        // Only direct children of the root are read. A nested element contributes all of its text
        // to its parent's value, and a repeated name keeps the last value.
        NodeList nodes = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }

    /**
     * 把 XML 报文转成指定类的对象：节点名与字段名（蛇形命名）相同的 String 字段被赋值，其余节点忽略
     */
    public static Object getObjectFromXML(String xml, Class<?> c) throws Exception {
        Map<String, String> map = getMapFromXML(xml);
        // The target class needs a no-argument constructor. The response models rely on the
        // implicit default one.
        Object obj = c.getDeclaredConstructor().newInstance();
        for (Field field : c.getDeclaredFields()) {
            // Only non-static String fields are filled, so serialVersionUID and int fields are
            // never set. XML nodes with no matching field are dropped.
            if (Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) {
                continue;
            }
            if (map.containsKey(field.getName())) {
                field.setAccessible(true);
                field.set(obj, map.get(field.getName()));
            }
        }
        return obj;
    }

    /**
     * 请求对象的报文字段（字段名即微信参数名）；签名密钥 key 不属于报文，不放入
     */
    public static Map<String, Object> toMap(Object obj) throws Exception {
        // Copying into a TreeMap keeps the keys sorted. Removing key keeps the secret out of both
        // the signature and any XML built from this map.
        Map<String, Object> map = new TreeMap<String, Object>(WopayUtil.obj2Map(obj));
        map.remove("key");
        return map;
    }

    /**
     * 生成 &lt;xml&gt;&lt;k&gt;v&lt;/k&gt;...&lt;/xml&gt;，空值字段不输出
     */
    public static String mapToXml(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Null and empty values are skipped by the same rule getSign uses, so the written
            // fields match the signed fields.
            if (entry.getValue() == null) {
                continue;
            }
            String value = entry.getValue().toString();
            if (value.length() == 0) {
                continue;
            }
            // The ampersand is replaced first, so the ampersands added by &lt; and &gt; are not
            // escaped a second time. For example, a<b&c becomes a&lt;b&amp;c.
            value = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            sb.append("<").append(entry.getKey()).append(">").append(value)
              .append("</").append(entry.getKey()).append(">");
        }
        sb.append("</xml>");
        return sb.toString();
    }
}
