/*
 * Collects a prepaid card number and password for one chosen card amount and submits the recharge.
 * With the short constructor orderId stays null, and confirm sends the request through the game
 * network factory. The long constructor supplies order and account data, so confirm instead hands
 * the card to the platform plugin with its callback. A network handler, registered in init and
 * removed in release, reacts to the recharge reply by clearing the loading view and showing the
 * outcome. Cancel, success and channel changes each replace this view with a ChargeChooseView that
 * uses the same layout file.
 */
package com.lorlevo.charge.view;

import com.codeSmith.EventHandlerManager;
import com.common.controller.recharge.RechargeResponse;
import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lzlm.component.ButtonComponent;
import com.lzlm.component.Component;
import com.lzlm.component.TextComponent;
import com.lzlm.component.TextFieldComponent;
import com.lzlm.component.UI;
import com.lzlm.component.model.ButtonModel;
import com.lzlm.component.model.TextFieldModel;
import com.plugin.Plugin;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChargeInputView extends ChargeView implements ButtonModel,
		TextFieldModel {

	private final String LABEL_TEXT_DESC = "说明";
	private final String LABEL_BUTTON_CARD_NUM = "卡号";
	private final String LABEL_BUTTON_PASSWORD = "密码";
	private final String LABEL_BUTTON_CONFIRM = "确认";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_FIELD_DESC = "输入说明";
	/**
	 * Texts read from the localized properties in init; they stay null if loading fails.
	 */
	private String desc;
	private String successTip;
	private String cardTip;
	private String passwordTip;
	/**
	 * These start empty so the confirm checks and the button texts work before any input.
	 */
	private String cardNum = "";
	private String password = "";
	private String inputTip;
	private CardInfoBean bean;
	private String name;
	/**
	 * Set only by the long constructor; a null orderId selects the direct network request on
	 * confirm.
	 */
	private String orderId;
	private String accountName;
	private String serverId;
	private int cpId;
	private String token;
	private PluginCallBack back;
	/**
	 * Runs on the recharge reply. A get_ok() of 1 means the reply carries a result, and its
	 * success flag chooses between the success path and the server's failure text. Any other value
	 * shows the error message instead.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onRechargeRechargeRes(RechargeResponse res) {
			// The loading view added on confirm is removed only if it is still the current view.
			if(getParent().getCurrentView() instanceof LoadingView){
				getParent().removeView(getParent().getCurrentView());
			}
			if(res.get_ok()==1){
				if(res.getSuccess()){
					// This view is removed before the card list and the dialog are added, so the
					// success dialog is added last.
					getParent().removeView(getInstance());
					getParent().addView(new ChargeChooseView(initIndex,"charge_choose_cps.bin"));
					getParent().addView(new InfoDialogView(successTip));
				}else{
					getParent().addView(new InfoDialogView(res.getFailDesc()));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public ChargeInputView(int initIndex,CardInfoBean bean) {
		super("charge_choose_cps.bin", initIndex);
		this.bean = bean;
	}
	
	public ChargeInputView(int initIndex, CardInfoBean bean,String name,String orderId,String accountName,
			String serverId,int cpId, String token, PluginCallBack back) {
		this(initIndex,bean);
		this.name=name;
		this.orderId=orderId;
		this.accountName = accountName;
		this.serverId = serverId;
		this.cpId = cpId;
		this.token = token;
		this.back = back;
	}

	/**
	 * A failure while reading the properties is printed and leaves the texts null; the component
	 * models are attached either way.
	 */
	protected void init(UI ui, Hashtable images, int w, int h) {
		super.init(ui, images, w, h);
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-charge.properties", "utf-8");
			desc = TextUtil.replace(
					properties.getProperties("输入说明"), "${rmb}", String
							.valueOf(bean.getPayNum()));
			successTip = properties.getProperties("充值成功");
			cardTip = properties.getProperties("卡号提示");
			passwordTip = properties.getProperties("密码提示");
			
			inputTip = properties.getProperties("充值说明");
			// When the plugin reports customer-service info, it is appended after a "$" separator.
			if(PluginFactory.getPlugin().getCSInfo() != null){
			inputTip += ("$" + PluginFactory.getPlugin().getCSInfo());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_CARD_NUM))
		.setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_PASSWORD))
		.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DESC)).setModel(this);
		// The input-description field is optional in the layout and is only bound when present.
		if(ui.getComponent(LABEL_FIELD_DESC)!=null){
			((TextFieldComponent) ui.getComponent(LABEL_FIELD_DESC)).setModel(this);
		}
	
	}

	protected void release(){
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// Confirm checks the card number before the password, so an empty form shows only the
			// card-number tip.
			if (LABEL_BUTTON_CONFIRM.equals(button.getLabel())) {
				if (cardNum.length() == 0) {
					getParent().addView(new InfoDialogView(cardTip));
				} else if (password.length() == 0) {
					getParent().addView(new InfoDialogView(passwordTip));
				} else {
					// The loading view stays on top until the reply handler takes it off.
					getParent().addView(new LoadingView());
					if(orderId==null){
						GameMIDlet.getGameNet().getFactory().recharge_recharge(cardNum,password, channels[initIndex].getType(),bean.getPayNum());
					}else{
						// Map the channel type to the plugin's card type
						int type = Plugin.CARD_MOBILE;
						switch (channels[initIndex].getType())
						{
						// Worked mapping: 1 gives mobile, 2 gives unicom, 3 gives telecom, and any
						// other type falls back to mobile.
						case 1:type=Plugin.CARD_MOBILE;break;
						case 2:type=Plugin.CARD_UNICOM;break;
						case 3:type=Plugin.CARD_TELECOM;break;
						default:type=Plugin.CARD_MOBILE;break;
						}
						// serverId and cpId travel as one comma-joined value, for example "12,3".
						// The callback URL comes from the selected channel.
						PluginFactory.getPlugin().payByCard(type, cardNum, password, orderId, name, bean.getDesc(), bean.getGold(), bean.getPayNum(), accountName, token, serverId+","+cpId, channels[initIndex].getPayCallBackUrl(), back);
					}
				 }
			} else if (LABEL_BUTTON_CANCEL.equals(button.getLabel())) {
				// Cancel returns to the card list for the same channel index.
				getParent().removeView(getInstance());
				getParent().addView(new ChargeChooseView(initIndex,"charge_choose_cps.bin"));

			} else if (LABEL_BUTTON_CARD_NUM.equals(button.getLabel())) {
				// Each edit updates the stored text, and the listener detaches itself once input
				// ends. The current value seeds the editor, so reopening it keeps what was typed.
				final TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {

					public void onEndInput() {
						input.removeListener();
					}

					public void onInput(String text) {
						cardNum = text;
					}
				});
				input.toInput(0, 30, cardNum);
			} else if (LABEL_BUTTON_PASSWORD.equals(button.getLabel())) {
				final TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {

					public void onEndInput() {
						input.removeListener();
					}

					public void onInput(String text) {
						password = text;
					}
				});
				input.toInput(0, 30, password);
			}
		}
		super.touchAction(obj);
	}

	public void paintOnComponent(Component com, boolean selected, Graphics g,
			int x, int y, int w, int h) {
	}

	public String getText(TextComponent c) {
		if (LABEL_TEXT_DESC.equals(c.getLabel())) {
			return desc;
		} else {
			return super.getText(c);
		}
	}

	/**
	 * Switching channels is not handled in place: this view is replaced by a card list for the new
	 * index.
	 */
	protected void selectChannel(int index, RechargeCardBean channel) {
		getParent().removeView(getInstance());
		getParent().addView(new ChargeChooseView(index,"charge_choose_cps.bin"));
	}

	/**
	 * The buttons show the entered card number and password as plain text; other buttons get null.
	 */
	public String getButtonText(ButtonComponent c) {
		if (LABEL_BUTTON_CARD_NUM.equals(c.getLabel())) {
			return cardNum;
		} else if (LABEL_BUTTON_PASSWORD.equals(c.getLabel())) {
			return password;
		} else {
			return null;
		}
	}

	/**
	 * Only the description field gets text, the tip built in init.
	 */
	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_FIELD_DESC)) {
			return inputTip;
		}
		return null;
	}
}
