package com.netease.loginapi.http.impl;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.RequestInfoProvider;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.library.UrsStringResponse;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpConfig;
import com.netease.urs.android.http.HttpEntity;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpResponse;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sign-in SDK (not served): a request on the calling thread. The sign-in
 * service is not rebuilt, so the request goes to {@link SignInServer} instead of the network;
 * the answer is read into the wanted class (JSON fields by their @SerializedKey), its code is
 * checked against the accepted codes and {@code onResponseDecoded} runs.
 */
public class URSHttpComms implements HttpComms {
    private static final String LOCAL_HEADER_PREFIX = URSHttp.getLocalHeaderName("");
    private final URSHttp.HttpCommsBuilder<?, ?> builder;
    private HttpConfig httpConfig;

    public URSHttpComms(URSHttp.HttpCommsBuilder<?, ?> builder) {
        this.builder = builder;
    }

    @Override
    public void setHttpConfig(HttpConfig config) {
        this.httpConfig = config;
    }

    @Override
    public Object read(HttpMethod method, String url, Object params) throws URSException {
        List<Header> sent = new ArrayList<Header>();
        List<Header> local = new ArrayList<Header>();
        List<Header> all = new ArrayList<Header>(builder.getHeaders());
        if (httpConfig != null && httpConfig.getHeaders() != null) all.addAll(httpConfig.getHeaders());
        if (params instanceof RequestInfoProvider) all.addAll(((RequestInfoProvider) params).getHeaders());
        for (Header h : all) {
            (h.getName().startsWith(LOCAL_HEADER_PREFIX) ? local : sent).add(h);
        }
        HttpResponse response;
        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            byte[] body = null;
            if (params instanceof Parameterizable) {
                pairs = ParameterUtils.toNameValuePairs((Parameterizable) params);
            } else if (params instanceof List) {
                for (Object o : (List<?>) params) pairs.add((NameValuePair) o);
            } else if (params instanceof HttpEntity) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((HttpEntity) params).writeTo(out);
                body = out.toByteArray();
            }
            response = SignInServer.get().handle(method, url, pairs, body, sent);
        } catch (URSException e) {
            e.setHeaders(local);
            throw e;
        } catch (Exception e) {
            URSException ue = URSException.from(e);
            ue.setHeaders(local);
            throw ue;
        }
        ResponseReader reader = builder.getReader() != null ? builder.getReader() : JSON_READER;
        Object result;
        try {
            result = reader.read(builder, response);
        } catch (URSException e) {
            e.setHeaders(local);
            throw e;
        }
        if (result instanceof URSBaseResponse) {
            URSBaseResponse r = (URSBaseResponse) result;
            if (builder.getURSAPIBuilder() != null) r.setConfig(builder.getURSAPIBuilder().getConfig());
            r.setResponseHeaders(local);
            if (!Commons.inArray(r.getCode(), builder.getAcceptCode())) {
                URSException e = URSException.ofBisuness(r.getCode(), r.getMessage());
                if (r.getUrl() != null) e.setUrsErrorInfo(new URSErrorInfo(r.getMessage(), r.getUrl()));
                e.setHeaders(local);
                throw e;
            }
            try {
                r.onResponseDecoded();
            } catch (URSException e) {
                e.setHeaders(local);
                throw e;
            }
        }
        return result;
    }

    /** The default reader: the body as text when text is wanted, else JSON into the wanted class. */
    private static final ResponseReader JSON_READER = new ResponseReader() {
        @Override
        public Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
            try {
                String text = response.getResponseAsString("utf-8");
                Class<?> c = builder.getResultClass();
                if (c == null || c == String.class) return text;
                Object o = c.getDeclaredConstructor().newInstance();
                fill(o, new JSONObject(text));
                if (o instanceof UrsStringResponse) ((UrsStringResponse) o).setStringResponse(text);
                return o;
            } catch (Exception e) {
                throw URSException.from(e);
            }
        }

        @Override
        public Object findBizError(HttpResponse response) {
            return null;
        }
    };

    /** Sets each field whose key (its @SerializedKey, else its name) the JSON holds with a value of the field's type. */
    static void fill(Object o, JSONObject json) throws IllegalAccessException {
        for (Class<?> k = o.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getAnnotation(Skip.class) != null) continue;
                com.netease.loginapi.annotation.SerializedKey key = f.getAnnotation(com.netease.loginapi.annotation.SerializedKey.class);
                String name = key != null ? key.value() : f.getName();
                if (!json.has(name)) continue;
                f.setAccessible(true);
                Object v = json.opt(name);
                Class<?> t = f.getType();
                try {
                    if (t == int.class || t == Integer.class) f.set(o, Integer.parseInt(String.valueOf(v)));
                    else if (t == long.class || t == Long.class) f.set(o, Long.parseLong(String.valueOf(v)));
                    else if (t == boolean.class || t == Boolean.class) f.set(o, Boolean.parseBoolean(String.valueOf(v)));
                    else if (t == String.class) f.set(o, v == JSONObject.NULL ? null : String.valueOf(v));
                } catch (NumberFormatException ignored) {
                    // a key that two fields share: only the one of the matching type takes it
                }
            }
        }
    }
}
