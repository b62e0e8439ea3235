/*
 * Exercises the channel editor and the category tabs it feeds, with the channel list held in Hawk
 * under PROJECT_LIST. Tests open activities and tabs through ShelfTest helpers and edit the list
 * by taps and synthetic touch drags. They then reopen the main screen so the tabs are rebuilt from
 * what was saved. closeAll after each test keeps one test's activities from leaking into the next.
 */
package com.sylavia.reading;

import static com.sylavia.reading.ShelfTest.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.model.newbean.ChannelBean;
import com.sylavia.reading.ui.MainActivity;
import com.sylavia.reading.ui.activity.CategoryChannelActivity;
import com.sylavia.reading.ui.fragment.CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Channel editor: taps move, a drag reorders, saving sets the category tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Clicks a row, then sleeps just over half a second on the real clock, so any delayed work the
     * click starts has finished before the next tap reads the list.
     */
    static void tap(RecyclerView rv, int pos) throws Exception {
        row(rv, pos).performClick();
        Thread.sleep(510);
    }

    /**
     * Sends one touch event at the row's vertical centre, shifted horizontally by dx from its
     * horizontal centre. settle(50) then lets the list react before the next event is sent.
     */
    static void touch(RecyclerView rv, int action, View at, float dx) throws Exception {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.getLeft() + at.getWidth() / 2f + dx,
                at.getTop() + at.getHeight() / 2f, 0));
        TestSupport.settle(50);
    }

    @Test
    public void editorMovesReordersAndSavesForTheTabs() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        tab(main, 1);
        main.findViewById(R.id.category_select_img).performClick();
        CategoryChannelActivity ed = open(CategoryChannelActivity.class, next(main, CategoryChannelActivity.class));
        RecyclerView rv = ed.findViewById(R.id.recyclerView);
        // Taps row 1, then drags row 2 to the left past row 1. dx is 1.3 times the gap between
        // their left edges, so the finger ends beyond row 1's position.
        tap(rv, 1);
        View a = row(rv, 2);
        float dx = (row(rv, 1).getLeft() - a.getLeft()) * 1.3f;
        touch(rv, MotionEvent.ACTION_DOWN, a, 0);
        // i runs 1, 2, 3, giving offsets of 1, 2 and dx. The two small moves let the list see a
        // drag begin before the long move arrives.
        for (int i = 1; i < 4; i++) touch(rv, MotionEvent.ACTION_MOVE, a, i < 3 ? i : dx);
        touch(rv, MotionEvent.ACTION_UP, a, dx);
        ed.findViewById(R.id.saveImg).performClick();
        assertTrue(ed.isFinishing());
        // Closing everything and opening MainActivity fresh shows that the tab order comes from
        // the saved list, not from the editor's live state.
        closeAll();
        main = open(MainActivity.class, null);
        tab(main, 1);
        View tabs = main.findViewById(R.id.fg_category_tabs);
        assertEquals(List.of("武侠", "奇幻", "仙侠", "都市", "历史", "军事", "言情"), TestSupport.texts(tabs));
    }

    /** A saved list may hold a hidden channel first: the tabs and their categories skip it. */
    @Test
    public void hiddenChannelsHaveNoTab() throws Exception {
        // The first entry, built with 1 as its last argument, gets no tab. The two built with 0
        // get tabs in saved order, and the book list under tab 0 and tab 1 must follow them.
        Hawk.put("PROJECT_LIST", new ArrayList<>(List.of(new ChannelBean(8, "言情", 1),
                new ChannelBean(5, "都市", 0), new ChannelBean(1, "玄幻", 0))));
        MainActivity main = open(MainActivity.class, null);
        tab(main, 1);
        View v = BookCityTest.fragment(main, CategoryFragment.class).getView();
        assertEquals(List.of("都市", "玄幻"), TestSupport.texts(v.findViewById(R.id.fg_category_tabs)));
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> BookCityTest.name(rv, 0).equals("城南旧事录"));
        BookCityTest.tab(v, R.id.fg_category_tabs, 1);
        TestSupport.waitFor(() -> BookCityTest.name(rv, 0).equals("九州灯火"));
    }

    @Test
    public void tapPositionsMapToBothLists() throws Exception {
        // Four channels A to D with ids 1 to 4, all built with 0 as the last argument, so all
        // start in the first section.
        List<ChannelBean> list = new ArrayList<>();
        for (String s : new String[]{"A", "B", "C", "D"}) list.add(new ChannelBean(list.size() + 1, s, 0));
        Hawk.put("PROJECT_LIST", list);
        CategoryChannelActivity ed = open(CategoryChannelActivity.class, null);
        RecyclerView rv = ed.findViewById(R.id.recyclerView);
        // Rows start as header, A, B, C, D, header. Tap 1 moves A down to give header, B, C, D,
        // header, A. Tap 5 brings A back to the end of the first section. Tap 2 moves C down. Tap
        // 4 now lands on the second header and changes nothing, which yields the expected rows.
        for (int pos : new int[]{1, 5, 2, 4}) tap(rv, pos);
        TestSupport.settle(100);
        assertEquals(List.of("我的频道", "B", "D", "A", "其他频道", "C"), TestSupport.texts(rv));
    }
}
