/*
 * Owns the socket to the game server. connect and send both run on one single-thread executor, so
 * writes keep call order and a send made before the socket opens waits for connect; if connect
 * fails, out stays null and later sends are dropped. After connecting, run reads lines on a new
 * thread, parses each body with Gson into the class registered for its name, and posts it to the
 * main looper for EventHandlerManager. Requests are built by RequestFactory, which calls back into
 * send.
 */
package com.lorlevo.net;

import android.os.Handler;
import android.os.Looper;

import com.codeSmith.EventHandlerManager;
import com.common.controller.recharge.ChannelsResponse;
import com.common.controller.recharge.FirstChargeStatusResponse;
import com.common.controller.recharge.RechargeResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The connection to the game server: a line for each message, its name, a space and its JSON
 * (a request's arguments, or an answer). Sent in order on a thread of their own; answers read on
 * another and handed to EventHandlerManager on the main thread.
 */
public class GameNet implements Runnable {
	/**
	 * Maps each answer name, which matches its request name, to the class Gson parses it into.
	 */
	private static final Hashtable<String, Class<?>> ANSWERS = new Hashtable<>();

	static {
		ANSWERS.put(RequestFactory.GET_CHANNELS, ChannelsResponse.class);
		ANSWERS.put(RequestFactory.GET_FIRST_CHARGE_STATUS, FirstChargeStatusResponse.class);
		ANSWERS.put(RequestFactory.RECHARGE, RechargeResponse.class);
	}

	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	/**
	 * Answers are handed on to the main thread, where views may be changed.
	 */
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Gson gson = new Gson();
	private final RequestFactory factory = new RequestFactory(this);
	private Socket socket;
	private PrintWriter out;

	public RequestFactory getFactory() {
		return factory;
	}

	public void connect(final String host, final int port) {
		sender.execute(() -> {
			try {
				socket = new Socket(host, port);
				// Auto-flush is on, so each println goes out at once.
				out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
				// The reader starts only after the socket opens, so run always has one.
				new Thread(this).start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
	}

	void send(String name, Object... args) {
		// The arguments become one JSON array: send("recharge_getChannels", "p1") writes
		// recharge_getChannels ["p1"], and no arguments give [].
		final String line = name + " " + gson.toJson(args);
		sender.execute(() -> {
			if (out != null) {
				out.println(line);
			}
		});
	}

	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// Reads until the server closes the stream; an IOException ends the thread.
			for (String line; (line = in.readLine()) != null;) {
				int space = line.indexOf(' ');
				// The name is the text before the first space and the body everything after it; a
				// line with no space makes substring(0, -1) throw, which is not caught here.
				final Object res = gson.fromJson(line.substring(space + 1), ANSWERS.get(line.substring(0, space)));
				// res is final so the lambda can capture it; answers are handled on the main
				// looper in arrival order.
				main.post(() -> EventHandlerManager.getInstance().handle(res));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
