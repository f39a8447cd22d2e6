/*
 * Message and result types for the one-key-login channel. Each message type reads its fields from
 * a string-keyed map with fromMap, and each result type writes its fields to a map with toMap.
 * wrapError turns a Throwable into the error map that handlers send instead of a result. Result is
 * the callback the repliers implement, and OklNativeAppApi is the empty interface the plugin
 * implements.
 */
package com.netease.urs.one_key_login;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated class from Pigeon.
 */
public class PigeonAndroid {
  /**
   * Example: new IllegalArgumentException("x") gives message "java.lang.IllegalArgumentException:
   * x" and code "IllegalArgumentException"; details is always null.
   */
  static Map wrapError(Throwable exception) {
    Map<Object, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }
  public static class InitMessage {
    private String product;

    public String getProduct() {
      return product;
    }

    private String bizId;

    public String getBizId() {
      return bizId;
    }

    /**
     * Reads "product" and the lowercase key "bizid". A missing key leaves the field null, and a
     * value that is not a String throws ClassCastException.
     */
    static InitMessage fromMap(Map<String, Object> map) {
      InitMessage fromMapResult = new InitMessage();
      Object product = map.get("product");
      fromMapResult.product = (String)product;
      Object bizid = map.get("bizid");
      fromMapResult.bizId = (String)bizid;
      return fromMapResult;
    }

  }

  public static class InitResult {
    private Boolean isSuccess;

    public void setSuccess(Boolean setterArg) {
      this.isSuccess = setterArg;
    }

    private String errorMessage;

    public void setErrorMessage(String setterArg) {
      this.errorMessage = setterArg;
    }

    /**
     * Keys match the field names, and unset fields are written as null entries, not left out.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isSuccess", isSuccess);
      toMapResult.put("errorMessage", errorMessage);
      return toMapResult;
    }

  }

  public static class PhoneNumberMessage {
    private String product;

    public String getProduct() {
      return product;
    }

    static PhoneNumberMessage fromMap(Map<String, Object> map) {
      PhoneNumberMessage fromMapResult = new PhoneNumberMessage();
      Object product = map.get("product");
      fromMapResult.product = (String)product;
      return fromMapResult;
    }

  }

  public static class PhoneNumberResult {
    private Boolean isSuccess;

    public void setSuccess(Boolean setterArg) {
      this.isSuccess = setterArg;
    }

    private String phoneNumber;

    public void setPhoneNumber(String setterArg) {
      this.phoneNumber = setterArg;
    }

    /**
     * Held as Long; callers widen int SDK codes with a cast.
     */
    private Long errorCode;

    public void setErrorCode(Long setterArg) {
      this.errorCode = setterArg;
    }

    private String errorMessage;

    public void setErrorMessage(String setterArg) {
      this.errorMessage = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isSuccess", isSuccess);
      toMapResult.put("phoneNumber", phoneNumber);
      toMapResult.put("errorCode", errorCode);
      toMapResult.put("errorMessage", errorMessage);
      return toMapResult;
    }

  }

  public static class LoginTicketMessage {
    private String product;

    public String getProduct() {
      return product;
    }

    /**
     * Reads only "product"; a missing key leaves it null.
     */
    static LoginTicketMessage fromMap(Map<String, Object> map) {
      LoginTicketMessage fromMapResult = new LoginTicketMessage();
      Object product = map.get("product");
      fromMapResult.product = (String)product;
      return fromMapResult;
    }

  }

  public static class LoginTicketResult {
    private Boolean isSuccess;

    public void setSuccess(Boolean setterArg) {
      this.isSuccess = setterArg;
    }

    private String ticket;

    public void setTicket(String setterArg) {
      this.ticket = setterArg;
    }

    private String phoneNumber;

    public void setPhoneNumber(String setterArg) {
      this.phoneNumber = setterArg;
    }

    private Long errorCode;

    public void setErrorCode(Long setterArg) {
      this.errorCode = setterArg;
    }

    private String errorMessage;

    public void setErrorMessage(String setterArg) {
      this.errorMessage = setterArg;
    }

    /**
     * Writes all five keys every time; on success errorCode and errorMessage are null, and on
     * error ticket and phoneNumber are null.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isSuccess", isSuccess);
      toMapResult.put("ticket", ticket);
      toMapResult.put("phoneNumber", phoneNumber);
      toMapResult.put("errorCode", errorCode);
      toMapResult.put("errorMessage", errorMessage);
      return toMapResult;
    }

  }

  public static class DoTicketLoginMessage {
    private String product;

    public String getProduct() {
      return product;
    }

    private String ticket;

    public String getTicket() {
      return ticket;
    }

    /**
     * Reads "product" and "ticket"; a missing key gives null, and a non-String value throws
     * ClassCastException.
     */
    static DoTicketLoginMessage fromMap(Map<String, Object> map) {
      DoTicketLoginMessage fromMapResult = new DoTicketLoginMessage();
      Object product = map.get("product");
      fromMapResult.product = (String)product;
      Object ticket = map.get("ticket");
      fromMapResult.ticket = (String)ticket;
      return fromMapResult;
    }

  }

  public static class DoTicketLoginResult {
    private Boolean isSuccess;

    public void setSuccess(Boolean setterArg) {
      this.isSuccess = setterArg;
    }

    private String token;

    public void setToken(String setterArg) {
      this.token = setterArg;
    }

    private String appId;

    public void setAppId(String setterArg) {
      this.appId = setterArg;
    }

    private Long errorCode;

    public void setErrorCode(Long setterArg) {
      this.errorCode = setterArg;
    }

    private String errorMessage;

    public void setErrorMessage(String setterArg) {
      this.errorMessage = setterArg;
    }

    /**
     * On success token and appId are set and the error fields are null; on error the reverse.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isSuccess", isSuccess);
      toMapResult.put("token", token);
      toMapResult.put("appId", appId);
      toMapResult.put("errorCode", errorCode);
      toMapResult.put("errorMessage", errorMessage);
      return toMapResult;
    }

  }

  /**
   * type holds 0, 1 or 2 as set by getOperatorType, or null for any other operator.
   */
  public static class GetOperatorTypeResult {
    private Long type;

    public void setType(Long setterArg) {
      this.type = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("type", type);
      return toMapResult;
    }

  }

  /**
   * Declares no methods, so the handlers cast it to OneKeyLoginPlugin to reach the real calls.
   */
  public interface OklNativeAppApi {
  }
  /**
   * Has only success: failures travel inside the result objects through their isSuccess and error
   * fields, and each replier sends one channel reply per success call.
   */
  public interface Result<T> {
    void success(T result);
  }
}
