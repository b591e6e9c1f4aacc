/*
 * Base class for presenters that run a network request and report its progress and result to a
 * view. A subclass supplies the request as an Observable from getObservable or
 * getObservableWithRequestJsonObject. requestDate or requestDateWithJsonObject then shows loading
 * on the view, subscribes on the io scheduler and delivers callbacks on the Android main thread.
 * Each response is sorted by its result code into onAllSuccess, a forced logout through the view,
 * or a toast from actionResponseError. Completion or error closes loading through onFinish. The
 * service and preference manager are set by injection in the constructor, so they are ready before
 * any request.
 */
package com.brilanix.mobile.drummond_doctor.base.basePresenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.SpfManager;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;

import java.net.ConnectException;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 所有presenter的基类，负责发起请求并把结果分发给视图
 */
public abstract class BasePresenter {

    /**
     * 判断此次请求的数据，属于哪一种情况
     */
    public enum RequestMode {
        /**
         * 首次请求
         */
        FRIST,
        /**
         * 加载更多
         */
        LOAD_MORE,
        /**
         * 刷新
         */
        REFRESH,
    }

    // 默认为首次请求
    protected RequestMode mode = RequestMode.FRIST;

    /**
     * Receives the loading, finish and logout callbacks. It is null when the no-argument
     * constructor is used, which is why every use is guarded.
     */
    protected BaseView baseView;

    /**
     * Assigned by the Dagger component during the constructor, not by a subclass.
     */
    @Inject
    protected ConnectService mService;
    @Inject
    protected SpfManager spfManager;

    /**
     * Handle of the most recent request; each call to requestDate or requestDateWithJsonObject
     * replaces it.
     */
    Subscription mSubscription;

    /**
     * 请求成功
     * @param data
     * @param requestID
     */
    protected void onAllSuccess(Object data, String requestID) {
    }

    protected ConnectService getService() {
        return mService;
    }

    /**
     * 请求失败
     */
    protected abstract void onFail(String requestID, RequestMode model);


    public BasePresenter() {
        // Injection runs here, so mService and spfManager are assigned before any subclass
        // constructor body runs.
        DrummondApplication.getComponent().inject(this);
    }

    public BasePresenter(BaseView view) {
        // Delegates first, so injection completes before the view is attached.
        this();
        this.baseView = view;
    }

    public SpfManager getSpfManager() {
        return spfManager;
    }

    /**
     * 请求结束
     */
    protected void onFinish(String requestID, RequestMode model) {
        // Called from both onCompleted and onError, so the view gets refreshView in either
        // terminal case.
        if (baseView != null) {
            baseView.refreshView(requestID, model);
        }
    }

    /**
     * 返回不同的请求
     *
     * @param params
     * @param requestID
     * @return
     */

    protected Observable getObservable(Map<String, String> params, String requestID) {
        // The default yields no request; unless a subclass overrides it, requestDate throws
        // IllegalArgumentException.
        return null;
    }


    /**
     * 需要像后台发送一个json对象，返回不同的请求
     *
     * @param params
     * @param requestID
     * @param model
     * @return
     */
    protected Observable getObservableWithRequestJsonObject(Map<String, Object> params, String requestID, BasePresenter.RequestMode model) {
        // The base version shows loading itself. requestDateWithJsonObject calls this method twice
        // and then calls showLoading again, so a subclass that calls super triggers showLoading
        // more than once. BaseActivity tolerates this because it only shows a dialog that is not
        // already showing.
        if (baseView != null) {
            baseView.showLoading(requestID, model);
        }
        return null;
    }

    /**
     * 请求数据
     *
     * @param params
     * @param mode   请求的数据的是 首次请求，还是刷新，还是加载更多
     */
    public void requestDate(Map<String, String> params, final RequestMode mode, final String requestID) {
        // getObservable is called here only to test for null, then called again below to build the
        // chain. An override should therefore return a non-null Observable for the same arguments
        // on each call.
        if (getObservable(params, requestID) == null) {
            throw new IllegalArgumentException("no Observable");
        }
        if (baseView != null) {
            baseView.showLoading(requestID, mode);
        }
        // Records the mode on the presenter. The callbacks below use the final parameter instead,
        // so a later request that changes this field does not alter an earlier request's
        // callbacks.
        this.mode = mode;
        mSubscription = getObservable(params, requestID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        onFinish(requestID, mode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Loading is closed before any toast. Only HttpException and
                            // ConnectException show the fixed message; other errors go straight to
                            // onFail.
                            onFinish(requestID, mode);
                            if (e instanceof HttpException) {
                                actionResponseError(requestID, "",
                                        "暂时无法连接请稍后再试");
                            } else if (e instanceof ConnectException)
                                actionResponseError(requestID, "", "暂时无法连接请稍后再试");
                            Log.i("http-->onFail", requestID);
                            onFail(requestID, mode);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        // A null item goes to onFail; a non-null item that is not a BaseBean is
                        // ignored with no callback.
                        if (baseBean != null) {
                            if (baseBean instanceof BaseBean) {
                                BaseBean bean = (BaseBean) baseBean;
                                // For example, result "01" calls onAllSuccess, and "26" clears
                                // stored personal info and asks the view to exit. Any other code,
                                // say "05", shows its message as a toast without calling onFail.
                                if (bean.getResult().equals("01")) {
                                    onAllSuccess(baseBean, requestID);
                                }  else if (bean.getResult().equals("26")) {//重新登录
                                    Log.i("false", bean.getMessage());
                                    // Cleared before the view is told, so stored personal info is
                                    // removed even when no view is attached.
                                    spfManager.clearPesonalInfo();
                                    if (baseView != null) {
                                        baseView.actionExitCode(bean.getMessage());
                                    }


                                }else {
                                    Log.i("false", bean.getMessage());
                                    actionResponseError(requestID, bean.getResult(), bean.getMessage());

                                }
                            }
                        } else {
                            Log.i("http-->onFail数据空", requestID);
                            onFail(requestID, mode);
                        }
                    }
                });
    }

    /**
     * @param params
     * @param mode
     * @param requestID 请求数据需要提交json数据
     */
    public void requestDateWithJsonObject(Map<String, Object> params, final RequestMode mode, final String requestID) {
        // The same double-call rule as in requestDate applies to
        // getObservableWithRequestJsonObject.
        if (getObservableWithRequestJsonObject(params, requestID, mode) == null) {
            throw new IllegalArgumentException("no Observable");
        }
        if (baseView != null) {
            baseView.showLoading(requestID, mode);
        }
        this.mode = mode;
        mSubscription = getObservableWithRequestJsonObject(params, requestID, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        onFinish(requestID, mode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the loading state, as requestDate does.
                        onFinish(requestID, mode);
                        // Only an HttpException produces a toast, using its message; every error
                        // then reaches onFail.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            actionResponseError(requestID, "", exception.message());
                        }
                        onFail(requestID, mode);
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        if (baseBean != null) {
                            if (baseBean instanceof BaseBean) {
                                BaseBean bean = (BaseBean) baseBean;
                                // Unlike requestDate, a code other than "01" or "26" here shows a
                                // toast and also calls onFail.
                                if (bean.getResult().equals("01")) {
                                    onAllSuccess(baseBean, requestID);
                                }  else if (bean.getResult().equals("26")) {//重新登录
                                    Log.i("false", bean.getMessage());
                                    spfManager.clearPesonalInfo();
                                    if (baseView != null) {
                                        baseView.actionExitCode(bean.getMessage());
                                    }
                                } else {
                                    Log.i("false", bean.getMessage());
                                    actionResponseError(requestID, bean.getResult(), bean.getMessage());
                                    onFail(requestID, mode);
                                }
                            }
                        } else {
                            onFail(requestID, mode);
                        }
                    }
                });
    }


    /* 只是在返回有错误值得时候的 */
    public void actionResponseError(String requestID, String errorCode, String errorMessage) {
        // errorCode is not used. The application context lets the toast appear without an
        // activity.
        Toast.makeText(DrummondApplication.getApplication().getApplicationContext(),errorMessage,Toast.LENGTH_SHORT).show();
        return;
    }

    //判断是否登录成功
    public boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so both mean not logged in.
        String loginUserId = spfManager.getDOCTOR_ID();
        return !TextUtils.isEmpty(loginUserId);
    }
    //判断是否首次登录
    public boolean isFirstLogin() {

       return spfManager.isFirstLogin();

    }
}
