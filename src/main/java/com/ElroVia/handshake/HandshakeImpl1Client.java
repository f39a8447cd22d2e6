package com.ElroVia.handshake;

/**
 * Client handshake whose resource descriptor starts as "*" and can never become null, so
 * getResourceDescriptor always returns a non-null value.
 */
public class HandshakeImpl1Client extends HandshakedataImpl1 implements HandshakeBuilder, ClientHandshake {

    /**
     * Attribute for the resource descriptor
     */
    private String resourceDescriptor = "*";

    /**
     * Returns the HTTP resource descriptor of the request.
     *
     * @return the HTTP resource descriptor
     */
    @Override
    public String getResourceDescriptor() {
        return resourceDescriptor;
    }

    /**
     * Setter for the resource descriptor.
     *
     * @param resourceDescriptor the new resource descriptor.
     * @throws IllegalArgumentException if the argument is null
     *
     */
    public void setResourceDescriptor(String resourceDescriptor) throws IllegalArgumentException {
        // Rejecting null here is what keeps the getter's result non-null.
        if (resourceDescriptor == null) {
            throw new IllegalArgumentException("http resource descriptor must not be null");
        }
        this.resourceDescriptor = resourceDescriptor;
    }
}
