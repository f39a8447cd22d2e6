package com.netease.game.gameacademy.base.utils.file;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

final class FileUploadHelper$7 extends RequestBody {
    final MediaType mediaType;
    final InputStream stream;

    FileUploadHelper$7(MediaType type, InputStream inputStream) {
        super();
        mediaType = type;
        stream = inputStream;
    }

    public long contentLength() {
        try {
            return stream.available();
        } catch (IOException e) {
            return 0L;
        }
    }

    public MediaType contentType() {
        return mediaType;
    }

    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(stream);
            sink.writeAll(source);
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
