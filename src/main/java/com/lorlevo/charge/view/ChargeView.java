/*
 * Base for the charge screens. init takes the channel list from Charge, makes this view the text
 * model of each tab in the layout, and hides tabs past the channel count. A tap on a tab moves the
 * focus to it and calls selectChannel, which subclasses implement. Each tab label carries its
 * index after the prefix, and getText and touchAction parse it back.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.RechargeCardBean;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.view.GameView;
import com.lzlm.component.Component;
import com.lzlm.component.TextComponent;
import com.lzlm.component.UI;
import com.lzlm.component.model.TextModel;

import java.util.Hashtable;

/**
 * Base of the charge screens: the channel tabs ("渠道0", "渠道1", ... in the layout), each showing
 * its channel's name; a tap on one selects that channel.
 */
public abstract class ChargeView extends GameView implements TextModel {
	private final String LABEL_TAB = "渠道";
	protected RechargeCardBean[] channels;
	protected int initIndex;

	public ChargeView(String layout, int initIndex) {
		super(layout);
		this.initIndex = initIndex;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		super.init(ui, images, w, h);
		channels = Charge.getInstance().getChannels();
		TextComponent tab;
		// Tabs are probed as prefix+0, prefix+1, ... until a label is missing, so the layout sets
		// the tab count; with tabs 0 to 3 and two channels, tabs 2 and 3 are hidden.
		for (int i = 0; (tab = (TextComponent) ui.getComponent(LABEL_TAB + i)) != null; i++) {
			tab.setModel(this);
			tab.setVisiable(channels != null && i < channels.length);
		}
		// If no tab has this index, every tab loses focus.
		focusTab(initIndex);
	}

	private void focusTab(int index) {
		Component tab;
		for (int i = 0; (tab = ui.getComponent(LABEL_TAB + i)) != null; i++) {
			if (i == index) {
				tab.getFocused();
			} else {
				tab.loseFocused();
			}
		}
	}

	protected void touchAction(Object obj) {
		// Only components labelled with the tab prefix count as tabs; other touches are ignored.
		if (obj instanceof TextComponent && ((TextComponent) obj).getLabel().startsWith(LABEL_TAB)) {
			int index = tabIndex((TextComponent) obj);
			focusTab(index);
			selectChannel(index, channels[index]);
		}
	}

	public String getText(TextComponent c) {
		// The label picks the channel: the tab labelled prefix+"2" shows channels[2].getName().
		return channels[tabIndex(c)].getName();
	}

	private int tabIndex(Component tab) {
		// The text after the prefix is the index, so a label of prefix+"12" gives 12.
		return Integer.parseInt(tab.getLabel().substring(LABEL_TAB.length()));
	}

	protected abstract void selectChannel(int index, RechargeCardBean channel);
}
