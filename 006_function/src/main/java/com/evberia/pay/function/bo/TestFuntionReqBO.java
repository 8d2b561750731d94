/*
 * Demo request of the function layer with no properties at all.
 */
package com.evberia.pay.function.bo;

import java.io.Serializable;

/**
 * function 层 demo 入参，服务不读取其中任何属性
 */
public class TestFuntionReqBO implements Serializable {

    private static final long serialVersionUID = -4599555053429652468L;

}
