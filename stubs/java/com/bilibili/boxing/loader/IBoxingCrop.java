/** Stand-in for Boxing (com.bilibili:boxing, not served): the image cropper the picker hands crops to. */
package com.bilibili.boxing.loader;

public interface IBoxingCrop {
}
