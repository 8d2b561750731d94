/*
 * Returns the Properties object that the injected PropertiesFileLoader gives, as is, with no
 * filtering or lookup of any key.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.DemoPropertyService;
import com.ohaotian.base.config.PropertiesFileLoader;

import java.util.Properties;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DemoPropertiesServiceImpl implements DemoPropertyService {
	@Resource
	PropertiesFileLoader propertiesFileLoader;

	public Properties getAllProperty(){
		Properties properties = propertiesFileLoader.getProperties();

		return properties;
	}

}
