/*
 * Reads a properties file once, at construction, as UTF-8 text into a Properties table, and
 * answers integer lookups from it with a caller-supplied default.
 */
package com.netease.loginapi.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class Property {
	
	private Properties properties;
	
	/**
	 * A null file becomes a FileNotFoundException. The stream is closed in finally even when
	 * loading fails.
	 */
	public Property(File propFile) throws UnsupportedEncodingException, FileNotFoundException, IOException {
		if (null == propFile) {
			throw new FileNotFoundException("No property file found");
		}
		properties = new Properties();
		InputStream inputStream = null;
		inputStream = new FileInputStream(propFile);
		try {
			properties.load(new InputStreamReader(inputStream, "utf-8"));
		} finally {
			inputStream.close();
		}
	}
	
	/**
	 * A missing key falls back to the default's string form. A value that fails to parse, such as
	 * "12a", is caught and also yields defaultValue.
	 */
	public int getInt(String key, int defaultValue) {
		try {
			String _default = defaultValue+"";
			return Integer.valueOf(properties.getProperty(key, _default));
		}catch(Exception e) {
			return defaultValue;
		}
	}
}
