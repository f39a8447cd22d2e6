/*
 * Live-SDK login hook: callLogin stores the given string in LoginRepository under resource 99,
 * then opens the phone-login screen through RouterUtils.
 */
package com.netease.game.gameacademy.base.utils;

import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.live.middleground.network.ILoginCallback;

public final class LoginCallback implements ILoginCallback {

	public static final LoginCallback INSTANCE = new LoginCallback();

	@Override
	public final void callLogin(String str) {
		LoginRepository.getInstance().setResource(99, str);
		RouterUtils.openPhoneLogin();
	}

	private LoginCallback() {

	}

}
