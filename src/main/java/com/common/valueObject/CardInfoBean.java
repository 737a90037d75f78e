package com.common.valueObject;

/**
 * One card of a channel, as the game server sends it.
 */
public class CardInfoBean {
	private int payNum;
	private int gold;
	private boolean hotSale;
	private String desc;

	public int getPayNum() {
		return payNum;
	}

	public int getGold() {
		return gold;
	}

	public boolean isHotSale() {
		return hotSale;
	}

	public String getDesc() {
		return desc;
	}
}
