/*
 * Connects FanSDK login and the ReqPaymentMethods payment library to the Plugin contract for one
 * activity. init starts FanSDK, registers this object as the login observer and builds a payment
 * helper bound to it. login and pay store the caller's callback in the static back field, then
 * post their UI work to the main thread. Results come back later through update, which sends login
 * outcomes and PaymentResult data to that stored callback, so login or pay must run before any
 * result arrives. Activity results go to the payment helper first, and FanSDK also gets every one
 * of them.
 */
package com.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.fan.sdk.util.Account;
import com.fan.sdk.util.FanSDK;
import com.fan.sdk.util.LoginOberser.LoginResult;
import com.fan.sdk.util.LoginOberser.LoginResultNotify;
import com.google.gson.Gson;
import com.piwi.android.paymentlib.ReqPaymentMethods;
import com.piwi.android.paymentlib.util.PaymentResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Observable;
import java.util.Observer;

public class FacebookPlugin extends Plugin implements Observer {

	public static final String TAG = "FacebookPlugin:";

	/**
	 * Built in init and rebuilt on every pay; it is given this object, whose update handles
	 * PaymentResult data.
	 */
	ReqPaymentMethods reqPaymentMethods = null;

	private boolean inited;
	private String message;
	private boolean success;

	private Activity ctx;
	/**
	 * Static, so every instance shares it; each login or pay replaces it, and update reports to
	 * whichever callback was stored last.
	 */
	private static PluginCallBack back;

	public FacebookPlugin(Activity ctx) {
		this.ctx = ctx;
	}

	@Override
	public void update(Observable observable, Object data) {
		// 報名與登入會回傳資料

		// 取你需要的資料欄位使用

		// 資料不是 null 而且為正確回傳的類別再使用
		if (observable instanceof LoginResultNotify && data != null && data instanceof LoginResult) {
			LoginResult loginResult = (LoginResult) data;
			// FanSDK dialogs are closed before the result is reported, on both success and
			// failure.
			FanSDK.closeAllDialogs();

			if (loginResult.isLoginSuccess()) { // 連接線上主機上暨取得會員資料成功＝登入成功
				Account account = loginResult.getLoginAccount();
				Log.d(this.getClass().getName(), "使用者成功登入：" + data.toString());
				// On success the callback's result is the account's PUID string.
				back.success(account.getPUID());
			} else {
				Log.d(this.getClass().getName(), "使用者登入失敗：error:%s" + loginResult.getErrorMsg());
				back.fail(loginResult.getErrorMsg());
			}
		}

		// Checked apart from the login branch, so a payment result is handled whichever Observable
		// delivered it.
		if (data instanceof PaymentResult) {
			PaymentResult result = (PaymentResult) data;
			if (result.isSuccess()) {

				// 儲值成功
				Log.d("MainActivity", new Gson().toJson(data));
				// On success the dialog is shown before the callback is told; on failure only the
				// callback hears, and no dialog appears.
				showAlertDialog("儲值成功", "儲值成功");
				back.success("儲值成功");
			} else {
				back.fail("儲值失败");
			}
		}
	}

	/**
	 * One-button dialog on ctx; the OK listener is empty, so pressing it just closes the dialog.
	 */
	private void showAlertDialog(String titleStr, String messageStr) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(titleStr);
		builder.setMessage(messageStr);
		DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		};
		builder.setNeutralButton("OK", okClick);
		builder.show();
	}
	

	@Override
	public boolean isInitJodoPay() {
		// Answers true where the base class answers false.
		return true;
	}

	@Override
	public void init(PluginCallBack callBack) {
		// Exceptions here are logged and swallowed; the success(null) call below runs in both
		// cases.
		try {
			
			FanSDK.init(ctx);
			// Registering this object is what routes login results into update.
			FanSDK.registerOnLoginNotify(this);
			reqPaymentMethods = new ReqPaymentMethods(ctx, this);
			Log.e("paypayinit","FanSDKinit");

		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e(TAG, "erroronStart", ex);
		}
		callBack.success(null);
	}

	@Override
	public void init(boolean isTestMode, String uid, String serverid, String servername, String rolename, int rolelevel) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
			}// end run
		});// end handler
	}

	@Override
	public void login(PluginCallBack callBack) {
		// Stored before the dialog is posted, so the login result that reaches update goes to this
		// callback.
		back = callBack;
		// Dialog work is posted to the main looper; any Throwable from it is only logged, and the
		// callback is not told.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			public void run() {

				try {
					Dialog dialog = FanSDK.getStartDialog(ctx);
					dialog.show();
				} catch (Throwable ex) {
					ex.printStackTrace();
					Log.e(TAG, "onButtonClicked", ex);
				}
			}
		});
	}

	@Override
	public void pay(final String orderId, final String name, String desc, final int gameCoin, final int rmbCoin,
			final String accountName, final String token, final String info, final String notifyUrl,
			PluginCallBack callBack) {
		back = callBack;
		// A fresh helper per purchase replaces the one made in init.
		reqPaymentMethods = new ReqPaymentMethods(ctx, this);
		Log.i("paypay","showLLL:" +orderId +":" +rmbCoin +":" +accountName +":" +info+":"+ name );
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			public void run() {

				// Maps the amount to a product id; an amount not listed keeps p_d1. For example,
				// rmbCoin 150 gives p_d2, and rmbCoin 100 falls through to p_d1.
				String productId = "p_d1";
				
				if(rmbCoin==30){
					productId="p_d1";
				}
				else if(rmbCoin==150){
					productId="p_d2";
				}
				else if(rmbCoin==300){
					productId="p_d3";
				}
				else if(rmbCoin==490){
					productId="p_d4";
				}
				else if(rmbCoin==990){
					productId="p_d5";
				}
				else if(rmbCoin==1990){
					productId="p_d6";
				}
				else if(rmbCoin==2990){
					productId="p_d7";
				}
				
				// 第一段為伺服器 id
				String[] infoFields = info.split(",");
				
				// The server id is the text of info before its first comma: info "7,abc" gives
				// "7", and info with no comma is used whole. The order id goes along as the
				// payload.
				reqPaymentMethods.setProductId(productId).setServerid(infoFields[0]).setUserid(accountName).setPayload(orderId);
				Log.i("paypay","showLLL2:" +productId +":" +infoFields[0] +":" 
						+accountName +":" +orderId);
				reqPaymentMethods.start();
			}
		});
	}//end pay

	@Override
	public InputStream getSlashLogo() {
		// Returns an open stream for the logo.png asset, or null if it cannot be opened; whoever
		// receives the stream must close it.
		InputStream is;
		try {
			is = ctx.getAssets().open("logo.png");
		} catch (IOException e) {
			is = null;
			e.printStackTrace();
		}
		return is;
	}//end getSlashLogo

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {

	}

	@Override
	public void onDestroy() {
		// The base teardown runs first, then FanSDK, then the payment helper.
		super.onDestroy();
		FanSDK.cleanUp();
		reqPaymentMethods.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handed to exit, so true tells the caller the key was handled; every
		// other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return false;
	}

	@Override
	public void exit() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// The payment helper gets the first chance; the base handler runs only when the helper
		// returns false.
		if(!reqPaymentMethods.onActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
		
		Log.d("CallBac222k","onActivityResult: requestCode = "+ requestCode + " resultCode=" + resultCode);
		
		// FanSDK sees every activity result, even one the payment helper has already handled.
		FanSDK.onActivityResult(requestCode, resultCode, data);

	}
}
