/*
 * Shows the recharge cards of one payment channel as a paged grid of CardRow cells and starts
 * payment when a cell is tapped. The view is itself the grid and page model: selectChannel
 * rebuilds the rows, paintContent draws them, and getMaxPage and the selection getters report
 * paging and the last pressed cell. During init it registers a network handler and requests
 * first-charge status. The reply fills statusList, and each paint reapplies it to the rows;
 * release removes the handler again.
 */
package com.lorlevo.charge.view;

import com.codeSmith.EventHandlerManager;
import com.common.controller.recharge.FirstChargeStatusResponse;
import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lzlm.component.GridComponent;
import com.lzlm.component.PageComponent;
import com.lzlm.component.UI;
import com.lzlm.component.model.GridModel;
import com.lzlm.component.model.PageModel;
import com.lzlm.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChargeChooseView extends ChargeView implements GridModel,
		PageModel {

	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_COM_ICON = "图标";
	private GridComponent gridCom;
	private Grid grid;
	private CardRow[] rows;
	private int channelIndex;
	/**
	 * Per-card first-charge flags, indexed like rows. They are all false until the server replies,
	 * which leaves every marker visible.
	 */
	private boolean[] statusList = new boolean[7];
	public ChargeChooseView(int initIndex) {
		super("charge_choose.bin", initIndex);
	}
	
	public ChargeChooseView(int initIndex,String path) {
		super(path, initIndex);
	}

	/**
	 * Takes the first-charge status reply, replaces statusList and updates each row at once. It
	 * indexes rows by the same position, so it relies on selectChannel having built the rows.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onRechargeGetFirstChargeStatusRes(FirstChargeStatusResponse res) {
			statusList = res.getStatusList();
			for(int i = 0;i < statusList.length;i++){
				rows[i].setFirstChargeStatus(statusList[i]);
				System.out.println("充值卡返回:" + statusList[i]);
			}
		}
	};
	
	/**
	 * gridCom is assigned before super.init and before selectChannel, because selectChannel sizes
	 * each row from the grid's cell width and height. The first channel is selected only when
	 * channels exists and initIndex is in range. Otherwise rows stay null and the grid reports
	 * zero pages.
	 */
	protected void init(UI ui, Hashtable images, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom
				.getWidth());
		super.init(ui, images, w, h);
		if(channels!=null&&initIndex<channels.length){
			selectChannel(initIndex, channels[initIndex]);
		}
		// The status request goes out after the rows exist, so the reply handler has rows to
		// update.
		GameMIDlet.getGameNet().getFactory().recharge_getFirstChargeStatus();
	}

	protected void release(){
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Only cells that map to an existing row start a payment, and the row's gold text is passed as
	 * the item name. The parent touchAction runs in every case.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			if (index < rows.length) {
				RechargeCardBean channel = channels[channelIndex];
				CardInfoBean bean = rows[index].getBean();
				Charge.getInstance().toPay(this,this.getParent(), channelIndex, channel, rows[index].getName(), bean);
			}
		}
		super.touchAction(obj);
	}

	protected void pointerPressed(int x, int y) {
		// Pointer events go to the grid first with a zero origin, then to the base view.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * The last pressed cell is kept so getSelectedRow and getSelectedColumn can report it; both
	 * return -1 before any press.
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof Grid) {
			grid = (Grid) obj;
		}
		super.pressOn(obj);
	}

	public int getCurrentPage(PageComponent pageCom) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent pageCom) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent gridCom) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent gridCom) {
		return grid != null ? grid.getRow() : -1;
	}

	/**
	 * Pages are rows divided by cells per page, rounded up. For example, 7 rows in a 2 by 2 grid
	 * give 7 / 4 = 1 with remainder 3, so 2 pages.
	 */
	public int getMaxPage(GridComponent com) {
		int maxPage = 0;
		if (rows != null) {
			int size = gridCom.getRow() * gridCom.getColumn();
			maxPage = rows.length % size == 0 ? rows.length / size : rows.length
					/ size + 1;
		}
		return maxPage;
	}

	public void paintContent(GridComponent gridCom, Graphics g, int page,
			int row, int column, boolean selected, int x, int y, int w, int h) {
		int index = GridUtil.getIndex(gridCom, page, row, column);
		// Cells past the last row on the final page draw nothing.
		if (rows != null && index < rows.length) {
			rows[index].paint(g, x, y, selected);
			// Reapplying the status on each paint keeps the marker in step with the latest reply.
			rows[index].setFirstChargeStatus(statusList[index]);
		}
	}

	/**
	 * Builds exactly seven rows from the channel's first seven beans, so the channel must supply
	 * at least seven. Each row is sized to one grid cell.
	 */
	protected void selectChannel(int index, RechargeCardBean channel) {
		channelIndex = index;
		CardInfoBean[] beans = channel.getBeans();
		rows = new CardRow[7];
		for (int i = 0; i < 7; i++) {
			rows[i] = new CardRow(beans[i]);
			rows[i].init(gridCom.getGridWidth(), gridCom.getGridHeight(), getImages());
		}
		gridCom.reset();
	}
}
