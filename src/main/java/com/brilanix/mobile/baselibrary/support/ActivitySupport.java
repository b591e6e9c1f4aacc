/*
 * Base activity that keeps ApplicationSupport's list of open activities current: onCreate
 * registers the activity and onDestroy removes it, so the app's Application object must be an
 * ApplicationSupport for the casts to hold. Both click callbacks are empty, so a subclass can pass
 * itself as a listener and override only the one it needs. Every jump overload builds its Intent
 * through buildIntent. The boolean overloads start the new screen and may finish this one, and the
 * requestCode overloads start it for a result.
 */
package com.brilanix.mobile.baselibrary.support;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

/**
 * Activity基类：登记到ApplicationSupport，提供空的点击回调和页面跳转方法
 */
public class ActivitySupport extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationSupport) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ((ApplicationSupport) getApplication()).removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 跳转页面
     *
     * @param finish 跳转后是否结束当前页面
     */
    public void jump(Class<?> cls, boolean finish) {
        jump(cls, null, finish);
    }

    public void jump(Class<?> cls, Bundle bundle, boolean finish) {
        startActivity(buildIntent(cls, bundle));
        if (finish) {
            // finish runs only after startActivity has been issued from this still-live activity.
            finish();
        }
    }

    /**
     * 跳转页面并等待返回结果
     */
    public void jump(Class<?> cls, int requestCode) {
        jump(cls, null, requestCode);
    }

    public void jump(Class<?> cls, Bundle bundle, int requestCode) {
        // The result arrives in this activity's onActivityResult with the same requestCode.
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle leaves the Intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
