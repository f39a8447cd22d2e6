package com.netease.game.gameacademy.base.preImage;

import uk.co.senab.photoview.IPhotoView;

// 用于photoView添加功能
public interface IViewAttacher extends IPhotoView {

}
