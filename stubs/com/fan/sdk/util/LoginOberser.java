// Stand-in for FanSDK's login notifications (a sign-in service, not rebuilt).
package com.fan.sdk.util;

import java.util.Observable;

public class LoginOberser {

	public static class LoginResultNotify extends Observable {
		void tell(LoginResult result) {
			setChanged();
			notifyObservers(result);
		}
	}

	public static class LoginResult {
		private final Account account;
		private final String errorMsg;

		LoginResult(Account account, String errorMsg) {
			this.account = account;
			this.errorMsg = errorMsg;
		}

		public boolean isLoginSuccess() {
			return account != null;
		}

		public Account getLoginAccount() {
			return account;
		}

		public String getErrorMsg() {
			return errorMsg;
		}

		public String toString() {
			return isLoginSuccess() ? account.getPUID() : errorMsg;
		}
	}
}
