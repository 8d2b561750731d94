package com.evberia.pay.util;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * 对象属性复制（源对象在前，目标对象在后）
 */
public class BeanUtils {

    /**
     * Copies every readable property of source to the writable property of the same name and a
     * compatible type on target.
     */
    public static void copyProperties(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }

    /**
     * As copyProperties, but properties that are null on source leave target unchanged.
     */
    public static void copyNotNullProperties(Object source, Object target) {
        BeanWrapper src = new BeanWrapperImpl(source);
        List<String> nullNames = new ArrayList<String>();
        for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
            if (src.isReadableProperty(pd.getName()) && src.getPropertyValue(pd.getName()) == null) {
                nullNames.add(pd.getName());
            }
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target, nullNames.toArray(new String[0]));
    }
}
