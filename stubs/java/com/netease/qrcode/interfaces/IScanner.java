package com.netease.qrcode.interfaces;

/** Stand-in for the QR scanner SDK's scanner type (vendor SDK, not in the first commit): what the decode threads work for. */
public interface IScanner {
}
