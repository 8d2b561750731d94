package com.evberia.pay;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The Spring context of the start (the same XML that Dubbo's container loads), booted once for all tests.
 */
public final class PayContext {

	private static ClassPathXmlApplicationContext context;

	private PayContext() {
	}

	public static synchronized <T> T bean(Class<T> type) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("classpath*:META-INF/spring/*.xml");
		}
		return context.getBean(type);
	}
}
