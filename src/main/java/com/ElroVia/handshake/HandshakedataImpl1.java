package com.ElroVia.handshake;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Implementation for the Handshakedata interface for the internal usage
 */
public class HandshakedataImpl1 implements HandshakeBuilder {

    /**
     * Attribute for all http header
     */
    private TreeMap<String, String> headers;

    /**
     * Attribute for a optional http content
     */
    private byte[] content;

    /**
     * The constructor which sets the headers TreeMap with and case insensitive order comparator
     */
    public HandshakedataImpl1() {
        // The case-insensitive comparator makes lookups ignore case: after putHeader("Upgrade",
        // v), getFieldValue("upgrade") returns v. Putting a name that differs only in case
        // replaces the earlier value.
        headers = new TreeMap<>( String.CASE_INSENSITIVE_ORDER );
    }

    /**
     * Returns a iterator for all http header fields
     *
     * @return the iterator object
     */
    @Override
    public Iterator<String> iterateHttpFields() {
        // The unmodifiable wrapper stops callers from removing headers through the iterator.
        return Collections.unmodifiableSet( headers.keySet() ).iterator();
    }

    /**
     * Returns if a specific http field exist or not
     *
     * @param name Name of the http field which should be checked
     * @return true if the http field exist otherwise false;
     */
    @Override
    public boolean containsField( String name ) {
        return headers.containsKey( name );
    }

    /**
     * Returns a specific HttpField
     *
     * @param name name of the HttpField which should be returned
     * @return The value of the HttpField specified by name or an empty string if there exists no
     *         HttpField with that name.
     */
    @Override
    public String getFieldValue( String name ) {

        String s = headers.get( name );

        // A missing header yields "" rather than null, so an empty value and an absent header look
        // the same here. Use containsField to tell them apart.
        if( s == null ) {
            return "";
        }

        return s;

    }

    /**
     * Put a HttpField into the available http header fields
     *
     * @param name  The name of the header field
     * @param value The value of the header field
     */
    public void putHeader( String name, String value ) {
        headers.put( name, value );
    }

    public void setContent( byte[] content ) {
        this.content = content;
    }

    @Override
    public byte[] getContent() {
        // This is null until setContent is called.
        return content;
    }

}
