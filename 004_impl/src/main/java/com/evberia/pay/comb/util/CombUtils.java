/*
 * Turns an object's own instance fields into a map keyed by field name, values included even when
 * null.
 */
package com.evberia.pay.comb.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 组合服务公用工具
 */
public class CombUtils {

    /**
     * @description 对象转map：键为对象自身声明的字段名，值为字段值（可为 null）
     */
    public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        // Capacity 32 holds up to 24 entries before resizing at the default 0.75 load factor.
        Map<String, Object> map = new HashMap<>(32);
        Class<?> clazz = obj.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            // Static fields such as serialVersionUID are skipped.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // The fields are private, so without this field.get throws IllegalAccessException.
            field.setAccessible(true);
            String fieldName = field.getName();
            Object value = field.get(obj);
            map.put(fieldName, value);
        }
        return map;
    }
}
