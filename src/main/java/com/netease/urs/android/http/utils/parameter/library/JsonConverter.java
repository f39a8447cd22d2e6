/*
 * Pluggable serializer that ParameterUtils applies to fields marked valueToJson.
 */
package com.netease.urs.android.http.utils.parameter.library;

public interface JsonConverter {
	String toJson(Object data);
}
