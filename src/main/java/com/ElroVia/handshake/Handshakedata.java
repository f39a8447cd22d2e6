package com.ElroVia.handshake;

import java.util.Iterator;

/**
 * Handshakedata contains all the relevant information defined by the handshaking process of
 * Websockets.
 */
public interface Handshakedata {

    /**
     * Iterator to go over all available http header fields
     *
     * @return an iterator which iterates over all http field names.
     */
    public Iterator<String> iterateHttpFields();

    /**
     * returns a specific HttpField
     *
     * @param name name of the HttpField which should be returned
     * @return The value of the HttpField specified by name or an empty string if there exists no
     *         HttpField with that name.
     */
    public String getFieldValue(String name);

    /**
     * Tells the caller if a specific http field exist.
     *
     * @param name Name of the http field which should be checked
     * @return true if the http field exist otherwise false;
     */
    public boolean containsField(String name);

    /**
     * Returns an arbitray content which comes along with the handshake
     *
     * @return the content in bytes
     */
    public byte[] getContent();

}
