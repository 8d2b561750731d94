package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.TestDaoBusiService;

/**
 * 测试dao服务
 */
public class TestDaoBusiServiceImpl implements TestDaoBusiService {

}
