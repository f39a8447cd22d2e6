/*
 * Gson type token for a single AuthorInfo object, not a list of them.
 */
package com.netease.game.gameacademy.base.utils;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;

final class AuthorListType extends TypeToken<AuthorInfo>{}
