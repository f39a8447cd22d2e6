package com.netease.urs.android.http.utils;

import java.io.Serializable;

/**
 * A resizable char array.
 *
 */
public final class CharArrayBuffer implements Serializable {

    private static final long serialVersionUID = -6208952725094867135L;

    private char[] buffer;
    private int length;

    public CharArrayBuffer(final int capacity) {
        super();
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.buffer = new char[capacity];
    }

    private void ensureCapacity(final int required) {
        final int available = this.buffer.length;
        if (required > available) {
            // Grow by doubling so repeated appends copy rarely; when doubling still falls short,
            // as from capacity 0 or a long string, take the exact size. Capacity 4 needing 10
            // doubles to 8, so 10 is used.
            int newlen = available << 1;
            if (newlen < required) {
                newlen = required;
            }
            final char[] newbuffer = new char[newlen];
            // Only the first length chars hold data, so only they are copied; the rest of the new
            // array stays empty.
            System.arraycopy(this.buffer, 0, newbuffer, 0, this.length);
            this.buffer = newbuffer;
        }
    }

    /**
     * Appends the specified string to this buffer.
     * The capacity of this buffer is increased, if necessary,
     * to ensure that it can hold the additional data.
     * <p/>
     * An argument of <code>null</code> results in the characters
     * <code>"null"</code> being appended to the destination buffer.
     *
     * @param data the characters to be appended.
     */
    public void append(final String data) {
        String str = data;
        if (str == null) {
            str = "null";
        }
        final int strlen = str.length();
        final int newlen = this.length + strlen;
        ensureCapacity(newlen);
        str.getChars(0, strlen, this.buffer, this.length);
        this.length = newlen;
    }

    /**
     * Converts the content of this buffer to a {@code String}.
     *
     * @return the converted string; never {@code null}.
     */
    @Override
    public String toString() {
        return new String(this.buffer, 0, this.length);
    }

}
