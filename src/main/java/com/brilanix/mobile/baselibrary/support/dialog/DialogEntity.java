/*
 * Menu item holding one string resource id, used both as the label and as the tag passed back on
 * tap.
 */
package com.brilanix.mobile.baselibrary.support.dialog;

/**
 * DialogMenu的菜单项：字符串资源id，既是显示文字也是标记
 */
public class DialogEntity {

    private int menuTAG;

    public DialogEntity(int strResouseId) {
        this.menuTAG = strResouseId;
    }

    public int getMenuTAG() {
        return menuTAG;
    }
}
