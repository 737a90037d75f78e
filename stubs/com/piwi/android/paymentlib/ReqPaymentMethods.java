// Stand-in for the payment library, a billing service that is not rebuilt: start() answers at once,
// unpaid unless a test has called setPaid(true).
package com.piwi.android.paymentlib;

import android.app.Activity;
import android.content.Intent;

import com.piwi.android.paymentlib.util.PaymentResult;

import java.util.Observer;

/**
 * Chained setters fill a request; start() passes it straight to the observer, paid only while the
 * static setPaid flag is true.
 */
public class ReqPaymentMethods {
	public static final int REQUEST_CODE = 0x5049;
	private static boolean paid;
	private final Observer observer;
	private String productId;
	private String serverid;
	private String userid;
	private String payload;

	public ReqPaymentMethods(Activity ctx, Observer observer) {
		this.observer = observer;
	}

	public static void setPaid(boolean b) {
		paid = b;
	}

	public ReqPaymentMethods setProductId(String productId) {
		this.productId = productId;
		return this;
	}

	public ReqPaymentMethods setServerid(String serverid) {
		this.serverid = serverid;
		return this;
	}

	public ReqPaymentMethods setUserid(String userid) {
		this.userid = userid;
		return this;
	}

	public ReqPaymentMethods setPayload(String payload) {
		this.payload = payload;
		return this;
	}

	public void start() {
		observer.update(null, new PaymentResult(paid, productId, serverid, userid, payload));
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return requestCode == REQUEST_CODE;
	}

	public void onDestroy() {
	}
}
