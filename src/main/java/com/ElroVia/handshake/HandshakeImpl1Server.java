package com.ElroVia.handshake;

/**
 * The HandshakedataImpl1 builder class to build a customized Handshakedata to send to the client.
 */

public class HandshakeImpl1Server extends HandshakedataImpl1 implements HandshakeBuilder, ServerHandshake {

    /**
     * Attribute for the resource descriptor which should be send to the client.
     */
    private String resourceDescriptor;

    /**
     * @return The resource descriptor for the handshake.
     */
    @Override
    public String getResourceDescriptor() {
        // This field has no default and the setter accepts null, so this returns null until a
        // descriptor is set.
        return resourceDescriptor;
    }

    /**
     * sets the resource descriptor for the handshake.
     *
     * @param resourceDescriptor the resource descriptor to set
     */
    public void setResourceDescriptor(String resourceDescriptor) {
        this.resourceDescriptor = resourceDescriptor;
    }

}
