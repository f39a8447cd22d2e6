package com.netease.loginapi.library;

/** Stand-in for the sign-in SDK (not served): a response whose body is text: the code, a line with the message, then a description. */
public class URSTextResponse extends URSBaseResponse {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
