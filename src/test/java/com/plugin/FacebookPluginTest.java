/*
 * Checks the plugin PluginFactory hands out on a Robolectric-run activity: login through FanSDK's
 * start dialog, payments and their callbacks, the splash logo, back-key handling and the defaults
 * of the plugin's other calls. The static ReqPaymentMethods.setPaid flag decides whether a payment
 * succeeds, and the game.serverId property can supply the server id; both outlive a single test,
 * so unpaid() resets them after each one. What a paid request sent is read back from log entries
 * under the MainActivity tag, as JSON text holding productId and serverid.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import com.lorlevo.GameMIDlet;
import com.lorlevo.Player;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.view.InfoDialogView;
import com.piwi.android.paymentlib.ReqPaymentMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookPluginTest {
	@After
	public void unpaid() {
		// Without this reset, a test that set paid or serverId would change what a later test in
		// the same run sees.
		ReqPaymentMethods.setPaid(false);
		System.clearProperty("game.serverId");
	}

	@Test
	public void startShowsLoginAndLoginReachesTheGameWithThePuid() throws Exception {
		Player p = Player.start();
		// 登入 is the text of the login button on FanSDK's start dialog, so the dialog is up before
		// any login.
		assertTrue(Player.dialogText().contains("登入"));
		p.login("alice");
		// FanSDK hands back an Account whose PUID is the typed name, and the game is expected to
		// keep that as its account.
		assertEquals("alice", GameMIDlet.getAccount());
		assertTrue(p.top() instanceof ChargeChooseView);
		assertTrue(Player.dialogText() == null);
	}

	@Test
	public void failedLoginShowsItsReasonAndOffersTheLoginAgain() throws Exception {
		Player p = Player.start();
		Object first = ShadowDialog.getLatestDialog();
		// An empty name makes FanSDK report a LoginResult with no account and the reason 請輸入帳號,
		// which the game is expected to show in an InfoDialogView.
		p.login("");
		assertEquals("請輸入帳號", ((InfoDialogView) p.top()).getContent(null));
		// FanSDK.getStartDialog builds a new Dialog on each call, so a different latest dialog
		// shows that the login was offered again, not that the first dialog was left up.
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(Player.dialogText().contains("登入"));
	}

	@Test
	public void platformCardPaysThroughThePaymentLibrary() throws Exception {
		Player p = Player.start().login("dave");
		p.tap(278, 20);
		p.tap(85, 129);
		// Before setPaid(true), the payment library is expected to refuse and the 儲值失败 tip is
		// shown.
		assertEquals("儲值失败", ((InfoDialogView) p.top()).getContent(null));

		ReqPaymentMethods.setPaid(true);
		System.setProperty("game.serverId", "7");
		p.tap(160, 263);
		p.tap(235, 129);
		assertEquals("儲值成功", ((InfoDialogView) p.top()).getContent(null));
		// p_d2 is the product priceMapsToItsProductId expects for 150, the second platform price.
		// The serverid 7 comes with game.serverId set above; that other test clears the property
		// and expects the 12 that leads its "12,abc" argument. Reading get(0) means the unpaid
		// attempt above is expected to have written no entry under this tag.
		String result = ShadowLog.getLogsForTag("MainActivity").get(0).msg;
		assertTrue(result, result.contains("\"productId\":\"p_d2\"") && result.contains("\"serverid\":\"7\""));
	}

	@Test
	public void unpaidPaymentReachesFail() throws Exception {
		Player.start();
		final StringBuilder calls = new StringBuilder();
		PluginFactory.getPlugin().pay("o", "n", "d", 1, 30, "acc", "", "1,1", "", new PluginCallBack() {
			public void success(String msg) {
				calls.append("success:" + msg);
			}

			public void fail(String msg) {
				calls.append("fail:" + msg);
			}
		});
		// The callback is checked only after Player.settle(), so the failure can arrive after pay
		// has returned.
		Player.settle();
		assertEquals("fail:儲值失败", calls.toString());
	}

	@Test
	public void priceMapsToItsProductId() throws Exception {
		Player.start();
		ReqPaymentMethods.setPaid(true);
		// The first seven prices are GameServer's PLATFORM_PRICES in order and map to p_d1 through
		// p_d7; 500 is not among them and is expected to fall back to p_d1.
		int[] prices = { 30, 150, 300, 490, 990, 1990, 2990, 500 };
		String[] products = { "p_d1", "p_d2", "p_d3", "p_d4", "p_d5", "p_d6", "p_d7", "p_d1" };
		for (int i = 0; i < prices.length; i++) {
			PluginFactory.getPlugin().pay("o" + i, "n", "d", 1, prices[i], "acc", "", "12,abc", "", new PluginCallBack() {
				public void success(String msg) {
				}

				public void fail(String msg) {
				}
			});
			Player.settle();
			// Reading entry i relies on each pay in this loop writing exactly one MainActivity
			// entry.
			String result = ShadowLog.getLogsForTag("MainActivity").get(i).msg;
			assertTrue(result, result.contains("\"productId\":\"" + products[i] + "\"") && result.contains("\"serverid\":\"12\""));
		}
	}

	@Test
	public void splashLogoOpens() throws Exception {
		Player.start();
		assertNotNull(BitmapFactory.decodeStream(PluginFactory.getPlugin().getSlashLogo()));
	}

	@Test
	public void backKeyIsConsumed() throws Exception {
		Player p = Player.start();
		// Back is reported as handled, while another key such as A is passed on with false.
		assertTrue(p.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(p.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void pluginDefaultsAnswerEveryCaller() throws Exception {
		Player.start();
		final StringBuilder calls = new StringBuilder();
		Plugin plugin = PluginFactory.getPlugin();
		// versionCheck is expected to call its callback before returning, since no settle comes
		// between it and the assertion.
		plugin.versionCheck(() -> calls.append("noUpdate "));
		plugin.pay("o", "url", "acc", "30", new PluginCallBack() {
			public void success(String msg) {
				calls.append("success ");
			}

			public void fail(String msg) {
				calls.append("fail:" + msg);
			}
		});
		plugin.payByCard(0, "1", "2", "o", "n", "d", 1, 10, "acc", "", "1,1", "", null);
		// The four-argument pay answers fail with a null message, and string concatenation turns
		// that into "fail:null". payByCard with a null callback adds nothing and must not throw.
		assertEquals("noUpdate fail:null", calls.toString());
	}
}
