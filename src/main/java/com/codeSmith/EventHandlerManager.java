package com.codeSmith;

import com.common.controller.recharge.ChannelsResponse;
import com.common.controller.recharge.FirstChargeStatusResponse;
import com.common.controller.recharge.RechargeResponse;
import com.lorlevo.net.ClientEventHandler;

import java.util.Vector;

/**
 * Hands each answer of the game server to every handler added, on the main thread.
 */
public class EventHandlerManager {
	private static final EventHandlerManager instance = new EventHandlerManager();
	private final Vector<ClientEventHandler> handlers = new Vector<>();

	public static EventHandlerManager getInstance() {
		return instance;
	}

	public void addHandler(ClientEventHandler handler) {
		handlers.add(handler);
	}

	public void removeHandler(ClientEventHandler handler) {
		handlers.remove(handler);
	}

	/**
	 * Goes over a copy, so a handler may add or remove handlers while it is called.
	 */
	public void handle(Object res) {
		for (ClientEventHandler handler : new Vector<>(handlers)) {
			if (res instanceof ChannelsResponse) {
				handler.onRechargeGetChannelsRes((ChannelsResponse) res);
			} else if (res instanceof FirstChargeStatusResponse) {
				handler.onRechargeGetFirstChargeStatusRes((FirstChargeStatusResponse) res);
			} else if (res instanceof RechargeResponse) {
				handler.onRechargeRechargeRes((RechargeResponse) res);
			}
		}
	}
}
