package com.netease.loginapi.library;

/** Stand-in for the sign-in SDK (not served): a response whose body is JSON (fields by their @SerializedKey). */
public class URSJsonResponse extends URSBaseResponse {
}
