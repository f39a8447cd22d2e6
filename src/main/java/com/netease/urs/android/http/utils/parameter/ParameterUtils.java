/*
 * Turns a Parameterizable object's instance fields into name-value pairs by reflection.
 * toNameValuePairs creates the list, runs the SerializeListener hooks around the collection step,
 * and calls collectFields, which walks the class and then each superclass up to Object. For each
 * field, a Parameter annotation may rename it or send its value through the JSON converter.
 * Otherwise the registered factories expand collections and arrays into repeated "name[]" entries,
 * and any other value becomes its toString. The converter, the creator and the factory list are
 * static, so every call shares them.
 */
package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;
import com.netease.urs.android.http.utils.parameter.impl.ArrayNameValueFactory;
import com.netease.urs.android.http.utils.parameter.impl.ListNameValueFactory;
import com.netease.urs.android.http.utils.parameter.library.JsonConverter;
import com.netease.urs.android.http.utils.parameter.library.NameValueCreator;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 可以通过本序列化工具的{@link #toNameValuePairs(Parameterizable)}
 * 方法实现将{@link Parameterizable}对象中的属性转化成{@link NameValuePair}
 * 列表。
 */
public class ParameterUtils {

	/**
	 * Used only for fields whose annotation sets valueToJson; if it is unset, a non-null such
	 * value raises a NullPointerException that collectFields wraps.
	 */
	private static JsonConverter jsonConverter;

	/**
	 * Default creator the factories use to build their "name[]" pairs; collectFields builds
	 * BasicNameValuePair directly instead.
	 */
	private static NameValueCreator nameValueCreator = new NameValueCreator() {
		@Override
		public NameValuePair create(String name, String value) {
			return new BasicNameValuePair(name, value);
		}
	};

	/**
	 * Checked in insertion order, and the first factory that accepts a field handles it alone.
	 */
	private static List<NameValueFactory> factories = new ArrayList<NameValueFactory>();

	static {
		ParameterUtils.factories.add(new ListNameValueFactory());
		ParameterUtils.factories.add(new ArrayNameValueFactory());
	}

	/**
	 * @return the {@link #nameValueCreator}
	 */
	public static NameValueCreator getNameValueCreator() {
		return ParameterUtils.nameValueCreator;
	}

	/**
	 * Whitespace-only strings count as blank, so an annotation value of "  " falls through to
	 * paramName or keeps the field name.
	 */
	static boolean isBlank(String string) {
		return string == null || string.trim().length() == 0;
	}

	public static List<NameValuePair> toNameValuePairs(Parameterizable parameter) throws ParameterSerializeException {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (parameter != null) {
			boolean isSL = parameter instanceof SerializeListener;
			if (isSL) {
				((SerializeListener) parameter).onPreSerialize();
			}
			collectFields(parameter.getClass(), parameter, list, parameter.addNullValue());
			if (isSL) {
				// A non-null list returned by onSerialized replaces the collected one; null keeps
				// the collected list.
				List<NameValuePair> serialized = ((SerializeListener) parameter).onSerialized(list);
				if (serialized != null) {
					list = serialized;
				}
			}
		}
		// A null parameter yields an empty list rather than null.
		return list;
	}

	public static void setJsonConverter(JsonConverter jsonConverter) {
		ParameterUtils.jsonConverter = jsonConverter;
	}


	/**
	 * 自动收集类的字段，生成{@link NameValuePair}实例
	 *
	 * @param objectClass 解析的类class实例
	 * @param object      所属实例.
	 * @param list        生成的{@link NameValuePair}集合
	 * @param addNullValue 是否添加空值
	 * @throws ParameterSerializeException
	 */
	static void collectFields(Class<?> objectClass, Object object, List<NameValuePair> list, boolean addNullValue) throws ParameterSerializeException {
		// Recursion ends at Object, whose fields are never collected.
		if (Object.class.equals(objectClass)) {
			return;
		}
		try {
			for (Field field : objectClass.getDeclaredFields()) {
				// Made accessible before filtering so that field.get can read private fields.
				field.setAccessible(true);
				if (Modifier.isStatic(field.getModifiers())
						|| Modifier.isTransient(field.getModifiers())
						|| field.getAnnotation(Skip.class) != null) {
					continue;
				}

				Class<?> type = field.getType();
				String name = field.getName();
				Object value = field.get(object);
				boolean toJson = false;

				Parameter annotation = field
						.getAnnotation(Parameter.class);
				if (annotation != null) {
					// value() wins over paramName(); when both are blank the Java field name is
					// kept.
					if (!ParameterUtils.isBlank(annotation.value())) {
						name = annotation.value();
					} else if (!ParameterUtils.isBlank(annotation.paramName())) {
						name = annotation.paramName();
					}
					toJson = annotation.valueToJson();
				}

				// A non-null string from work becomes the value under the resolved name, bypassing
				// null filtering, JSON and the factories; null falls through to normal handling.
				if (object instanceof ParameterFactory) {
					String newName = ((ParameterFactory) object).work(field, name, value);
					if (newName != null) {
						list.add(new BasicNameValuePair(name, newName));
						continue;
					}
				}

				// The null check runs after the ParameterFactory hook, so the hook still sees null
				// fields.
				if (!addNullValue && value == null) {
					continue;
				}

				if (toJson) {
					// Reached with null only when addNullValue is true, giving an empty string
					// instead of calling the converter.
					list.add(new BasicNameValuePair(name, value == null ? "" : jsonConverter.toJson(value)));
					continue;
				}
				boolean done = false;

				for (NameValueFactory factory : ParameterUtils.factories) {
					if (factory.accepts(field, type)) {
						factory.addValues(field, name, value, list);
						done = true;
						break;
					}
				}

				if (!done) {
					// For example, an int field count holding 3 gives ("count", "3"), and a null
					// String field gives ("count", "").
					list.add(new BasicNameValuePair(name, value == null ? "" : value.toString()));
				}

			}
		} catch (Exception errr) {
			// Any failure from reflection, the hook, the converter or a factory stops collection;
			// the pairs added so far remain in the caller's list.
			throw new ParameterSerializeException(errr);
		}
		// Superclass fields are appended after this class's fields, so subclass entries come
		// first.
		collectFields(objectClass.getSuperclass(), object, list, addNullValue);
	}
}
