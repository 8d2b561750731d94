package com.haotian.remote;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the framework annotation com.haotian.remote.ProxyProvider, written from its callers:
 * marks a service implementation offered remotely under a version and a group.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProxyProvider {

    String version();

    String group();
}
