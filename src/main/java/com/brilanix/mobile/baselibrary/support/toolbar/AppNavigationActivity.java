/*
 * Base activity that lays out a screen in one of three ways: the plain layout, the layout wrapped
 * with a toolbar by ToolBarHelper, or that wrapped layout placed inside a drawer layout whose left
 * drawer can hold a subclass's fragment. setCustonContentView picks the mode by style, and
 * subclasses feed it by overriding getToolbarLayoutId and getDrwableFragement. The drawer controls
 * act only after setDrawerLayoutContentView has stored drawerLayout, and do nothing before that.
 */
package com.brilanix.mobile.baselibrary.support.toolbar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brilanix.mobile.baselibrary.R;
import com.brilanix.mobile.baselibrary.support.ActivitySupport;

public abstract class AppNavigationActivity extends ActivitySupport implements View.OnClickListener {
    /**
     * Style codes 0 to 2 match the cases handled by setCustonContentView.
     */
    public static int STYLE_CONTETN_NORAML = 0;
    public static int STYLE_CONTETN_TOOLBAR = 1;
    public static int STYLE_CONTETN_TOOLBARANDDRAWER = 2;

    /**
     * Drawer sides accepted by openMenu and closeMenu.
     */
    public static int POSITION_LEFT_DRAWERLAYOUT = 1;
    public static int POSITION_RIGHT_DRAWERLAYOUT = 2;

    private ToolBarHelper mToolBarHelper;

    private DrawerLayout drawerLayout;

    private LinearLayout contentLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the layout into a frame together with the toolbar layout; passing the helper's
        // frame as a View then selects the View overload of setContentView, not this int override.
        mToolBarHelper = new ToolBarHelper(this, layoutResID, getToolbarLayoutId());
        setContentView(mToolBarHelper.getContentView());
    }

    /**
     * Returning 0 makes ToolBarHelper inflate no toolbar; subclasses override this to supply a
     * toolbar layout.
     */
    public int getToolbarLayoutId() {
        return 0;
    }

    public void setDrawerLayoutContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View mainView = inflater.inflate(R.layout.main_drawer, null);
        drawerLayout = (DrawerLayout) mainView.findViewById(R.id.drawer_layout);
        contentLayout = (LinearLayout) mainView.findViewById(R.id.content_frame);
        // The helper's frame is built first, then the drawer fragment is committed, then the frame
        // is added to content_frame at full size.
        mToolBarHelper = new ToolBarHelper(this, layoutResID, getToolbarLayoutId());
        createDrawableMenu();
        contentLayout.addView(mToolBarHelper.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(drawerLayout);
    }

    /**
     * create drawable menu view
     */
    public void createDrawableMenu() {

        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        // Only a subclass that overrides getDrwableFragement puts a fragment into left_drawer; the
        // default null leaves it empty and commits nothing.
        if (getDrwableFragement() != null) {
            t.replace(R.id.left_drawer, getDrwableFragement());
            t.commit();
        }
    }

    /**
     * 抽屉菜单显示的fragement
     */
    public Fragment getDrwableFragement() {
        return null;
    }

    /**
     * customer custom content view
     *
     * @param style    from STYLE_CONTETN_NORAML to  STYLE_CONTETN_TOOLBARANDDRAWER
     * @param layoutId content view layoutId
     */
    public void setCustonContentView(int style, int layoutId) {
        // Styles outside 0 to 2 throw here, so the default case is never reached; for example,
        // style 3 fails before the switch.
        if (style > 2 || style < 0) {
            throw new IllegalArgumentException("style must from 0 to 2");
        }
        switch (style) {
            case 0:
                // Calling super skips the toolbar wrapping and shows the bare layout.
                super.setContentView(layoutId);
                break;
            case 1:
                setContentView(layoutId);
                break;
            case 2:
                setDrawerLayoutContentView(layoutId);
                break;
            default:
                break;
        }
    }

    /**
     * 禁止手势滑动
     */
    public void notAllowSwipMenu() {
        // drawerLayout is set only by setDrawerLayoutContentView, so before that this does
        // nothing.
        if (null != drawerLayout) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * 允许手势滑动
     */
    public void allowSwipMenu() {
        if (null != drawerLayout) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * 抽屉菜单是否显示
     */
    public boolean drawerLayouShowing() {
        // True while the left or the right drawer is open.
        return drawerLayout == null ? false
                : drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    /**
     * 关闭抽屉菜单
     */
    public void closeMenu(int position) {
        if (null != drawerLayout) {
            if (position == POSITION_LEFT_DRAWERLAYOUT) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else if (position == POSITION_RIGHT_DRAWERLAYOUT) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
            // This runs for any position, so even a value other than 1 or 2 still closes every
            // open drawer.
            drawerLayout.closeDrawers();
        }
    }

    /**
     * 打开抽屉菜单
     */
    public void openMenu(int position) {
        if (null != drawerLayout) {
            // Positions other than 1 or 2 open nothing.
            if (position == POSITION_LEFT_DRAWERLAYOUT) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else if (position == POSITION_RIGHT_DRAWERLAYOUT) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }


}
