/*
 * Gson type token that gives RedirectInfo as the parse target for banner-click JSON.
 */
package com.netease.game.gameacademy.course.home;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.advert.RedirectInfo;

class RedirectInfoTypeToken extends TypeToken<RedirectInfo> {}
