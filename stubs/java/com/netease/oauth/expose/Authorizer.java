package com.netease.oauth.expose;

import android.app.Activity;
import android.content.Intent;

import com.netease.oauth.AuthResult;

/** Stand-in for the sign-in SDK's OAuth part (not served): one third party's authoriser. */
public interface Authorizer {
    void authorize(Activity activity, String... args);

    /** The third party's own client object. */
    Object get();

    AuthConfig getAuthConfig();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logout();

    void release();

    void sendResult(AuthResult result);
}
