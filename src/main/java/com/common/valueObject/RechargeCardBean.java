package com.common.valueObject;

/**
 * A charge channel and its cards. Types 1 to 3 are recharge-card channels; others pay through the
 * platform plug-in.
 */
public class RechargeCardBean {
	private String name;
	private int type;
	private String payCallBackUrl;
	private CardInfoBean[] beans;

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getPayCallBackUrl() {
		return payCallBackUrl;
	}

	public CardInfoBean[] getBeans() {
		return beans;
	}
}
