/*
 * Expands a Collection field into one "name[]" pair per element through the shared creator from
 * ParameterUtils.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public class ListNameValueFactory implements NameValueFactory {

	@Override
	public void addValues(Field field, String paramName, Object value, List<NameValuePair> target) {
		// A null collection still yields a single ("name[]", "") pair.
		if (value == null) {
			target.add(ParameterUtils.getNameValueCreator().create(paramName
					+ "[]", ""));
		} else {
			// Follows the collection's iteration order, so ["a","b"] named tags gives
			// ("tags[]","a") then ("tags[]","b"); an empty collection adds nothing.
			for (Object obj : (Collection<?>) value) {
				target.add(ParameterUtils.getNameValueCreator().create(
						paramName + "[]", obj.toString()));
			}
		}
	}

	@Override
	public boolean accepts(Field field, Class<?> type) {
		// Matches on the declared field type, so a Set field qualifies but an Object field holding
		// a list does not.
		return Collection.class.isAssignableFrom(type);
	}

}
