/*
 * Unchecked wrapper that collectFields throws around any exception raised while reading fields.
 */
package com.netease.urs.android.http.utils.parameter;

public class ParameterSerializeException extends RuntimeException {

	private static final long serialVersionUID = 5630951986714710688L;

	public ParameterSerializeException(Throwable throwable) {
		super(throwable);
	}

}
