/*
 * Drives the charge screens with Player's logins, taps, typing and recharges under Robolectric,
 * then checks the top view, the tip dialog's text or pixels of a fresh draw. Each test logs in as
 * a name no other test here uses, because GameServer keeps recharged places per account and a
 * shared name would carry one test's recharge into another's status. The failure texts expected
 * are the ones GameServer.recharge builds for a non-digit card or password and for an amount
 * missing from CARD_AMOUNTS. After a tip appears, a tap at (160, 263) comes before the next step,
 * and the assertions that follow expect the view under the tip back on top.
 */
package com.lorlevo.charge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlevo.Player;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.view.InfoDialogView;
import com.plugin.FacebookPlugin;
import com.plugin.PluginFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ChargeFlowTest {
	/**
	 * Reads the tip dialog's text; if the top view is not an InfoDialogView the cast throws, so
	 * the test fails here and not at the assertion.
	 */
	private static String tip(Player p) {
		return ((InfoDialogView) p.top()).getContent(null);
	}

	/** Waits for the server's first-charge status to reach the screen. */
	private static boolean shows(Player p, int x, int y, int color) {
		// The condition calls draw() on every check, so a repaint made after the status arrives is
		// seen; a single draw taken beforehand would keep the old pixels.
		return Player.waitFor(() -> p.draw().getPixel(x, y) == color);
	}

	@Test
	public void firstChargeStatusHidesTheBadgeOfACardChargedBefore() throws Exception {
		Player p = Player.start().login("ivan");
		p.tap(235, 129);
		// Both strings are all digits, so GameServer.recharge passes its digit check and marks
		// this amount's place as charged for ivan.
		p.recharge("1111", "2222");
		// GameServer keys that record by the account name sent with recharge_getChannels, so a new
		// start logged in as ivan reads back the place marked above.
		p = Player.start().login("ivan");
		assertTrue(shows(p, 170, 56, 0xFF2B3A55));
		// (20, 56) is expected to keep the colour a fresh account shows there in
		// chargeScreenDrawsTheCards, so this charge leaves that spot as it was.
		assertEquals(0xFFC62828, p.draw().getPixel(20, 56));
	}

	@Test
	public void tabSwitchesTheChannel() throws Exception {
		Player p = Player.start().login("jane");
		// 0xFF4FC3F7 and 0xFF9E9E9E are the colours iconFollowsTheAmount expects for 30 and for
		// 10, the first platform price and the first card amount in GameServer's catalogue.
		p.tap(278, 20);
		assertEquals(0xFF4FC3F7, p.draw().getPixel(80, 66));
		p.tap(199, 20);
		assertEquals(0xFF9E9E9E, p.draw().getPixel(80, 66));
		p.tap(85, 129);
		assertTrue(p.top() instanceof ChargeInputView);
	}

	@Test
	public void cardRechargeSucceedsAndTheGridComesBack() throws Exception {
		Player p = Player.start().login("kate");
		p.tap(85, 129);
		assertTrue(p.top() instanceof ChargeInputView);
		p.recharge("12345", "6789");
		assertEquals("充值成功，金币已到账", tip(p));
		p.tap(160, 263);
		assertTrue(p.top() instanceof ChargeChooseView);
		// Once the grid returns, (20, 53) is expected to show 0xFF2B3A55, the colour the first
		// test waits for at (170, 56) after a card has been charged.
		assertTrue(shows(p, 20, 53, 0xFF2B3A55));
	}

	@Test
	public void refusedCardAndErrorShowTheirMessages() throws Exception {
		Player p = Player.start().login("liam");
		p.tap(85, 129);
		// 12ab contains letters, so GameServer.recharge answers success false with its digits-only
		// failDesc, and the tip shows that text.
		p.recharge("12ab", "6789");
		assertEquals("卡号或密码有误，只能是数字", tip(p));
		p.tap(160, 263);
		p.screen.removeView(p.top());
		// Channel 3 is the fourth channel GameServer builds, holding the platform prices, and its
		// bean 3 is 490; 490 is not in CARD_AMOUNTS, so place is -1 and recharge returns the
		// message naming 490 whatever type is sent.
		p.screen.addView(new ChargeInputView(0, Charge.getInstance().getChannels()[3].getBeans()[3]));
		p.recharge("1", "2");
		assertEquals("此渠道没有490元的卡", tip(p));
	}

	@Test
	public void confirmWithoutCardOrPasswordShowsItsTip() throws Exception {
		Player p = Player.start().login("mia");
		p.tap(85, 129);
		// Confirming with both fields empty is expected to stop at the card-number tip; the
		// password tip appears only after a card number is typed, as the second confirm checks.
		p.tap(82, 381);
		assertEquals("请输入卡号", tip(p));
		p.tap(160, 263);
		// This tap is expected to send typing into the card-number field;
		// typingReachesTheCardButton uses the same point.
		p.tap(160, 313);
		p.type("123");
		p.tap(82, 381);
		assertEquals("请输入密码", tip(p));
		p.tap(160, 263);
		// Dismissing the tip leaves the input view on top instead of going back to the grid.
		assertTrue(p.top() instanceof ChargeInputView);
	}

	@Test
	public void cancelGoesBackToTheGrid() throws Exception {
		Player p = Player.start().login("noah");
		p.tap(85, 129);
		p.tap(237, 381);
		assertTrue(p.top() instanceof ChargeChooseView);
	}

	@Test
	public void channelTypeMapsToThePluginsCardType() throws Exception {
		Player p = Player.start().login("olga");
		final StringBuilder types = new StringBuilder();
		// PluginFactory keeps its plugin in a private static field named plugin; setting it by
		// reflection puts the recording subclass below in its place.
		Field plugin = PluginFactory.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, new FacebookPlugin(p.activity) {
			public void payByCard(int type, String cardNo, String cardPwd, String orderId, String name, String desc,
					int gameCoin, int rmbCoin, String accountName, String token, String info, String notifyUrl,
					com.plugin.PluginCallBack callBack) {
				types.append(type);
				// Removing the input view here means each loop pass adds one view and takes it
				// away again, so the screen is as before when the next pass starts.
				p.screen.removeView(p.top());
			}
		});
		for (int i = 0; i < 4; i++) {
			p.screen.addView(new ChargeInputView(i, Charge.getInstance().getChannels()[0].getBeans()[0], "n", "o" + i,
					"olga", "1", 1, "", null));
			p.recharge("1", "2");
		}
		// The channel index given to each ChargeInputView becomes the plugin's card type as 0 to
		// 0, 1 to 2, 2 to 1 and 3 to 0, and appending in loop order gives "0210".
		assertEquals("0210", types.toString());
	}
}
