/*
 * Request parameters for the older init call, sent with encryption turned off and no id.
 * onPreSerialize runs the base step and refuses with 2030 if the config already reports init step
 * 1. It then fills every annotated field from the config and from device details read through the
 * app Context.
 */
package com.netease.loginapi.library.vo;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.Devices;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;

/**
 * 老SDK初始化参数
 */
public class PSdkOldInit extends URSBaseParam {
	
    @Parameter("product")
    String product;
    @Parameter("pdtVersion")
    String pdtVersion;
    @Parameter("mac")
    String mac;
    @Parameter("deviceType")
    String deviceType;
    @Parameter("systemName")
    String systemName;
    @Parameter("systemVersion")
    String systemVersion;
    @Parameter("resolution")
    String resolution;
    @Parameter("uniqueID")
    String uniqueID;
    
	public PSdkOldInit(NEConfig config) {
		super(false, config);
		disableIDCheck().setEncryptionEnabled(false).setId(null);
	}


	@Override
	public void onPreSerialize() {
		super.onPreSerialize();
		// This check runs only after the base onPreSerialize, unlike the newer init, which checks
		// first.
		if (mConfig.checkIfInit(1)) {
            throw URSException.ofRuntime(2030,"已经初始化");
		}
		Context C = URSdk.getContext();
        product = mConfig.getProduct();
        pdtVersion = Devices.getVersionName(C);//客户端版本
        mac = Devices.getMacAddress(C);//mac
        deviceType = Devices.getModel();//设备型号
        // Fixed value; every other field comes from the config or the device.
        systemName = "android";//系统名称
        systemVersion = Devices.getSdkVersion(); //系统版本
        resolution = Devices.getScreenSize(C); //分辨率
        uniqueID = Devices.getDeviceId(C);//设备唯一标识
	}
	
	
	

}
