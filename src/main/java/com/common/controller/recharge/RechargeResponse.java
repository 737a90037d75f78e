package com.common.controller.recharge;

/**
 * _ok is 1 when the server took the request; success tells whether the card was accepted.
 */
public class RechargeResponse {
	private int _ok;
	private boolean success;
	private String failDesc;
	private String _errorMsg;

	public int get_ok() {
		return _ok;
	}

	public boolean getSuccess() {
		return success;
	}

	public String getFailDesc() {
		return failDesc;
	}

	public String get_errorMsg() {
		return _errorMsg;
	}
}
