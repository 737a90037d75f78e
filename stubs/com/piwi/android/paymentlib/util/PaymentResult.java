// Stand-in for the payment library's result (a billing service, not rebuilt): what was asked and
// whether it was paid.
package com.piwi.android.paymentlib.util;

public class PaymentResult {
	private final boolean success;
	private final String productId;
	private final String serverid;
	private final String userid;
	private final String payload;

	public PaymentResult(boolean success, String productId, String serverid, String userid, String payload) {
		this.success = success;
		this.productId = productId;
		this.serverid = serverid;
		this.userid = userid;
		this.payload = payload;
	}

	public boolean isSuccess() {
		return success;
	}
}
