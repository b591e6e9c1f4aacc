/*
 * Application subclass that keeps a static reference to itself and, at start, sets up toasts, the
 * Dagger component, EaseUI and ShareSDK. It also holds values shared between screens. The bbs user
 * id is cached in memory and backed by the "useInfo" SharedPreferences file, so it survives
 * restarts; the other fields live only in memory and are lost with the process. The static
 * accessors depend on onCreate having run.
 */
package com.brilanix.mobile.drummond_doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.easeui.controller.EaseUI;
import com.brilanix.mobile.baselibrary.support.ApplicationSupport;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseSectionListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReportTypesBean;
import com.brilanix.mobile.drummond_doctor.dagger.BaseComponent;

import java.util.List;

public class DrummondApplication extends ApplicationSupport {
    private static DrummondApplication drummondApplication;
    protected BaseComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the later setup steps and the static getters can reach this instance.
        drummondApplication = this;
        ToastUtils.register(drummondApplication);//初始化prompt
        // Built from the superclass's mApplication; getComponent returns this component.
        mComponent = BaseComponent.KitInitialize.init(mApplication);
        EaseUI.getInstance().init(this);
        ShareSDK.initSDK(this);
    }

    private String bbs_userId;
    public String getBbs_userId() {
        // A null or empty value triggers a read from preferences; since the default is "", an id
        // that was never saved is re-read on every call.
        if (TextUtils.isEmpty(bbs_userId)) {
            SharedPreferences mySharedPreferences = getSharedPreferences("useInfo",
                    MODE_PRIVATE);
            bbs_userId = mySharedPreferences.getString("bbs_userId", "");
        }
        return bbs_userId;
    }

    public void setBbs_userId(String bbs_userId) {
        this.bbs_userId = bbs_userId;
        // Updates memory and preferences together; commit writes synchronously, so the value is
        // stored before the method returns.
        SharedPreferences mySharedPreferences = getSharedPreferences("useInfo",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("bbs_userId", bbs_userId);
        editor.commit();
    }

    public static BaseComponent getComponent() {
        // Throws NullPointerException if called before onCreate has set the static instance.
        return drummondApplication.mComponent;
    }

    public static DrummondApplication getDrummondApplication() {
        return drummondApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed while the base context is attached, before onCreate, so classes in secondary
        // dex files can load during startup.
        MultiDex.install(this);
    }
    /**
     * 病情详情部位
     */
    private List<CaseSectionListBean.SectionListBean> caseSectionList;


    /**
     * 病情详情部位
     */
    public List<CaseSectionListBean.SectionListBean> getCaseSectionList() {
        return caseSectionList;
    }

    /**
     * 病情详情部位
     */
    public void setCaseSectionList(List<CaseSectionListBean.SectionListBean> caseSectionList) {
        this.caseSectionList = caseSectionList;
    }



    private int moreType;

    /**
     * 社区的类型（帖子或者圈子）
     */
    public int getMoreType() {
        return moreType;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    /**
     * 举报类型
     */
    private List<CircleReportTypesBean.ReportTypesBean> circleReportTypes;
    public List<CircleReportTypesBean.ReportTypesBean> getCircleReportTypes() {
        return circleReportTypes;
    }

    public void setCircleReportTypes(List<CircleReportTypesBean.ReportTypesBean> circleReportTypes) {
        this.circleReportTypes = circleReportTypes;
    }

    private boolean isUpdatePwd;  //从修改密码之后跳转到登录页面时判断

    public boolean isUpdatePwd() {
        return isUpdatePwd;
    }

    public void setUpdatePwd(boolean updatePwd) {
        isUpdatePwd = updatePwd;
    }
}
