package com.evberia.pay.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 配置文件读取逻辑
 *
 */
public class PropertiesUtil {
	
	/**
	 * Everything below runs once, when the class is first initialised.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(PropertiesUtil.class);
	private static final Properties PROPS = new Properties();
	static {
		LOGGER.info("加载[dev.properties]");
		// If dev.properties is missing from the classpath, getResourceAsStream returns null and
		// loading fails inside the try block. The resource is read as a stream, so it can be
		// loaded from a packaged jar as well as from an unpacked file.
		String envFile = "dev.properties";
		InputStream ins = null;
		try {
			ins = PropertiesUtil.class.getClassLoader().getResourceAsStream(envFile);
			PROPS.load(ins);
		} catch (FileNotFoundException e) {
			// Any exception thrown from this static block makes class initialisation fail, and
			// every later use of the class then fails too.
			throw new RuntimeException("文件[" + envFile + "不存在]", e);
		} catch (IOException e) {
			throw new RuntimeException("读取文件[" + envFile + "错误]", e);
		} catch (Throwable t) {
			throw new RuntimeException("加载文件[" + envFile + "错误]", t);
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			LOGGER.info("[dev.properties]加载完毕");
		}
	}

	/**
	 * Returns null for a key that is not in the file.
	 */
	public static final String getEnvProp(String name) {
		return PROPS.getProperty(name);
	}
}
