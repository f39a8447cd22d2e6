/** Stand-in for Boxing (com.bilibili:boxing, not served): where a cropped image is written. */
package com.bilibili.boxing.model.config;

import android.net.Uri;

import java.io.Serializable;

public class BoxingCropOption implements Serializable {
    private final String destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination == null ? null : destination.toString();
    }
}
