// Stand-in for FanSDK's account (a sign-in service, not rebuilt): the PUID is the account typed.
package com.fan.sdk.util;

public class Account {
	private final String puid;

	public Account(String puid) {
		this.puid = puid;
	}

	public String getPUID() {
		return puid;
	}
}
