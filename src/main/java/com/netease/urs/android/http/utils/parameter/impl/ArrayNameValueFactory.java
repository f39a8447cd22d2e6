/*
 * Expands an array field into one "name[]" pair per element through the shared creator from
 * ParameterUtils.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;

public class ArrayNameValueFactory implements NameValueFactory {

	@Override
	public void addValues(Field field, String paramName, Object value, List<NameValuePair> to) {
		// A null array still produces one ("name[]", "") pair so that the parameter is sent.
		if (value == null) {
			to.add(ParameterUtils.getNameValueCreator().create(paramName
					+ "[]", ""));
			return;
		}
		// Array.getLength and Array.get also handle primitive arrays by boxing, so int[]{1,2}
		// named ids gives ("ids[]","1") and ("ids[]","2"); an empty array adds nothing.
		int size = Array.getLength(value);
		for (int i = 0; i < size; i++) {
			Object v = Array.get(value, i);
			to.add(ParameterUtils.getNameValueCreator().create(paramName
					+ "[]", v.toString()));
		}
	}

	@Override
	public boolean accepts(Field field, Class<?> type) {
		return type.isArray();
	}

}
