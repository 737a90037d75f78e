/*
 * Builds and draws one selectable row of the recharge card list for a single card bean. After
 * construction, init must run before getHeight, paint or setFirstChargeStatus, because it loads
 * the row layout, the amount icon and the localized gold and price texts. The text and icon models
 * read those at paint time. The owning grid calls paint for each visible cell and toggles the
 * first-charge marker through setFirstChargeStatus.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.CardInfoBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lzlm.component.ClipComponent;
import com.lzlm.component.Component;
import com.lzlm.component.TextComponent;
import com.lzlm.component.UI;
import com.lzlm.component.model.ComponentModel;
import com.lzlm.component.model.TextModel;
import com.ssj.animation.Animation;
import com.ssj.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CardRow {
	/**
	 * Labels of components inside the row layout file; getComponent looks them up by these exact
	 * names.
	 */
	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_GOLD = "游戏币";
	 private final String LABEL_TEXT_RMB = "人民币";
	private final String LABEL_FIELD_DESC = "说明";
	private final String LABEL_COM_HOT = "热卖";
	private final String LABEL_COM_ICON = "图标";
	private final String LABEL_COM_SHOUCHONG = "首冲";
	
	private Component rowComponent;
	
	/**
	 * Localized texts built in init; gold is also what getName returns.
	 */
	private String gold;
	private String rmb;
	private CardInfoBean bean;
	
	private UI ui;
	
	private Animation icon;
	
	public CardRow(CardInfoBean bean) {
		this.bean = bean;
	}

	public CardInfoBean getBean() {
		return bean;
	}
	
	public String getName() {
		return gold;
	}

	// Maps the pay amount to the suffix of the matching charge icon animation
	private String getIconSuffix(){
		int value = bean.getPayNum();
		String retValue;
		// Worked values: 8 gives "10", 30 gives "50", 300 gives "300" and 500 gives "301". An
		// amount of zero or below skips the first test and lands in the "50" bucket.
		if(value>0&&value<=10){
			retValue = "10";
		}else if(value<=50){
			retValue = "50";
		}else if(value<=100){
			retValue = "100";
		}else if(value<=300){
			retValue = "300";
		}else{
			retValue = "301";
		}
		
		return retValue;
	}
	/**
	 * The marker is shown when b is false and hidden when b is true, so a true status turns it
	 * off.
	 */
	public void setFirstChargeStatus(boolean b){
		ui.getComponent(LABEL_COM_SHOUCHONG).setVisiable(!b);
	}
	/**
	 * Loads everything the row draws; w and h are the grid cell size and stretch the row component
	 * to fill it. An IOException is printed and ends the rest of the setup, so fields assigned
	 * after that point stay unset.
	 */
	public void init(int w, int h, Hashtable images) {
		try {
		AnimationGroupData iconData = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
			StringBuffer goldIconName = new StringBuffer();
			goldIconName.append("充值图标_").append(getIconSuffix());
			int index = iconData.getAnimationIndex(goldIconName.toString());
			// When the group has no icon for this amount, the smallest-amount icon is used
			// instead.
			if(index==-1){
				index = iconData.getAnimationIndex("充值图标_10");
				}
			 icon = new Animation(index,iconData, images);
			LoadUtil.loadAnimationResources(icon, images);
		 ui =new UI(GameMIDlet.getUiPath()+"charge_choose_row.bin", images,PixelFontUtil.getBuffer());
		LoadUtil.loadUIResources(ui, images);
		
		Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-charge.properties", "UTF-8");
		// The placeholders in the localized templates are replaced with the bean's gold amount and
		// pay amount.
		gold = TextUtil.replace(properties.getProperties("充值名称"), "${gold}", String.valueOf(bean.getGold()));
		rmb = TextUtil.replace(properties.getProperties("充值面值"), "${rmb}", String.valueOf(bean.getPayNum()));
		
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(w);
			rowComponent.setAllHeight(h);

			// One shared model feeds both text components and tells them apart by label; any other
			// label gets null.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent c) {
					if (LABEL_TEXT_GOLD.equals(c.getLabel())) {
						StringBuffer strBuff = new StringBuffer();
						strBuff.append("獲得").append(gold);
						return strBuff.toString();
					} else if (LABEL_TEXT_RMB.equals(c.getLabel())) {
						return rmb;
					}
					return null;

				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_RMB)).setModel(textModel);
			
			// The icon component only supplies the area; the icon animation is drawn at its
			// top-left corner.
			ComponentModel clipComModel = new ComponentModel (){

				public void paintContent(Component com, boolean onFocused,
						Graphics g, int x, int y, int w, int h) {
					icon.paint(g,x,y,Graphics.TOP|Graphics.LEFT);
					
				}
				
			};
			((ClipComponent)ui.getComponent(LABEL_COM_ICON)).setModel(clipComModel);
			
			ui.getComponent(LABEL_COM_HOT).setVisiable(bean.isHotSale());
			ui.getComponent(LABEL_COM_HOT).setVisiable(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * Selected rows take focus state before painting. The offset passed on is shifted by the
	 * component's own position in the layout, so a component at (5, 8) painted at (100, 200)
	 * receives (95, 192).
	 */
	public void paint(Graphics g, int x, int y, boolean selected) {
		if (selected) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
