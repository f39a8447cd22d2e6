/*
 * Lets a response type be handed its data as one plain string.
 */
package com.netease.loginapi.library;

public interface UrsStringResponse {
	void setStringResponse(String data);
}
