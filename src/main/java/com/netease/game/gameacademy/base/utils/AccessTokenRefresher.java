/*
 * Supplies the live SDK's token-refresh hook: refresh runs the access-token request from
 * YunxinLiveRepository synchronously and returns the new token string, or null when any step
 * fails.
 */
package com.netease.game.gameacademy.base.utils;

import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxAccessTokenBean;
import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.live.middleground.network.IAccessTokenRefresh;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class AccessTokenRefresher implements IAccessTokenRefresh {

	public static final AccessTokenRefresher INSTANCE = new AccessTokenRefresher();

	@Override
	public final String refresh(String str) {
		Call<ObjectDataBean<YxAccessTokenBean>> end = YunxinLiveRepository.getInstance().requestAccessTokenCall(str);
		Response<ObjectDataBean<YxAccessTokenBean>> execute = null;
		try {
			// execute() blocks the calling thread until the response arrives; an IOException is
			// only printed and leaves execute null.
			execute = end.execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String str2 = null;
		// Null is returned for a network failure, a non-2xx HTTP status, an empty body, or a body
		// whose isSuccess() is false.
		if (execute != null && execute.isSuccessful()) {
			ObjectDataBean<YxAccessTokenBean> objectDataBean = execute.body();
			if (objectDataBean != null && objectDataBean.isSuccess()) {
				str2 = objectDataBean.getObjectData().getAccessToken();
			}
		}
		return str2;
	}

	private AccessTokenRefresher() {

	}

}
