package com.netease.loginapi.library.vo.export;

import com.netease.loginapi.library.URSBaseResponse;

/** Stand-in for the sign-in SDK (not served): answer of a QR login check (code and message). */
public class RQRCodeCheckLogin extends URSBaseResponse {
}
