/*
 * Base activity that applies a tinted translucent status bar, builds its content from subclass
 * hooks and implements BaseView, so a presenter can drive a loading dialog. onCreate sets the
 * status bar and takes the presenter from getChildPresenter. If getLayoutId is non-zero, it then
 * sets the content, binds views with ButterKnife and calls initView, initListener and initData in
 * that order. showLoading and refreshView show and dismiss one shared dialog only for first
 * requests, and actionExitCode sends the user to LoginActivity. The remaining BaseView callbacks
 * do nothing until a subclass overrides them.
 */
package com.brilanix.mobile.drummond_doctor.base.baseView;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.toolbar.AppNavigationActivity;
import com.brilanix.mobile.baselibrary.support.utils.DialogUtil;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;
import com.brilanix.mobile.drummond_doctor.utils.SystemBarTintManager;

import java.util.List;
import java.util.Map;

/**
 * Activity super class for unified change of the status bar to match
 * 4.4+ Android transparency UI.
 * it implement BaseView
 */

public class BaseActivity<T extends BasePresenter> extends AppNavigationActivity
        implements View.OnClickListener, BaseView {

    /**
     * Loading dialog created on the first FRIST request and reused after that.
     */
    private Dialog dialog;
    /**
     * The subclass's presenter; it stays null when getChildPresenter is not overridden.
     */
    protected T mPresenter;

    protected Map<String, String> params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive();
        // 设置presenter

        if (getChildPresenter() != null) {
            // getChildPresenter is called twice when non-null and the second result is kept, so an
            // override that builds a new presenter on each call creates two.
            mPresenter = getChildPresenter();
        }
        // The presenter is assigned before this point, so the init hooks can use it. A subclass
        // that keeps the default 0 gets no content view, no binding and none of the three hooks.
        if (getLayoutId() != 0) {
            setCustonContentView(getLayoutStyle(), getLayoutId());
            ButterKnife.bind(this);
            initView();
            initListener();
            initData();
        }

    }

    /**
     * 设置沉浸效果
     */
    public void setImmersive() {
        // 兼容4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs only on API 19 and above; older devices keep the default status bar.
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.actionBarColor);
        }

    }

    /**
     * 设置沉浸效果
     *
     * @param on 是否开启
     */
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets just the translucent-status bit and AND with its complement clears only that
            // bit, leaving other window flags unchanged. setAttributes then applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * 注册View
     */
    public void initView() {
    }

    /**
     * 注册监听器
     */
    public void initListener() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still showing would leak its window with this activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Releases the view bindings made in onCreate.
        ButterKnife.unbind(this);
    }

    /**
     * 获取当前布局文件
     *
     * @return 当前布局文件
     */
    public int getLayoutId() {
        // With the default 0, onCreate skips all content setup.
        return 0;
    }

    /**
     * 获取布局样式
     *
     * @return
     */
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    /**
     * 获取子类presenter
     *
     * @return 子类的
     */
    protected T getChildPresenter() {
        // The default null leaves mPresenter unset.
        return null;
    }

    /**
     * 显示载入条
     */
    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode model) {
        // Refresh and load-more requests show no dialog. For FRIST, a dialog already showing is
        // not shown again, so repeated showLoading calls are harmless.
        if (model == BasePresenter.RequestMode.FRIST) {
            if (dialog == null) {
                dialog = DialogUtil.createLoadingDialog(this, "");
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
        // Mirrors showLoading: only a FRIST request dismisses the dialog, and other modes leave it
        // as it is.
        if (model == BasePresenter.RequestMode.FRIST) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 得到请求的参数，参数是请求接口的名字
     *
     * @param requestID
     * @return
     */
    protected Map<String, String> getRequestParams(String requestID) {
        return null;
    }

    /**
     * 只是在返回有数据网络状况不好的时候
     */
    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {

        return;

    }

    /**
     * 数据为空时
     */
    @Override
    public void showEmptyView(String info, String requestID, BasePresenter.RequestMode model) {
        return;
    }

    /**
     * 加载更多到头的时候
     */
    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model) {
        return;
    }

    /**
     * 加载更多结果返回成功的时候
     */
    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode model) {
        return;
    }

    /**
     * 当刷新结果成功返回的时候
     */
    @Override
    public void showRefreshFinish(List score, String requestID, BasePresenter.RequestMode model) {
        return;
    }

    /**
     * 当只是返回错误值得时候
     */
    @Override
    public void showToastError(String requestID, BasePresenter.RequestMode model) {
        return;
    }

    @Override
    public void actionExitCode(String exitMessage) {
        // Shows the server's message, then opens LoginActivity. The presenter has already cleared
        // stored personal info before calling this.
        ToastUtils.showLong(exitMessage);
        //退出账号
        jump(LoginActivity.class,true);
    }


}
