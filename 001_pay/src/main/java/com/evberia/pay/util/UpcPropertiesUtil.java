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
public class UpcPropertiesUtil {
	
	/**
	 * Everything below runs once, when the class is first initialised.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(UpcPropertiesUtil.class);
	private static final Properties PROPS = new Properties();
	static {
		LOGGER.info("加载[UpcProperties.properties]");
		// The file is read as a classpath resource stream, so it also works from a packaged jar.
		// If it is missing from the classpath, the stream is null and loading fails inside the try block.
		String envFile = "UpcProperties.properties";
		InputStream ins = null;
		try {
			ins = UpcPropertiesUtil.class.getClassLoader().getResourceAsStream(envFile);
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
			LOGGER.info("[UpcProperties.properties]加载完毕");
		}
	}

	/**
	 * Returns null for a key that is not in the file.
	 */
	public static final String getEnvProp(String name) {
		return PROPS.getProperty(name);
	}
}
