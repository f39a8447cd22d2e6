package com.ElroVia.handshake;

/**
 * The ServerHandshake is the interface which represents the handshake sent by the server.
 */
public interface ServerHandshake extends Handshakedata {
    /**
     * Returns the resource descriptor of the server handshake.
     *
     * @return the resource descriptor.
     */
    public String getResourceDescriptor();
}
