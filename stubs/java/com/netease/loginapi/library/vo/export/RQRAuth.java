package com.netease.loginapi.library.vo.export;

import com.netease.loginapi.library.URSBaseResponse;

/** Stand-in for the sign-in SDK (not served): answer of a QR pre-auth (code and message). */
public class RQRAuth extends URSBaseResponse {
}
