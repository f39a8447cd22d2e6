package com.ElroVia.handshake;

/**
 * The ClientHandshake is the interface which represents the opening handshake
 * which the client sends to the server when trying to establish a connection.
 */
public interface ClientHandshake extends Handshakedata {

    /**
     * Returns the HTTP resource descriptor of the request.
     * 
     * @return the HTTP resource descriptor
     */
    public String getResourceDescriptor();

}
