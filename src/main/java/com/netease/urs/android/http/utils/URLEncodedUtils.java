package com.netease.urs.android.http.utils;

import com.netease.urs.android.http.Consts;
import com.netease.urs.android.http.NameValuePair;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

/**
 * Percent-encodes names and values for form bodies. Every BitSet is indexed by an unsigned byte
 * value, 0 to 255.
 */
public class URLEncodedUtils {

	private static final BitSet unreserved = new BitSet(256);
	private static final BitSet subDelims = new BitSet(256);
	private static final BitSet unreservedOrSubDelims = new BitSet(256);
	private static final BitSet uriPath = new BitSet(256);
	private static final BitSet queryOrUnreserved = new BitSet(256);
	private static final BitSet query = new BitSet(256);
	private static final BitSet formSafe = new BitSet(256);

	static {
		for (int i = 'a'; i <= 'z'; i++) {
			unreserved.set(i);
		}
		for (int i = 'A'; i <= 'Z'; i++) {
			unreserved.set(i);
		}
		for (int i = '0'; i <= '9'; i++) {
			unreserved.set(i);
		}
		unreserved.set('_');
		unreserved.set('-');
		unreserved.set('.');
		unreserved.set('*');
		// Snapshot taken before the marks below are added, so form encoding escapes ! ~ ' ( ).
		// Moving this line further down would let them through unescaped.
		formSafe.or(unreserved);

		unreserved.set('!');
		unreserved.set('~');
		unreserved.set('\'');
		unreserved.set('(');
		unreserved.set(')');

		subDelims.set(',');
		subDelims.set(';');
		subDelims.set(':');
		subDelims.set('$');
		subDelims.set('&');
		subDelims.set('+');
		subDelims.set('=');

		unreservedOrSubDelims.or(unreserved);
		unreservedOrSubDelims.or(subDelims);

		uriPath.or(unreserved);
		uriPath.set('/');
		uriPath.set(';');
		uriPath.set(':');
		uriPath.set('@');
		uriPath.set('&');
		uriPath.set('=');
		uriPath.set('+');
		uriPath.set('$');
		uriPath.set(',');

		query.set(';');
		query.set('/');
		query.set('?');
		query.set(':');
		query.set('@');
		query.set('&');
		query.set('=');
		query.set('+');
		query.set('$');
		query.set(',');
		query.set('[');
		query.set(']');

		queryOrUnreserved.or(query);
		queryOrUnreserved.or(unreserved);
	}

	/**
	 * Encodes a single name or value for an <code>application/x-www-form-urlencoded</code>
	 * body, using the charset with the given name.
	 *
	 * @param content     The text to encode.
	 * @param charsetName The name of the encoding to use; the default charset if null.
	 */
	private static String encodeFormWithCharsetName(final String content,
													final String charsetName) {
		if (content == null) {
			return null;
		}
		// Charset.forName throws for an unknown or illegal charset name.
		final Charset charset = charsetName != null ? Charset.forName(charsetName) : Consts.a;
		return urlEncode(content, charset, formSafe, true);
	}

	/**
	 * Encodes a single name or value for an <code>application/x-www-form-urlencoded</code>
	 * body.
	 *
	 * @param content The text to encode.
	 * @param charset The encoding to use; the default charset if null.
	 */
	private static String encodeFormWithCharset(final String content,
												final Charset charset) {
		if (content == null) {
			return null;
		}
		final Charset cs = charset != null ? charset : Consts.a;
		return urlEncode(content, cs, formSafe, true);
	}

	/**
	 * Returns a String that is suitable for use as an <code>application/x-www-form-urlencoded</code>
	 * list of parameters in an HTTP PUT or HTTP POST.
	 *
	 * @param parameters The parameters to include.
	 * @param charset    The encoding to use.
	 */
	public static String formatParameters(
			final Iterable<? extends NameValuePair> parameters,
			final Charset charset) {
		final StringBuilder result = new StringBuilder();
		for (final NameValuePair parameter : parameters) {
			final String encodedName = encodeFormWithCharset(parameter.getName(), charset);
			final String encodedValue = encodeFormWithCharset(parameter.getValue(), charset);
			// The separator goes only between pairs, so an empty list gives an empty string.
			if (result.length() > 0) {
				result.append('&');
			}
			result.append(encodedName);
			// A null value emits the bare name with no '=', which differs from an empty value
			// ("name=").
			if (encodedValue != null) {
				result.append("=");
				result.append(encodedValue);
			}
		}
		return result.toString();
	}

	/**
	 * Returns a String that is suitable for use as an <code>application/x-www-form-urlencoded</code>
	 * list of parameters in an HTTP request or a URI query.
	 *
	 * @param parameters  The parameters to include.
	 * @param charsetName The name of the encoding to use.
	 */
	public static String formatParametersWithCharsetName(
			final List<? extends NameValuePair> parameters, String charsetName) {
		final StringBuilder result = new StringBuilder();
		for (final NameValuePair parameter : parameters) {
			final String encodedName = encodeFormWithCharsetName(parameter.getName(), charsetName);
			final String encodedValue = encodeFormWithCharsetName(parameter.getValue(), charsetName);
			if (result.length() > 0) {
				result.append('&');
			}
			result.append(encodedName);
			if (encodedValue != null) {
				result.append("=");
				result.append(encodedValue);
			}
		}
		return result.toString();
	}

	private static String urlEncode(final String content, final Charset charset,
									final BitSet safechars, final boolean blankAsPlus) {
		final StringBuilder buf = new StringBuilder();
		// Encode to bytes first so a multibyte character becomes several escapes; in UTF-8 "é" is
		// two bytes and gives "%C3%A9". Unmappable characters become the charset's replacement
		// bytes.
		final ByteBuffer bb = charset.encode(content);
		while (bb.hasRemaining()) {
			// Java bytes are signed; without the mask, bytes above 0x7F would be negative and
			// BitSet.get would throw.
			final int b = bb.get() & 0xff;
			if (safechars.get(b)) {
				buf.append((char) b);
			} else if (blankAsPlus && b == ' ') {
				buf.append('+');
			} else {
				buf.append("%");
				// Upper-case hex, two digits per byte: '/' (0x2F) gives "%2F".
				final char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
				final char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
				buf.append(hex1);
				buf.append(hex2);
			}
		}
		return buf.toString();
	}

}
