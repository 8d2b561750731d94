package com.ohaotian.base.config;

import java.util.Properties;

/**
 * Stand-in for the framework class com.ohaotian.base.config.PropertiesFileLoader, written from its
 * callers: holds the configuration properties it is given (bean "propertiesFileLoader", property
 * "properties") and hands them out whole.
 */
public class PropertiesFileLoader {

    private Properties properties;

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
