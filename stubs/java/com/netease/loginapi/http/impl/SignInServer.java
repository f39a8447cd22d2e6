package com.netease.loginapi.http.impl;

import android.util.Base64;
import android.util.Log;

import com.netease.loginapi.util.AESUtil;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpResponse;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.HttpResponseImpl;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stand-in for the sign-in server (a remote service, not rebuilt). It answers the SDK's requests
 * in process: init (issues an id and key to a registered product), SMS code sent to a number and
 * checked for that number, account or mobile + password accepted, a third party's token exchanged
 * (and WeChat's code-for-token endpoint), logout. The account token is
 * made from what it was given (product, account, issue count).
 */
public class SignInServer {
    private static final String TAG = "SignInServer";
    private static final SignInServer INSTANCE = new SignInServer();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, PrivateKey> serverKeys = new HashMap<String, PrivateKey>();
    private final Map<String, PublicKey> clientKeys = new HashMap<String, PublicKey>();
    private final Map<String, String> keysById = new HashMap<String, String>();
    private final Map<String, String> productsById = new HashMap<String, String>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, String> outbox = new HashMap<String, String>();
    private final Map<String, String> tickets = new HashMap<String, String>();
    private final Map<String, String> accountsByToken = new HashMap<String, String>();
    private int issued;

    public static SignInServer get() {
        return INSTANCE;
    }

    /** Registers a product; gives {server public key, client private key} (hex DER) for its NEConfig. */
    public synchronized String[] registerProduct(String product) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair server = g.generateKeyPair();
        KeyPair client = g.generateKeyPair();
        serverKeys.put(product, server.getPrivate());
        clientKeys.put(product, client.getPublic());
        return new String[]{hex(server.getPublic().getEncoded()), hex(client.getPrivate().getEncoded())};
    }

    /** The last SMS sent to a number (its text is the code), or null. */
    public synchronized String lastSms(String mobile) {
        return outbox.get(mobile);
    }

    /** The account a token signs in, or null once logged out. */
    public synchronized String accountOf(String token) {
        return accountsByToken.get(token);
    }

    synchronized HttpResponse handle(HttpMethod method, String url, List<NameValuePair> pairs, byte[] body, List<Header> headers) throws Exception {
        String path = new URL(url).getPath();
        Map<String, String> form = new HashMap<String, String>();
        for (NameValuePair p : pairs) form.put(p.getName(), p.getValue());
        switch (path) {
            case "/yd/nonlogin/client/initSdk.do":
                return init(form);
            case "/yd/login/client/getCp.do":
                return json(new JSONObject().put("result", 201).put("useVerifyCode", false));
            case "/interfaces/yd/login1.do":
                return sendSmsCode(params(form));
            case "/interfaces/yd/login2.do":
                return checkSmsCode(form.get("id"), params(form));
            case "/interfaces/yd/pwdlogin.do":
                return mobilePasswordLogin(form.get("id"), params(form));
            case "/services/safeUserLoginForMob":
                return accountLogin(form.get("id"), params(form));
            case "/services/exchangeOauthToken":
                return exchangeOauthToken(form.get("id"), params(form));
            case "/sns/oauth2/access_token":
                return wechatAccessToken(form);
            case "/yd/login/client/oneClickTicket.do":
                return oneClickTicket(params(form));
            case "/yd/login/client/ticketLogin.do":
                return ticketLogin(form.get("id"), params(form));
            case "/interfaces/yd/logout.do":
                accountsByToken.remove(params(form).get("token"));
                return json(new JSONObject().put("result", 201));
            default:
                return new HttpResponseImpl(404, "{\"result\":404,\"msg\":\"not found\"}");
        }
    }

    /** pinfo: 4 random characters and the request's AES key, under the server key; the answer is the id, key and their signature, the AES key wrapped for the client. */
    private HttpResponse init(Map<String, String> form) throws Exception {
        String product = form.get("product");
        PrivateKey serverKey = serverKeys.get(product);
        if (serverKey == null) return json(new JSONObject().put("result", 401).put("msg", "unknown product"));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKey);
        String aesKey = new String(rsa.doFinal(Base64.decode(form.get("pinfo"), Base64.DEFAULT))).substring(4);
        String id = "id" + (++issued);
        String key = randomHex(16);
        keysById.put(id, key);
        productsById.put(id, product);
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(serverKey);
        s.update((id + key).getBytes());
        String sign = Base64.encodeToString(s.sign(), Base64.NO_WRAP);
        rsa.init(Cipher.ENCRYPT_MODE, clientKeys.get(product));
        String rk = Base64.encodeToString(rsa.doFinal(aesKey.getBytes()), Base64.NO_WRAP);
        String message = AESUtil.encrypt(new JSONObject().put("id", id).put("key", key).put("sign", sign).toString(), aesKey);
        return json(new JSONObject().put("result", 201).put("msg", message).put("rk", rk));
    }

    private HttpResponse sendSmsCode(Map<String, String> p) throws Exception {
        String mobile = p.get("mobile");
        if (mobile == null || mobile.isEmpty()) return json(new JSONObject().put("result", 400).put("msg", "no mobile"));
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        outbox.put(mobile, code);
        Log.i(TAG, "SMS to " + mobile + ": " + code);
        return json(new JSONObject().put("result", 201).put("msg", ""));
    }

    private HttpResponse checkSmsCode(String id, Map<String, String> p) throws Exception {
        String mobile = p.get("mobile");
        String code = p.get("code");
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return json(new JSONObject().put("result", 413).put("msg", "验证码错误"));
        }
        smsCodes.remove(mobile);
        return mobileAccount(id, mobile);
    }

    private HttpResponse mobilePasswordLogin(String id, Map<String, String> p) throws Exception {
        if (isEmpty(p.get("mobile")) || isEmpty(p.get("password"))) {
            return json(new JSONObject().put("result", 460).put("msg", "手机号或密码错误"));
        }
        return mobileAccount(id, p.get("mobile"));
    }

    private HttpResponse mobileAccount(String id, String mobile) throws Exception {
        String token = token("yd_", id, mobile);
        String account = "username=" + enc(mobile) + "&token=" + enc(token);
        return json(new JSONObject().put("result", 201).put("msg", AESUtil.encrypt(account, keysById.get(id))));
    }

    /** Text answer: the code, then the message: result=(token, account and alias, encrypted). */
    private HttpResponse accountLogin(String id, Map<String, String> p) throws Exception {
        String username = p.get("username");
        if (isEmpty(username) || isEmpty(p.get("password"))) {
            return new HttpResponseImpl(200, "460\n用户名或密码错误");
        }
        String token = token("", id, username);
        String result = "token=" + enc(token) + "&username=" + enc(username) + "&aliasuser=" + enc(username);
        return new HttpResponseImpl(200, "201\nresult=" + AESUtil.encrypt(result, keysById.get(id)));
    }

    /** A ticket for the number the carrier's one-pass tokens vouch for. */
    private HttpResponse oneClickTicket(Map<String, String> p) throws Exception {
        if (isEmpty(p.get("ydToken")) || isEmpty(p.get("accessToken")) || isEmpty(p.get("mobile"))) {
            return json(new JSONObject().put("result", 400).put("msg", "no carrier token"));
        }
        String ticket = "tk_" + randomHex(32);
        tickets.put(ticket, p.get("mobile"));
        return json(new JSONObject().put("result", 201).put("ticket", ticket).put("mobile", p.get("mobile")));
    }

    /** A one-pass ticket (used once) for the mobile account it was issued for. */
    private HttpResponse ticketLogin(String id, Map<String, String> p) throws Exception {
        String mobile = tickets.remove(p.get("ticket"));
        if (mobile == null) return json(new JSONObject().put("result", 413).put("msg", "invalid ticket"));
        return json(new JSONObject().put("result", 201).put("username", mobile).put("token", token("yd_", id, mobile)));
    }

    /** A third party's token (of a channel) exchanged for an account of that channel and a token. */
    private HttpResponse exchangeOauthToken(String id, Map<String, String> p) throws Exception {
        String accessToken = p.get("accessToken");
        if (isEmpty(accessToken)) return json(new JSONObject().put("retCode", 401).put("retDesc", "no token"));
        String openId = p.get("openId");
        String username = p.get("channel") + "_" + (isEmpty(openId) ? hex(MessageDigest.getInstance("SHA-1").digest(accessToken.getBytes("utf-8"))) : openId) + "@oauth";
        String account = new JSONObject().put("username", username).put("token", token("", id, username)).toString();
        return json(new JSONObject().put("retCode", 201).put("result", AESUtil.encrypt(account, keysById.get(id))));
    }

    /** WeChat's token endpoint (the third party's, stood in here too): a code for an access token and open id. */
    private HttpResponse wechatAccessToken(Map<String, String> form) throws Exception {
        String code = form.get("code");
        // Any non-empty code is accepted here, and no app secret is read. WeChat's own endpoint
        // does check: it rejects a code it did not issue, a code already used or a code that has
        // expired, and it needs the app's secret.
        if (isEmpty(code)) return json(new JSONObject().put("errcode", 40029).put("errmsg", "invalid code"));
        // The open id is derived from the app id and the code. So a second sign-in of the same
        // user with a new code gets a different open id, and the account name that
        // exchangeOauthToken builds from it changes too. WeChat itself gives one user a fixed open
        // id per app.
        String openId = "o" + hex(MessageDigest.getInstance("SHA-1").digest((form.get("appId") + ":" + code).getBytes("utf-8"))).substring(0, 27);
        return json(new JSONObject().put("access_token", "wx_" + randomHex(32)).put("expires_in", 7200)
                .put("refresh_token", randomHex(32)).put("openid", openId).put("scope", "snsapi_userinfo"));
    }

    private String token(String prefix, String id, String account) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        String token = prefix + hex(md.digest((productsById.get(id) + ":" + account + ":" + (++issued)).getBytes("utf-8")));
        accountsByToken.put(token, account);
        return token;
    }

    /** The request's "params": name=value&... encrypted with the key issued to its id. */
    private Map<String, String> params(Map<String, String> form) {
        Map<String, String> map = new HashMap<String, String>();
        String key = keysById.get(form.get("id"));
        if (key == null || form.get("params") == null) return map;
        for (String part : AESUtil.decrypt(form.get("params"), key).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) map.put(part.substring(0, eq), part.substring(eq + 1));
        }
        return map;
    }

    private static HttpResponse json(JSONObject o) {
        return new HttpResponseImpl(200, o.toString());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "utf-8");
    }

    private String randomHex(int n) {
        byte[] b = new byte[n / 2];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
        return sb.toString();
    }
}
