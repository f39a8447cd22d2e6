/*
 * Supplies the generic List of AuthorInfo type that Gson needs when showCourse parses the author
 * JSON.
 */
package com.netease.game.gameacademy.course.details;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;

import java.util.List;

class AuthorListTypeToken extends TypeToken<List<AuthorInfo>> {
  AuthorListTypeToken(CourseDetailsActivity activity) {
  }
}
