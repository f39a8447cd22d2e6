/*
 * Gson type token that keeps the List<String> element type at runtime.
 */
package com.netease.game.gameacademy.base.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class KeywordHistoryManager$1 extends TypeToken<List<String>> {
}
