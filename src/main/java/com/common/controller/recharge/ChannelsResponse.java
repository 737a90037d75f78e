/*
 * The channels answer; GameNet's Gson fills the array from its JSON.
 */
package com.common.controller.recharge;

import com.common.valueObject.RechargeCardBean;

public class ChannelsResponse {
	private RechargeCardBean[] channels;

	public RechargeCardBean[] getChannels() {
		return channels;
	}
}
