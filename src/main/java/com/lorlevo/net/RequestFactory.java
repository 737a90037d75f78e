/*
 * Turns each request into a GameNet send under a fixed name, which GameNet also uses to pick the
 * answer's class. Arguments go out as a JSON array in parameter order;
 * recharge_getFirstChargeStatus sends an empty one.
 */
package com.lorlevo.net;

/**
 * The requests the game sends; each answer comes back under the same name.
 */
public class RequestFactory {
	static final String GET_CHANNELS = "recharge_getChannels";
	static final String GET_FIRST_CHARGE_STATUS = "recharge_getFirstChargeStatus";
	static final String RECHARGE = "recharge_recharge";
	private final GameNet net;

	RequestFactory(GameNet net) {
		this.net = net;
	}

	public void recharge_getChannels(String account) {
		net.send(GET_CHANNELS, account);
	}

	public void recharge_getFirstChargeStatus() {
		net.send(GET_FIRST_CHARGE_STATUS);
	}

	public void recharge_recharge(String card, String password, int type, int payNum) {
		net.send(RECHARGE, card, password, type, payNum);
	}
}
