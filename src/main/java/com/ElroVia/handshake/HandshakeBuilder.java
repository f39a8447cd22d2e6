package com.ElroVia.handshake;

/**
 * Extension of the interface Handshakedata, implemented by the handshake classes whose
 * fields and content can be set.
 */

public interface HandshakeBuilder extends Handshakedata {

}
