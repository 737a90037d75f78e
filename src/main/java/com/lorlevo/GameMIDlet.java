/*
 * Starts the plug-in, logs in through it and, after the login, opens the game-server connection
 * and asks for the charge channels. Control runs through callbacks: init success calls login, and
 * login success stores the account, creates the GameNet, registers channelsHandler and sends the
 * request. The channels answer stores the list in Charge and adds a ChargeChooseView with tab 0
 * focused. Account and GameNet are static so other classes read them through the getters, and
 * lifecycle and key calls are passed on to the plug-in.
 */
package com.lorlevo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.codeSmith.EventHandlerManager;
import com.common.controller.recharge.ChannelsResponse;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.GameNet;
import com.lorlevo.view.GameScreen;
import com.lorlevo.view.InfoDialogView;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInputFactory;

import java.io.IOException;

/**
 * The launcher: starts the plug-in and logs in; after the login it connects to the game server,
 * asks for the charge channels and opens the charge screen.
 */
public class GameMIDlet extends Activity {
	/**
	 * Set on each successful login; null until then.
	 */
	private static GameNet gameNet;
	private static String account;
	private GameScreen screen;

	/**
	 * Registered before connecting so it is in place when the channels answer arrives.
	 */
	private final ClientEventHandler channelsHandler = new ClientEventHandler() {
		public void onRechargeGetChannelsRes(ChannelsResponse res) {
			// The handler removes itself, so a later channels answer adds no second choose view;
			// this works during dispatch because handle iterates over a copy.
			EventHandlerManager.getInstance().removeHandler(this);
			Charge.getInstance().setChannels(res.getChannels());
			screen.addView(new ChargeChooseView(0));
		}
	};

	public static String getGroupPath() {
		return "/group/";
	}

	public static String getUiPath() {
		return "/ui/";
	}

	public static String getLanguagePath() {
		return "/language/";
	}

	public static GameNet getGameNet() {
		return gameNet;
	}

	/**
	 * The logged-in player's account: the PUID the login gave.
	 */
	public static String getAccount() {
		return account;
	}

	/**
	 * A setting of /game.properties; a system property "game." + key takes its place.
	 */
	public static String getSetting(String key) {
		try {
			// The system property wins when set: with -Dgame.port=5000, getSetting("port") returns
			// "5000" whatever the file says. The file is loaded on every call, even when the
			// property is set, so a missing file raises IllegalStateException either way.
			return System.getProperty("game." + key, Properties.create("/game.properties", "UTF-8").getProperties(key));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen must exist before the plug-in starts, since both callbacks add views to it.
		screen = new GameScreen(this);
		setContentView(screen);
		// TextInputFactory.getTextInput returns null until this runs.
		TextInputFactory.create(this);
		PluginFactory.create(this);
		PluginFactory.getPlugin().init(new PluginCallBack() {
			public void success(String msg) {
				login();
			}

			public void fail(String msg) {
				screen.addView(new InfoDialogView(msg));
			}
		});
	}

	private void login() {
		PluginFactory.getPlugin().login(new PluginCallBack() {
			// The handler is added first, then connect and the request are queued on GameNet's
			// single sender thread, so the request is written only after the socket opens.
			public void success(String puid) {
				account = puid;
				gameNet = new GameNet();
				EventHandlerManager.getInstance().addHandler(channelsHandler);
				// The port setting must be a decimal integer or parseInt throws
				// NumberFormatException.
				gameNet.connect(getSetting("host"), Integer.parseInt(getSetting("port")));
				gameNet.getFactory().recharge_getChannels(account);
			}

			public void fail(String reason) {
				screen.addView(new InfoDialogView(reason));
				// A failed login shows the reason and starts another login at once, for as long as
				// the plug-in reports failure.
				login();
			}
		});
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PluginFactory.getPlugin().onActivityResult(requestCode, resultCode, data);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The plug-in's answer decides whether the key is consumed; the activity's own key
		// handling is not called.
		return PluginFactory.getPlugin().onKeyDown(keyCode, event);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PluginFactory.getPlugin().onConfigurationChanged(newConfig);
	}

	protected void onDestroy() {
		// The plug-in is torn down before the activity.
		PluginFactory.getPlugin().onDestroy();
		super.onDestroy();
	}
}
