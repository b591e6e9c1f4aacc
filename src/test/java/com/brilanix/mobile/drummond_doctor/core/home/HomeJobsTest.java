/*
 * Drives the home shell, the home page, the patient tab, patient search and adding a patient end
 * to end under Robolectric, starting from the login the support class stores before each test.
 * Each test launches a screen, clicks views by id, and then checks either the class the next
 * started intent targets or the rows a list holds. Lists and the banner fill asynchronously, so
 * every check first waits for the expected row count before it reads names or clicks a row. Names,
 * counts and ids expected here are the data served for the stored doctor, so changing that data
 * changes these assertions.
 */
package com.brilanix.mobile.drummond_doctor.core.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.convenientbanner.ConvenientBanner;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.CaseFragment;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.HomePageFragment;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.PatientsManagementFragment;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.UserInfoFragment;
import com.brilanix.mobile.drummond_doctor.core.hxchat.SessionActivity;
import com.brilanix.mobile.drummond_doctor.core.information.InformationActivity;
import com.brilanix.mobile.drummond_doctor.core.information.InformationListActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.addpatient.AddPatientActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.mypatient.MyPatientActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo.PatientInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.searchpatient.SearchActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The tab shell, the home page, the patient list, search, adding a patient. */
public class HomeJobsTest extends HomeTestSupport {

    /**
     * Builds a new HomeActivity from an intent with no extras, so each test gets its own shell.
     */
    private static HomeActivity home() {
        return launch(intentFor(HomeActivity.class));
    }

    /**
     * Compares class names because a started intent carries only a component name, not the class
     * object.
     */
    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /**
     * Checks first that the intent opens the patient profile, then reads the bean stored under the
     * key "PatientListBean.VarListBean"; the cast fails if that extra holds another type.
     */
    private static PatientListBean.VarListBean patientOf(Intent profile) {
        assertOpens(PatientInfoActivity.class, profile);
        return (PatientListBean.VarListBean) profile.getSerializableExtra("PatientListBean.VarListBean");
    }

    /**
     * Home opens on the home-page tab; each button is then clicked in array order, and the last
     * click returns to the home tab, so switching back is checked as well.
     */
    @Test
    public void eachBottomButtonShowsItsTab() {
        HomeActivity home = home();
        assertEquals(HomePageFragment.class, shownTab(home).getClass());
        // buttons[i] pairs with tabs[i] by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.btnManagementFragment, R.id.btnCircleFragment, R.id.btnUserFragment, R.id.btnHomeFragment};
        Class<?>[] tabs = {PatientsManagementFragment.class, CaseFragment.class, UserInfoFragment.class, HomePageFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(tabs[i], shownTab(home).getClass());
        }
    }

    @Test
    public void homePageOpensNewsMessagesAndPatientsByStandard() {
        final HomeActivity home = home();
        // The banner's first child is taken as its ViewPager; the test depends on that child order
        // inside ConvenientBanner.
        final ViewPager banner = (ViewPager) ((ConvenientBanner) home.findViewById(R.id.banner)).getChildAt(0);
        final ListView news = home.findViewById(R.id.list_home);
        // The banner and the news list load separately; clicking before both counts match (3
        // pages, 5 rows) could hit an empty adapter.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 3 && rowsOf(news).getCount() == 5;
            }
        });
        // A short pause after the data arrives, before the first banner page is clicked.
        settle(100);
        // The newest banner has only a page on the media host, the newest news item an outside link.
        banner.getChildAt(0).performClick();
        // The started intent is launched so its WebView exists; the shadow reports the last URL
        // that view was asked to load.
        WebView page = launch(waitForStarted(home)).findViewById(R.id.webview);
        assertEquals("http://media.example:8001/news/b2.html", Shadows.shadowOf(page).getLastLoadedUrl());
        // Row 0 is the first data row, after any header rows of the news list.
        clickRow(news, 0);
        page = launch(waitForStarted(home)).findViewById(R.id.webview);
        assertEquals("http://news.example/n0", Shadows.shadowOf(page).getLastLoadedUrl());

        // The "more" link opens the full news list and the message shortcut opens the conversation
        // list.
        home.findViewById(R.id.tv_information_more).performClick();
        assertOpens(InformationListActivity.class, waitForStarted(home));
        home.findViewById(R.id.tv_home_message).performClick();
        assertOpens(SessionActivity.class, waitForStarted(home));

        // The standard shortcut opens MyPatientActivity with the standard title and three patients
        // in the asserted order.
        home.findViewById(R.id.tv_home_standard).performClick();
        MyPatientActivity reached = launch(waitForStarted(home));
        ListView list = reached.findViewById(R.id.listPatient);
        waitRows(list, 3);
        assertEquals(Arrays.asList("刘志强", "李卫东", "张建国"), patientNames(list));
        assertEquals("达标患者", ((TextView) reached.findViewById(R.id.titleTxt)).getText().toString());
        // The not-standard shortcut opens the same screen with nine rows, and a patient from the
        // standard list must not appear, so the two lists split the patients.
        home.findViewById(R.id.tv_home_not_standard).performClick();
        list = launch(waitForStarted(home)).findViewById(R.id.listPatient);
        waitRows(list, 9);
        assertEquals(false, patientNames(list).contains("张建国"));
    }

    @Test
    public void patientTabListsOpensAndLeadsToSearchAndAdd() {
        HomeActivity home = home();
        home.findViewById(R.id.btnManagementFragment).performClick();
        // Views are found from the shown fragment's own root, so ids resolve inside that tab.
        View tab = shownTab(home).getView();
        XListView list = tab.findViewById(R.id.listMyStandard);
        // The first page of the patient tab holds ten rows; the first row's profile intent must
        // carry that patient's user id.
        waitRows(list, 10);
        clickRow(list, 0);
        assertEquals("u2011", patientOf(waitForStarted(home)).getUSER_ID());
        tab.findViewById(R.id.viewSearch).performClick();
        assertOpens(SearchActivity.class, waitForStarted(home));
        tab.findViewById(R.id.menuText).performClick();
        assertOpens(AddPatientActivity.class, waitForStarted(home));
    }

    @Test
    public void searchByTextAndLabelsOpensTheProfileAndRemembersTheQuery() {
        SearchActivity search = launch(intentFor(SearchActivity.class));
        XListView list = search.findViewById(R.id.listSearch);
        EditText box = search.findViewById(R.id.editPhoneNumber);
        // Before any search the list shows a first page of ten rows.
        waitRows(list, 10);
        box.setText("张建国");
        // Typing a name and firing the IME search action narrows the list to the one matching
        // patient.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(list, 1);
        assertEquals("张建国", patientNames(list).get(0));
        // Each quick label searches its own text.
        for (int i = 1; i <= 19; i++) {
            // Labels are found by the numbered names radioBtn1 to radioBtn19; a missing name gives
            // id 0 and findViewById then returns null, so the loop's range must match the layout.
            RadioButton label = search.findViewById(search.getResources().getIdentifier("radioBtn" + i, "id", search.getPackageName()));
            label.performClick();
            // Clicking a label copies its text into the search box.
            assertEquals(label.getText().toString(), box.getText().toString());
        }
        // A long pause after nineteen quick label searches, before radioBtn3's own results are
        // waited for and counted.
        settle(1000);
        ((RadioButton) search.findViewById(R.id.radioBtn3)).performClick();
        waitRows(list, 3);
        assertEquals(Arrays.asList("黄丽娟", "李卫东", "张建国"), patientNames(list));
        // The third row is picked, and the profile it opens must carry the same login name the
        // list shows.
        clickRow(list, 2);
        assertEquals("张建国", patientOf(waitForStarted(search)).getLOGIN_NAME());

        // The finished screen is replaced by a new one that shows the same three rows without any
        // typing, so the last query outlives the screen.
        search.finish();
        list = launch(intentFor(SearchActivity.class)).findViewById(R.id.listSearch);
        waitRows(list, 3);
        assertEquals(Arrays.asList("黄丽娟", "李卫东", "张建国"), patientNames(list));
    }

    @Test
    public void addPatientByMobileNumber() {
        AddPatientActivity add = launch(intentFor(AddPatientActivity.class));
        EditText phone = add.findViewById(R.id.editAddPatient);
        // An empty number and a ten-digit number each give the invalid-number toast; validation
        // runs on the click, so no wait is needed before reading the toast.
        for (String wrong : new String[]{"", "1390000001"}) {
            phone.setText(wrong);
            add.findViewById(R.id.tvAdd).performClick();
            assertEquals("手机号码不合法!!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // An eleven-digit number is accepted: the success toast is waited for and the field is
        // emptied.
        phone.setText("13900000013");
        add.findViewById(R.id.tvAdd).performClick();
        waitForToast(add.getString(R.string.add_success));
        assertEquals("", phone.getText().toString());

        // The new patient then heads the patient tab's first page, which still holds ten rows.
        HomeActivity home = home();
        home.findViewById(R.id.btnManagementFragment).performClick();
        ListView list = shownTab(home).getView().findViewById(R.id.listMyStandard);
        waitRows(list, 10);
        assertEquals("马振华", patientNames(list).get(0));
    }
}
