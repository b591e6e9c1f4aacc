package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.AppTestBase;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.home.HomeActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Shared set-up of the "mine" tab tests: the stored login of a seed doctor and view helpers. */
abstract class MineTestBase extends AppTestBase {


    /** The home screen with its "mine" tab shown. */
    static HomeActivity mine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnUserFragment).performClick();
        settle(50);
        return home;
    }

    /** Taps the entry of the "mine" tab and starts the screen it asks for. */
    static <A extends Activity> A open(int entry) {
        HomeActivity home = mine();
        home.findViewById(entry).performClick();
        return launch(waitForStarted(home));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void waitText(final Activity a, final int id, final String text) {
        waitFor(() -> text.equals(text(a, id)));
    }

    /** The list row at the adapter position (the pull header is position 0), laid out first. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the list's "more" footer. */
    static void loadMore(ListView list) {
        View footer = row(list, list.getCount() - 1);
        ((android.view.ViewGroup) footer).getChildAt(0).performClick();
    }

    /** Drags the list down from its top and lets go. */
    static void pullDown(ListView list) {
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 1500, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1500, 0));
    }

    /** The address Glide was last asked to load into the view. */
    static Object imageUrl(ImageView view) throws Exception {
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
