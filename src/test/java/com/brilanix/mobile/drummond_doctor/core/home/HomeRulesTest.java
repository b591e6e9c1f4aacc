/*
 * Checks the paging, refresh, failure and refusal rules shared by the news list, the patient tab,
 * search results and the missed-target patient list. pageToTheEnd pulls a list page by page with
 * the footer and then checks that one more pull shows only the end toast and adds no rows. Pages
 * hold ten rows, so a list of twelve items reaches 10 and then 12.
 */
package com.brilanix.mobile.drummond_doctor.core.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.information.InformationListActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.addpatient.AddPatientActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.mypatient.MyPatientActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.searchpatient.SearchActivity;
import com.brilanix.mobile.stubserver.BackendStub;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The paging, refresh and refusal rules the home and patient screens rest on. */
public class HomeRulesTest extends HomeTestSupport {

    /** Loads pages until the last, then one more pull only says so and asks nothing. */
    private static void pageToTheEnd(XListView list, int... pageEnds) {
        // pageEnds are row totals after each page, not page sizes: 10, 12 means a full first page
        // then two rows; a single 9 means the first page was already the last.
        waitRows(list, pageEnds[0]);
        for (int i = 1; i < pageEnds.length; i++) {
            loadMore(list);
            waitRows(list, pageEnds[i]);
        }
        // Clearing earlier toasts makes sure the end toast waited for next comes from this extra
        // pull.
        ShadowToast.reset();
        loadMore(list);
        waitForToast("没有更多数据了");
        // After a pause the count still equals the last page end, so the extra pull appended
        // nothing.
        settle(300);
        assertEquals(pageEnds[pageEnds.length - 1], rowsOf(list).getCount());
    }

    @Test
    public void listsPageTenAtATimeAndStopAfterTheLastPage() {
        Activity news = launch(intentFor(InformationListActivity.class));
        XListView list = news.findViewById(R.id.listInfo);
        pageToTheEnd(list, 10, 12);
        // A refresh starts again from the first page.
        pullToRefresh(list);
        // After the refresh the count drops back from 12 to 10, so the list is replaced by page
        // one rather than added to.
        waitRows(list, 10);

        HomeActivity home = launch(intentFor(HomeActivity.class));
        home.findViewById(R.id.btnManagementFragment).performClick();
        Fragment tab = shownTab(home);
        pageToTheEnd((XListView) tab.getView().findViewById(R.id.listMyStandard), 10, 12);

        // After a search the next pages keep its filter.
        SearchActivity search = launch(intentFor(SearchActivity.class));
        XListView found = search.findViewById(R.id.listSearch);
        waitRows(found, 10);
        ((EditText) search.findViewById(R.id.editPhoneNumber)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);
        pageToTheEnd(found, 10, 12);

        // With isStandard false the list holds nine rows, so the first extra pull already ends the
        // list.
        MyPatientActivity missed = launch(intentFor(MyPatientActivity.class).putExtra("isStandard", false));
        pageToTheEnd((XListView) missed.findViewById(R.id.listPatient), 9);
    }

    /** After a pull-up whose page failed, the next one asks for that page again. */
    @Test
    public void aFailedPageOfPatientsIsAskedForAgain() {
        HomeActivity home = launch(intentFor(HomeActivity.class));
        home.findViewById(R.id.btnManagementFragment).performClick();
        XListView list = (XListView) shownTab(home).getView().findViewById(R.id.listMyStandard);
        waitRows(list, 10);
        // With the backend stopped, the pull for page two fails and shows the connection toast.
        BackendStub.stop();
        loadMore(list);
        waitForToast("暂时无法连接请稍后再试");
        BackendStub.start();
        // After the restart one pull brings the total to 12, so the failed page two is asked for
        // again rather than page three.
        loadMore(list);
        waitRows(list, 12);
    }

    @Test
    public void aRefusedPatientKeepsTheNumberAndShowsWhy() {
        AddPatientActivity add = launch(intentFor(AddPatientActivity.class));
        EditText phone = add.findViewById(R.id.editAddPatient);
        // This number is already in the doctor's list: the refusal toast appears and, unlike a
        // successful add, the field keeps the number.
        phone.setText("13900000001");
        add.findViewById(R.id.tvAdd).performClick();
        waitForToast("该患者已在您的患者列表中");
        settle(200);
        assertEquals("13900000001", phone.getText().toString());
    }
}
