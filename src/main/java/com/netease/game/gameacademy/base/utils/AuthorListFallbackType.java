/*
 * Gson type token that captures the generic type List<AuthorInfo>, so a JSON array can be
 * deserialized with its element type kept despite erasure.
 */
package com.netease.game.gameacademy.base.utils;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;

import java.util.List;

final class AuthorListFallbackType extends TypeToken<List<AuthorInfo>> {}
