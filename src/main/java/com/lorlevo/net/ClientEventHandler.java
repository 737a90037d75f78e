package com.lorlevo.net;

import com.common.controller.recharge.ChannelsResponse;
import com.common.controller.recharge.FirstChargeStatusResponse;
import com.common.controller.recharge.RechargeResponse;

/**
 * One method for each answer of the game server; a handler overrides those it wants.
 */
public class ClientEventHandler {
	public void onRechargeGetChannelsRes(ChannelsResponse res) {
	}

	public void onRechargeGetFirstChargeStatusRes(FirstChargeStatusResponse res) {
	}

	public void onRechargeRechargeRes(RechargeResponse res) {
	}
}
