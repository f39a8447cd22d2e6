/*
 * Shared map from scanned QR text to replacement text, read by PQRAuth under this class's lock.
 */
package com.netease.loginapi.library.vo.export;

import java.util.HashMap;

public class NEQRCodeInfoManager {
    public static HashMap<String, String> cache = new HashMap<>();
}
