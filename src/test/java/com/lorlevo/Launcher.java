package com.lorlevo;

import com.lorlevo.view.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: Robolectric hosts the game. Logs in with -Daccount, then plays
 * -Dtaps, steps apart by spaces: "x,y" taps, "x,y>x2,y2" drags, "=text" types in the input dialog.
 * Saves the screen after each step under target/ and prints it with any Android dialog showing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void play() throws Exception {
		Player player = Player.start();
		show(player, "start");
		player.login(System.getProperty("account", ""));
		show(player, "login");
		String[] steps = System.getProperty("taps", "").trim().split("\\s+");
		for (int i = 0; i < steps.length && steps[i].length() > 0; i++) {
			String[] p = steps[i].split("[,>]");
			if (steps[i].startsWith("=")) {
				player.type(steps[i].substring(1));
			} else if (p.length == 4) {
				player.drag(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
			} else {
				player.tap(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
			}
			Player.waitFor(() -> !(player.top() instanceof LoadingView));
			show(player, "step" + (i + 1));
		}
	}

	private static void show(Player player, String name) throws Exception {
		Player.settle();
		String dialog = Player.dialogText();
		System.out.println(name + ": " + player.shot(name) + (dialog == null ? "" : "  dialog: " + dialog));
	}
}
