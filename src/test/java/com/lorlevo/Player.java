package com.lorlevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlevo.server.GameServer;
import com.lorlevo.view.GameScreen;
import com.lorlevo.view.GameView;
import com.lorlevo.view.LoadingView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Plays the game under Robolectric as a player would, against the stand-in game server on
 * loopback: used by the tests and by the Launcher.
 */
public class Player {
	private static GameServer server;
	public final GameMIDlet activity;
	public final GameScreen screen;

	private Player(GameMIDlet activity) {
		this.activity = activity;
		this.screen = (GameScreen) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static Player start() throws IOException {
		if (server == null) {
			server = new GameServer(0);
		}
		System.setProperty("game.port", String.valueOf(server.getPort()));
		Player player = new Player(Robolectric.buildActivity(GameMIDlet.class).setup().get());
		settle();
		return player;
	}

	/** Types the account in the login dialog, logs in and waits for the charge screen. */
	public Player login(String account) {
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		find(dialog, EditText.class).setText(account);
		find(dialog, Button.class).performClick();
		waitFor(() -> top() != null && top().getClass().getSimpleName().startsWith("Charge"));
		return this;
	}

	public GameView top() {
		return screen.getCurrentView();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	public void drag(int x, int y, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x + (toX - x) * i / 4, y + (toY - y) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
		settle();
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** On the card input: types the card number and password, confirms and waits for the answer. */
	public void recharge(String card, String password) {
		tap(160, 313);
		type(card);
		tap(160, 347);
		type(password);
		tap(82, 381);
		waitFor(() -> !(top() instanceof LoadingView));
	}

	/** Types the text in the showing input dialog and presses its OK button. */
	public void type(String text) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** The game screen with the Android dialog showing over it, if any. */
	public Bitmap draw() {
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLACK);
		screen.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View view = dialog.getWindow().getDecorView();
			canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
			view.draw(canvas);
		}
		return bitmap;
	}

	public String shot(String name) throws IOException {
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			draw().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getAbsolutePath();
	}

	/** The texts of the Android dialog now showing, or null when none shows. */
	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : null;
	}

	private static String texts(View view) {
		String text = view instanceof TextView ? "[" + ((TextView) view).getText() + "]" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += texts(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs the main thread's work until the condition holds, for two seconds at most. */
	public static boolean waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			settle();
		}
		return condition.getAsBoolean();
	}

	/** Runs the main thread's work, giving the server's answers time to come. */
	public static void settle() {
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
