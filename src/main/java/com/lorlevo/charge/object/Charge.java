package com.lorlevo.charge.object;

import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.charge.view.ChargeInputView;
import com.lorlevo.view.GameScreen;
import com.lorlevo.view.InfoDialogView;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;

/**
 * The channels the server sent, and what choosing a card does.
 */
public class Charge {
	private static final Charge instance = new Charge();
	private RechargeCardBean[] channels;

	public static Charge getInstance() {
		return instance;
	}

	public RechargeCardBean[] getChannels() {
		return channels;
	}

	public void setChannels(RechargeCardBean[] channels) {
		this.channels = channels;
	}

	/**
	 * A card channel (types 1 to 3) opens the card input in place of the grid. Any other channel
	 * pays through the plug-in, with info as "serverId,cpId", and its answer is shown.
	 */
	public void toPay(ChargeChooseView view, final GameScreen parent, int channelIndex, RechargeCardBean channel,
			String name, CardInfoBean bean) {
		if (channel.getType() >= 1 && channel.getType() <= 3) {
			parent.removeView(view);
			parent.addView(new ChargeInputView(channelIndex, bean));
		} else {
			String account = GameMIDlet.getAccount();
			PluginFactory.getPlugin().pay(account + "_" + System.currentTimeMillis(), name, bean.getDesc(),
					bean.getGold(), bean.getPayNum(), account, "",
					GameMIDlet.getSetting("serverId") + "," + GameMIDlet.getSetting("cpId"),
					channel.getPayCallBackUrl(), new PluginCallBack() {
						public void success(String msg) {
							parent.addView(new InfoDialogView(msg));
						}

						public void fail(String msg) {
							parent.addView(new InfoDialogView(msg));
						}
					});
		}
	}
}
