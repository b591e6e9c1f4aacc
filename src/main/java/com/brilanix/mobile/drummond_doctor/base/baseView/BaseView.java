package com.brilanix.mobile.drummond_doctor.base.baseView;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter.RequestMode;

import java.util.List;

/**
 * @see BaseActivity
 * @see BasePresenter 视图接口
 *         （所有继承该接口的类，都具有显示错误 成功的能力）
 */
public interface BaseView {
    /**
     * 显示进度条
     */
    void showLoading(String requestID, RequestMode model);

    /**
     * 网络错误
     *
     * @param requestID 请求的id
     * @param model 请求的模式，是刷新数据 ，还是加载更多，还是首次请求
     */
    void showNetError( String requestID,RequestMode model);

    /**
     * Called when a request finishes, on both completion and error in requestDate, with the same
     * requestID and mode given to showLoading, so implementations can close the indicator that
     * call opened.
     */
    void refreshView(String requestID, RequestMode model);

    /**
     * 数据为空时
     *
     * @param info 当数据为空时显示给用户的提示  ， 如果为空 代表就不用显示这一条消息
     */
    public  void showEmptyView(String info,String requestID,RequestMode model);

    /**
     * 加载更多时如果数据加载完
     *
     * @param model 请求的模式，是刷新数据 ，还是加载更多，还是首次请求
     */
    public void hasNoMoreDate(String requestID, BasePresenter.RequestMode model);
    /**
     * 加载更多时成功后返回儿
     *
     * @param dates 返回的数据
     * @param model 请求的模式，是刷新数据 ，还是加载更多，还是首次请求
     */
    public void loadMoreFinish(List dates,String requestID,RequestMode model);

    /**
     * 当上次刷新完成后调用
     * @param score
     * @param id
     * @param mode
     */
    public void showRefreshFinish(List score, String id, RequestMode mode);

    /**
     * 当后台只是返回一些错误值得时候
     * @param id
     * @param model
     */
    public  void showToastError( String id, RequestMode model);
    /**
     * 重新登录之类的错误码
     * @param exitMessage
     */
    public  void actionExitCode(String exitMessage);
}
