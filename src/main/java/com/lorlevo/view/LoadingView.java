package com.lorlevo.view;

/**
 * Covers the screen while the game waits for the server.
 */
public class LoadingView extends GameView {
	public LoadingView() {
		super("loading.bin");
	}
}
