package com.ElroVia.util;

import org.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * Class with various charset functions
 */
public class Charsetfunctions {

    /**
     * Report action
     */
    public static CodingErrorAction reportAction = CodingErrorAction.REPORT;

    /**
     * Decodes a buffered byte array in utf8
     *
     * @param buf the utf8 encoded byte array to decode
     * @return the decoded text
     * @throws InvalidDataException thrown if it's not utf8 data
     */
    public static String decodeUtf8(ByteBuffer buf) throws InvalidDataException {
        try {
            CharsetDecoder charsetDecoder = Charset.forName("UTF8").newDecoder();
            // REPORT makes malformed or unmappable bytes throw instead of being replaced.
            // reportAction is public and static, so changing it affects every later decode.
            charsetDecoder.onMalformedInput( reportAction );
            charsetDecoder.onUnmappableCharacter( reportAction );
            ((Buffer) buf).mark();
            // Mark and reset put the buffer position back after a successful decode, so the bytes
            // can be read again. If decoding throws, the reset is skipped.
            String s = charsetDecoder.decode( buf ).toString();
            ((Buffer) buf).reset();
            return s;
        } catch (CharacterCodingException e) {
            // 1007 is the WebSocket close code for data that does not match the message type, such
            // as text frames that are not UTF-8.
            throw new InvalidDataException( 1007, e );
        }
    }

    /**
     * Encode a string in utf8
     *
     * @param text the string to encode
     * @return the encoded string
     */
    public static byte[] encodeUtf8( String text ) {
        try {
            return text.getBytes( "UTF8" );
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to occur.
            throw new RuntimeException(e);
        }
    }

}
