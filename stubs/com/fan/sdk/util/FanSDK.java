// Stand-in for FanSDK, a sign-in service that is not rebuilt: its start dialog takes an account
// name and logs in with it; an empty name fails with a reason.
package com.fan.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Observer;
import java.util.Vector;

public class FanSDK {
	private static final LoginOberser.LoginResultNotify notify = new LoginOberser.LoginResultNotify();
	private static final Vector<Dialog> dialogs = new Vector<>();

	public static void init(Activity ctx) {
		cleanUp();
	}

	public static void registerOnLoginNotify(Observer observer) {
		notify.addObserver(observer);
	}

	public static Dialog getStartDialog(Activity ctx) {
		final Dialog dialog = new Dialog(ctx);
		final EditText account = new EditText(ctx);
		account.setHint("帳號");
		Button login = new Button(ctx);
		login.setText("登入");
		login.setOnClickListener(v -> {
			String name = account.getText().toString().trim();
			notify.tell(name.isEmpty() ? new LoginOberser.LoginResult(null, "請輸入帳號")
					: new LoginOberser.LoginResult(new Account(name), null));
		});
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(account);
		layout.addView(login);
		dialog.setTitle("FanSDK");
		dialog.setContentView(layout);
		dialogs.add(dialog);
		return dialog;
	}

	public static void closeAllDialogs() {
		for (Dialog dialog : dialogs) {
			dialog.dismiss();
		}
		dialogs.clear();
	}

	public static void cleanUp() {
		closeAllDialogs();
		notify.deleteObservers();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
