/*
 * Builds the request parameters for the SDK initialisation call, where the real work happens in
 * onPreSerialize and onSerialized. onPreSerialize sets an AES key and fills product. It then fills
 * pinfo, an RSA-encrypted blob holding four random characters followed by that key. It signs the
 * product, a fixed literal, the queried uniqueID and the creation time with the client private
 * key, then adds the app signature and package name. Any failure in that block becomes one IO
 * exception that names the step reached. onSerialized then reorders the pairs so product and pinfo
 * lead.
 */
package com.netease.loginapi.library.vo;

import android.content.Context;
import android.text.TextUtils;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.NativeSignatureGetter;
import com.netease.loginapi.util.NetEaseSignUtil;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.SerializeListener;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 初始化SDK参数
 */
public class PSdkInit extends URSBaseParam implements SerializeListener{
	
	@Parameter("product")
	private String product;
	
	@Parameter("pinfo")
	private String pinfo;
	
	/**
	 * Set once in onPreSerialize and used both as the ctt parameter and inside the signed text, so
	 * the two always carry the same millisecond value.
	 */
	private transient long creationTime;
	
	/**
	 * Read from the already present uniqueID parameter in onPreSerialize; it is only used as part
	 * of the signed text.
	 */
	private transient String uuid;
	
	public PSdkInit(NEConfig config) {
		super(true, config);
		// The init request carries no id, so the id check is turned off before the id is cleared.
		disableIDCheck().setId(null);
	}
	
	/**
	 * Reads getAesKey, so setAesKey in onPreSerialize must run first; the plaintext is four random
	 * characters followed by the key, encrypted with the server public key and stripped of hidden
	 * characters by delHiddenStr.
	 */
	private String createPinfo() throws Exception{
		StringBuilder sb = new StringBuilder();
		sb.append(getRandomStr(4));
		sb.append(getAesKey());
		
		String byteinfo = NetEaseSignUtil.encryptWithPublicKey(sb.toString().getBytes(), mConfig.getURSServerPublicKey());
		return Commons.delHiddenStr(byteinfo);
	}
	
	/**
	 * Signs with the client private key, strips hidden characters and URL-encodes the result as
	 * UTF-8. A blank signature is logged as -65 and a blank encoded value as -66, but the value is
	 * returned either way; the caller turns a blank result into an exception.
	 */
	private String createSign(String input) throws Exception{
		String signed = NetEaseSignUtil.signWithPrivateKey(mConfig.getURSClientPrivateKey(), input);
		String strencode = URLEncoder.encode(Commons.delHiddenStr(signed), "utf-8");
		if(BlurBitmapUtil.isBlank(signed)){
			SdkErrorTraceLogger.log(mConfig, PSdkInit.class.getSimpleName(), -65, "int fail: signRSA");
		}else if(BlurBitmapUtil.isBlank(strencode)){
			SdkErrorTraceLogger.log(mConfig, PSdkInit.class.getSimpleName(), -66, "int fail: strEncode");
		}
		return strencode;
	}
	
	/**
	 * nextInt(255) yields 0 to 254, so each character lies in that range; a length of 4 gives
	 * exactly four such characters from a new SecureRandom.
	 */
	private String getRandomStr(int length){  
        StringBuilder sb = new StringBuilder();  
        SecureRandom random = new SecureRandom();  
        for(int i = 0; i < length; ++i){  
            sb.append((char)(random.nextInt(255)));  
        }  
        return sb.toString();  
    }


	/**
	 * Throws 2030 before any field is touched if the config already reports init step 2.
	 */
	@Override
	public void onPreSerialize() {
		if (mConfig.checkIfInit(2)) {
            throw URSException.ofRuntime(2030,"已经初始化");
		}
		
		creationTime = System.currentTimeMillis();
		uuid = queryParam("uniqueID");
		
		// Updated before each stage so the wrapped error says where it failed; an empty name means
		// the key or product step failed.
		String stepname = "";
		try{
			setAesKey(AESUtil.deriveKey("AES_KEY_SEED_PLACEHOLDER"));
			
			product = mConfig.getProduct();
			
			stepname = "createPinfo";
			pinfo = createPinfo();
			appendParameter("ctt", creationTime);
			
			stepname = "createSign";
			//开始创建签名
			StringBuilder sb = new StringBuilder();//签名明文
			// The pieces are joined with no separator: product "p", uuid "u" and time 1000 give
			// "p", then the literal, then "u1000".
			sb.append(product);
			sb.append("2.4.7.1");
			sb.append(uuid);
			sb.append(creationTime);
			String signed = createSign(sb.toString());
			// A blank signature is turned into an exception here so the catch below reports it
			// under the createSign step.
			if(BlurBitmapUtil.isBlank(signed)){
				throw new IOException("createSign is nil, for: " + sb.toString());
			}
			appendParameter("sign", signed);
			
			stepname = "getSignature";
			Context c = URSdk.getContext();
			if (c == null) throw new IllegalArgumentException("Context is null");
			//应用签名及包名
			appendParameter("packageSign", NativeSignatureGetter.getSignatureHex(c));
			appendParameter("packageName", c.getPackageName());

			
		}catch(Exception e){
			// The message ends with three booleans telling whether the product, server public key
			// and client private key are empty; "false, true, false" means only the server public
			// key is missing.
			throw URSException.ofIO(1006, new StringBuilder()
					.append("无法创建用于SDK初始化接口的参数")
					.append(":")
					.append(e.getMessage())
					.append("@")
					.append(stepname)
					.append(" ")
					.append(TextUtils.isEmpty(mConfig.getProduct()))
					.append(", ")
					.append(TextUtils.isEmpty(mConfig.getURSServerPublicKey()))
					.append(", ")
					.append(TextUtils.isEmpty(mConfig.getURSClientPrivateKey()))
					.toString());
		}
		
	}
	
	@Override
	public List<NameValuePair> onSerialized(List<NameValuePair> result) {
		// Pairs are ordered by their index in this array; Collections.sort is stable, so pairs
		// with equal index keep their order.
		final String[] orders = {"product", "pinfo", "params"};//参数顺序要求
		Collections.sort(result, new Comparator(){
			@Override
			public int compare(Object lhs, Object rhs) {
				NameValuePair l = (NameValuePair) lhs;
				NameValuePair r = (NameValuePair) rhs;
				return Commons.indexInArray(orders, l.getName()) - Commons.indexInArray(orders, r.getName());
			}
			
		});
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("product:").append(product).append("\n");
		sb.append("pinfo").append(pinfo).append("\n");
		sb.append(super.toString());
		return sb.toString();
	}


}
