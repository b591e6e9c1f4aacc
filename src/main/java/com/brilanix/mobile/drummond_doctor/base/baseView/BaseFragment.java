package com.brilanix.mobile.drummond_doctor.base.baseView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.core.login.LoginActivity;

import java.util.List;
import java.util.Map;

/**
 * Fragment super class, the counterpart of BaseActivity: it inflates getContentLayout(), binds the
 * views, creates the presenter and then runs baseInitView and baseInit.
 * it implement BaseView
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment
        implements BaseView, View.OnClickListener {

    protected T mPresenter;
    protected Context mContext;
    protected Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        mContext = getActivity();
        // 设置presenter
        if (getChildPresenter() != null) {
            mPresenter = getChildPresenter();
        }
        // Binding must precede the hooks, which use the bound views.
        ButterKnife.bind(this, view);
        baseInitView();
        baseInit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 获取当前布局文件
     */
    protected abstract int getContentLayout();

    /**
     * 获取子类presenter
     */
    protected T getChildPresenter() {
        return null;
    }

    /**
     * 注册View
     */
    protected void baseInitView() {
    }

    /**
     * 初始化数据
     */
    protected void baseInit() {
    }

    /**
     * 得到请求的参数，参数是请求接口的名字
     */
    protected Map<String, String> getRequestParams(String requestID) {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    public void jump(Class<?> cls, boolean finish) {
        jump(cls, null, finish);
    }

    public void jump(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoading(String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void refreshView(String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void showEmptyView(String info, String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void loadMoreFinish(List dates, String requestID, BasePresenter.RequestMode model) {
    }

    @Override
    public void showRefreshFinish(List score, String id, BasePresenter.RequestMode mode) {
    }

    @Override
    public void showToastError(String id, BasePresenter.RequestMode model) {
    }

    /**
     * As in BaseActivity: the presenter has already cleared the stored login (spfManager
     * .clearPesonalInfo()) before calling this, so only the toast and the jump remain; the host
     * activity is finished.
     */
    @Override
    public void actionExitCode(String exitMessage) {
        ToastUtils.showLong(exitMessage);
        //退出账号
        jump(LoginActivity.class, true);
    }
}
