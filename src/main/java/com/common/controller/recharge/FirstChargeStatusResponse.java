package com.common.controller.recharge;

public class FirstChargeStatusResponse {
	/**
	 * One flag for each of the seven card places: true when the player has recharged it before.
	 */
	private boolean[] statusList;

	public boolean[] getStatusList() {
		return statusList;
	}
}
