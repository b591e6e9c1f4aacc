/*
 * Sets up logged-in profile tests. Before each test it stores the seed doctor's login and wraps
 * the app's dependency component, so that each injected presenter's ConnectService is replaced by
 * a proxy. The proxy records each call's parameter map in sent and then passes the call on. The
 * static helpers build a patient-list row from JSON, open PatientInfoActivity with it and switch
 * to the measurement tab. They then reach into MeasureDataFragment's views to read rows, click
 * them, page the list and fetch the latest dialog. The row helpers assume that openRecords has
 * already waited for the records to arrive.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.MeasureDataFragment;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;
import com.brilanix.mobile.drummond_doctor.dagger.BaseComponent;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Logged in as the seed doctor; opens a patient's profile the way the patient list does. */
public abstract class PatientProfileBase extends AppTestBase {

    /** Params of the last request of each ConnectService call, as the app sent them. */
    final Map<String, Map<String, String>> sent = new HashMap<>();

    @Before
    public void logInAndRecordRequests() throws Exception {
        storeLogin("doc1001");
        // Swaps the private mComponent on the application object by reflection, keeping the real
        // component to delegate to.
        Field component = DrummondApplication.class.getDeclaredField("mComponent");
        component.setAccessible(true);
        final BaseComponent real = (BaseComponent) component.get(DrummondApplication.getDrummondApplication());
        // The replacement first lets the real component inject the presenter, so mService holds
        // the actual service before it is wrapped.
        component.set(DrummondApplication.getDrummondApplication(), new BaseComponent() {
            public void inject(BasePresenter presenter) {
                real.inject(presenter);
                try {
                    Field field = BasePresenter.class.getDeclaredField("mService");
                    field.setAccessible(true);
                    final Object service = field.get(presenter);
                    // The dynamic proxy implements ConnectService alone and forwards every method
                    // to the original service object.
                    field.set(presenter, Proxy.newProxyInstance(ConnectService.class.getClassLoader(),
                            new Class[]{ConnectService.class}, new InvocationHandler() {
                                @SuppressWarnings("unchecked")
                                public Object invoke(Object p, Method m, Object[] args) throws Throwable {
                                    // Only calls whose first argument is a Map are recorded. A
                                    // later call of the same method overwrites the earlier entry,
                                    // so sent keeps the last request per method name.
                                    if (args != null && args[0] instanceof Map) sent.put(m.getName(), (Map<String, String>) args[0]);
                                    // The service's own result is handed back unchanged, so
                                    // presenters still see the backend stub's reply.
                                    return m.invoke(service, args);
                                }
                            }));
                } catch (ReflectiveOperationException e) {
                    // Reflection failures inside inject surface as unchecked errors, because
                    // inject cannot declare them.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** A row of the patient list, as getPatientList gives it (seed patients u2001 and u2003). */
    static PatientListBean.VarListBean patient(int n) {
        // Gson's lenient parsing accepts the unquoted keys and values. An n of 1 gives patient
        // u2001, and any other value gives u2003.
        String json = n == 1
                ? "{USER_ID:u2001,HY_APP_USER_ID:hy3001,SJHM:'13900000001',LOGIN_NAME:张建国,XM:张建国,XB:男,AGE:'67',"
                + "HX_ID:hxu2001,TX:'avatar/u2001.jpg',DOCTOR_ID:doc1001,CREATE_DATE:'2016-02-03',HYPOXIA:'7.4',HISTORY_DISEASE:'高血压#@@#糖尿病#AF#'}"
                : "{USER_ID:u2003,HY_APP_USER_ID:hy3003,SJHM:'13900000003',LOGIN_NAME:李卫东,XM:李卫东,XB:男,AGE:'55',"
                + "HX_ID:hxu2003,TX:'avatar/u2003.jpg',DOCTOR_ID:doc1001,CREATE_DATE:'2016-04-07',HYPOXIA:'11.2',HISTORY_DISEASE:'高血压#@@#冠心病#@@#其它#AF#鼻中隔偏曲'}";
        return new Gson().fromJson(json, PatientListBean.VarListBean.class);
    }

    /** Opens the profile as a patient-list row does, on the measurement tab, once its records came. */
    static PatientInfoActivity openRecords(int n) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class);
        // The activity expects the row under this extra key.
        intent.putExtra("PatientListBean.VarListBean", patient(n));
        final PatientInfoActivity activity = launch(intent);
        // This click selects the measurement tab, whose records load asynchronously.
        activity.findViewById(R.id.tvMeasureData).performClick();
        // Returns only after the counts bar turns visible, which happens once the record list has
        // answered.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return records(activity).getVisibility() == View.VISIBLE; }
        });
        return activity;
    }

    static MeasureDataFragment measureFragment(PatientInfoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeasureDataFragment) return (MeasureDataFragment) f;
        }
        // Returns null when the fragment is not attached yet, and the helpers that chain on it
        // would then throw a NullPointerException.
        return null;
    }

    /** The counts bar, shown once the record list answered. */
    static View records(PatientInfoActivity activity) {
        return measureFragment(activity).getView().findViewById(R.id.layoutXueyang);
    }

    static ListView recordList(PatientInfoActivity activity) {
        return (ListView) measureFragment(activity).getView().findViewById(R.id.listMeasureData);
    }

    /** Row i of the record list (the list has one header row). */
    static View row(PatientInfoActivity activity, int i) {
        ListView list = recordList(activity);
        // Position 0 is the header, so record i sits at adapter position i+1. Passing null builds
        // a fresh row view from the adapter.
        return list.getAdapter().getView(i + 1, null, list);
    }

    static String rowText(PatientInfoActivity activity, int i, int id) {
        return ((TextView) row(activity, i).findViewById(id)).getText().toString();
    }

    static void clickRow(PatientInfoActivity activity, int i) {
        ListView list = recordList(activity);
        // Passes the same shifted position, so the item-click listener sees the header offset as
        // the list itself would.
        list.performItemClick(row(activity, i), i + 1, 0);
    }

    /** Taps the list's "load more" footer. */
    static void loadMore(PatientInfoActivity activity) {
        ListView list = recordList(activity);
        // The footer is the adapter's last item, and its first child is the view that gets tapped.
        ListAdapter adapter = list.getAdapter();
        ((android.view.ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0).performClick();
    }

    static AlertDialog latestAlert() {
        // Lets pending UI work run, so the dialog opened by the preceding click exists before it
        // is fetched.
        settle(50);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
