/*
 * Opens the city picker either from the home screen's city label or directly, keeps its controller
 * and list for the helpers, and destroys it after each test. The first test touches the side bar
 * on the letter S, checks that the list jumps to the first S city, and taps it so that the picker
 * closes and home's label changes. The second test registers for the city event, filters the list
 * by search text, checks the no-match toast and the full list on clearing, and taps a hot city.
 */
package com.quavora.family.ui;

import static com.quavora.family.ui.LearnSearchActivityTest.click;
import static com.quavora.family.ui.LearnSearchActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavora.family.AppTestCase;
import com.quavora.family.R;
import com.quavora.family.db.City;
import com.quavora.family.param.SelectLoactionCityParam;
import com.quavora.family.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The city list from the shipped city data, the A-Z bar, the local search and the hot cities;
 * the chosen city goes to the home screen as SelectLoactionCityParam.
 */
public class SelectCity2ActivityTest extends AppTestCase {

    /**
     * Collects every city event in arrival order, so both the number and the value of events can
     * be checked.
     */
    private final List<String> mChosen = new ArrayList<>();
    /**
     * Set by open and destroyed in close after every test, so each test has to call open first.
     */
    private ActivityController<SelectCity2Activity> mController;
    private ListView mList;

    @Subscriber
    void chosen(SelectLoactionCityParam param) {
        mChosen.add(param.city);
    }

    private void open(Intent intent) {
        mController = Robolectric.buildActivity(SelectCity2Activity.class, intent).setup();
        mList = (ListView) mController.get().findViewById(R.id.lv_city_list);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        mController.destroy();
    }

    private City row(int position) {
        // Items are City objects; with a search active, position 0 holds a leading item and
        // matches start at 1.
        return (City) mList.getItemAtPosition(position);
    }

    @Test
    public void aLetterJumpsToItsFirstCityWhichATapShowsOnTheHomeScreen() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get().findViewById(R.id.tv_city));
        Intent intent = nextStarted();
        assertEquals(SelectCity2Activity.class.getName(), intent.getComponent().getClassName());
        open(intent);
        SideBar bar = (SideBar) mController.get().findViewById(R.id.sidebar);
        // The bar splits its height into 26 equal letter slots; 18.5/26 is the middle of slot 18
        // counted from 0, which is S.
        float y = bar.getHeight() * (18.5f / 26); // S
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView dialog = (TextView) mController.get().findViewById(R.id.dialog);
        assertEquals("S", dialog.getText().toString());
        // Runs the list jump that the touch posted to the main looper.
        ShadowLooper.idleMainLooper();
        // A fresh layout makes getFirstVisiblePosition reflect the jump.
        mList.layout(0, 0, mList.getWidth(), mList.getHeight());

        int first = mList.getFirstVisiblePosition();
        assertEquals("上海", row(first).getCity());
        // The row before belongs to Q, so the jump landed on the first S row and not inside the
        // group.
        assertEquals('Q', row(first - 1).getFirstLetter());
        mList.performItemClick(null, first, 0);
        assertTrue(mController.get().isFinishing());
        // The home screen's label has already changed once the picker closes, with no looper run
        // in between.
        assertEquals("上海", ((TextView) home.get().findViewById(R.id.tv_city)).getText().toString());
        home.destroy();
    }

    @Test
    public void theSearchNarrowsTheListAndAHotCityIsSentHomeLikeARow() {
        EventBus.getDefault().register(this);
        open(null);
        EditText search = (EditText) mController.get().findViewById(R.id.et_search);
        // Saved to check that clearing the search brings back the full list.
        int all = mList.getCount();
        search.setText("州");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One leading item plus seven matching cities; the first match sits at row 1.
        assertEquals(1 + 7, mList.getCount());
        assertEquals("福州", row(1).getCity());

        search.setText("纽约");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("没有您输入的城市", ShadowToast.getTextOfLatestToast());
        // Without a match, only the leading item is left besides the toast.
        assertEquals(1, mList.getCount());
        search.setText("");
        // Clearing the text restores the full list without another search action.
        assertEquals(all, mList.getCount());

        mController.get().findViewById(R.id.tv_beijing).performClick();
        // The hot-city button sends exactly one event, carrying its city, as a list row does.
        assertEquals("[北京]", mChosen.toString());
    }
}
