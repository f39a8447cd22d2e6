/*
 * Decodes a Retrofit response body into the requested type with the Gson adapter chosen by
 * GsonConverterFactory, reading the whole body as a string first.
 */
package com.netease.game.gameacademy.base.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String body = value.string();
        try {
            return adapter.read(gson.newJsonReader(new StringReader(body)));
        } finally {
            // Runs even when parsing throws, so the body is closed on every path.
            value.close();
        }
    }
}
