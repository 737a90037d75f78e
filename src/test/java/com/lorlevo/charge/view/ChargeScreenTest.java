/*
 * Checks the card grid shown after login: pixel colours at fixed points, paging by horizontal
 * drags, which taps open ChargeInputView, and how typed text reaches the card-number button.
 * iconFollowsTheAmount paints single CardRow cells off screen and fixes the colour for each amount
 * range, and the screen tests expect those same colours where GameServer's card amounts are drawn.
 */
package com.lorlevo.charge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.gson.Gson;
import com.common.valueObject.CardInfoBean;
import com.lorlevo.Player;
import com.lorlevo.util.CanvasGraphics;
import com.lorlevo.util.PixelFontUtil;
import com.lzlm.component.ButtonComponent;
import com.lzlm.component.UI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class ChargeScreenTest {
	@Test
	public void chargeScreenDrawsTheCards() throws Exception {
		Bitmap screen = Player.start().login("erin").draw();
		// 0xFF9E9E9E and 0xFF4FC3F7 are the colours iconFollowsTheAmount expects for 10 and for 11
		// to 50; 10 and 20 are GameServer's first two card amounts.
		assertEquals(0xFF9E9E9E, screen.getPixel(80, 66));
		assertEquals(0xFFC62828, screen.getPixel(20, 56));
		assertEquals(0xFF4FC3F7, screen.getPixel(230, 66));
	}

	@Test
	public void dragMovesTheGridOnePageAndTheIndicatorFollows() throws Exception {
		Player p = Player.start().login("frank");
		ChargeChooseView view = (ChargeChooseView) p.top();
		// One leftward drag is expected to move one page forward, and getPageNum reports 2 pages,
		// so page 1 is the last.
		p.drag(250, 200, 50, 200);
		assertEquals(1, view.getCurrentPage(null));
		assertEquals(2, view.getPageNum(null));
		// A second leftward drag on the last page leaves the page at 1 and does not go past it.
		p.drag(250, 200, 50, 200);
		assertEquals(1, view.getCurrentPage(null));
		p.drag(50, 200, 250, 200);
		assertEquals(0, view.getCurrentPage(null));
		// Drags only change the page; the same view stays on top.
		assertTrue(p.top() == view);
	}

	@Test
	public void tapPastTheLastCardDoesNothing() throws Exception {
		Player p = Player.start().login("gina");
		ChargeChooseView view = (ChargeChooseView) p.top();
		p.drag(250, 200, 50, 200);
		// On the last page the tap at (235, 299) is expected to hit no card, so nothing opens,
		// while (85, 299), at the same height, still opens ChargeInputView.
		p.tap(235, 299);
		assertTrue(p.top() == view);
		p.tap(85, 299);
		assertTrue(p.top() instanceof ChargeInputView);
	}

	@Test
	public void typingReachesTheCardButton() throws Exception {
		Player p = Player.start().login("hank");
		p.tap(85, 129);
		p.tap(160, 313);
		p.type("8888");
		// A separate UI is read from the layout only to get a ButtonComponent labelled 卡号; the
		// view is expected to answer with the typed digits for that component even though it is
		// not the one on screen.
		UI ui = new UI("/ui/charge_choose_cps.bin", new Hashtable(), PixelFontUtil.getBuffer());
		assertEquals("8888", ((ChargeInputView) p.top()).getButtonText((ButtonComponent) ui.getComponent("卡号")));
	}

	@Test
	public void iconFollowsTheAmount() throws Exception {
		// The amounts sit in pairs on either side of a range edge: 10 and 11, 50 and 51, 100 and
		// 101, 300 and 301. So 11 and 50 share 0xFF4FC3F7 while 51 moves to 0xFF66BB6A, and 0 is
		// expected to get the 11-to-50 colour rather than the one for 10.
		int[] amounts = { 10, 11, 50, 51, 100, 101, 300, 301, 0 };
		int[] colors = { 0xFF9E9E9E, 0xFF4FC3F7, 0xFF4FC3F7, 0xFF66BB6A, 0xFF66BB6A, 0xFFFFB300, 0xFFFFB300, 0xFFAB47BC, 0xFF4FC3F7 };
		Hashtable images = new Hashtable();
		for (int i = 0; i < amounts.length; i++) {
			// Gson reads the unquoted payNum key leniently, so each bean is built from that amount
			// alone; the bitmap is the 150 by 120 given to init, and its pixel at (75, 24) is the
			// one compared.
			CardRow row = new CardRow(new Gson().fromJson("{payNum:" + amounts[i] + "}", CardInfoBean.class));
			row.init(150, 120, images);
			Bitmap bitmap = Bitmap.createBitmap(150, 120, Bitmap.Config.ARGB_8888);
			row.paint(new CanvasGraphics(new Canvas(bitmap)), 0, 0, false);
			assertEquals("payNum " + amounts[i], colors[i], bitmap.getPixel(75, 24));
		}
	}
}
