/*
 * Holds an image resource id, a label String and an int tag, with three constructors that each
 * fill a different subset of them.
 */
package com.brilanix.mobile.drummond_doctor.core.bean;

import android.content.Context;

public class DialogItem {

	/**
	 * Starts at -1 and keeps that value under the two constructors that take no image argument.
	 */
	private int menuIMG = -1;

	private String menuNAME = "";
	
	private int menuTAG = -1;

	public DialogItem(int menuIMG, String menuNAME, int menuTAG) {
		this.menuIMG = menuIMG;
		this.menuNAME = menuNAME;
		this.menuTAG = menuTAG;
	}
	/**
	 * Reads the label from string resources and reuses the same id as the tag, so an id of 42
	 * gives menuTAG 42; an id that does not resolve makes getString throw
	 * Resources.NotFoundException.
	 */
	public DialogItem(Context ctx, int strResouseId) {
		this.menuNAME = ctx.getResources().getString(strResouseId);
		this.menuTAG = strResouseId;
	}
	
	public DialogItem(String menuNAME, int menuTAG) {
		this.menuNAME = menuNAME;
		this.menuTAG = menuTAG;
	}

	public int getMenuIMG() {
		return menuIMG;
	}

	public void setMenuIMG(int menuIMG) {
		this.menuIMG = menuIMG;
	}

	public String getMenuNAME() {
		return menuNAME;
	}

	public void setMenuNAME(String menuNAME) {
		this.menuNAME = menuNAME;
	}

	public int getMenuTAG() {
		return menuTAG;
	}

	public void setMenuTAG(int menuTAG) {
		this.menuTAG = menuTAG;
	}

	@Override
	public String toString() {
		return "LeftMenuFMEntity [menuIMG=" + menuIMG + ", menuNAME="
				+ menuNAME + ", menuTAG=" + menuTAG + "]";
	}

}
