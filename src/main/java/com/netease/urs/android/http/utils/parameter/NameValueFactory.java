package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 本扩展类主要处理Field类型为List/Array时的特殊业务.
 */
public interface NameValueFactory {
	/**
	 * @param field 内部类字段
	 * @param type  字段类型
	 * @return true:该内部类支持对某个字段进行处理
	 */
	boolean accepts(Field field, Class<?> type);

	/**
	 * 根据字段的特殊业务生成参数表
	 *
	 * @param field      内部类字段
	 * @param paramName  参数名
	 * @param fieldValue 参数值
	 * @param target     参数存储对象
	 */
	void addValues(Field field, String paramName, Object fieldValue, List<NameValuePair> target);
}
