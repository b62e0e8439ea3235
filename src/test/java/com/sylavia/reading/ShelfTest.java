package com.sylavia.reading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.model.bean.BookChapterBean;
import com.sylavia.reading.model.bean.BookShelfBean;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.model.local.BookRepository;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.MainActivity;
import com.sylavia.reading.ui.activity.BookDetailActivity;
import com.sylavia.reading.ui.activity.BrowseActivity;
import com.sylavia.reading.ui.activity.ReadActivity;
import com.sylavia.reading.ui.activity.SearchActivity;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.fragment.BookShelfFragment;
import com.sylavia.reading.utils.SharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Shelf (saved from the detail), its update check and browse history, across restarts. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    static List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    static void closeAll() {
        for (ActivityController<?> c : opened) c.close();
        opened.clear();
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) throws Exception {
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        TestSupport.settle(300);
        return ac.get();
    }

    static BookDetailActivity detail(String id) throws Exception {
        BookDetailActivity a = open(BookDetailActivity.class, new Intent().putExtra("book_id", id));
        TestSupport.waitFor(() -> ((TextView) a.findViewById(R.id.name_tv)).length() > 0);
        return a;
    }

    static View row(RecyclerView rv, int pos) throws Exception {
        TestSupport.settle(100);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static void tab(MainActivity main, int i) throws Exception {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(i).select();
        TestSupport.settle(300);
    }

    static BookShelfFragment shelf(MainActivity main) {
        return (BookShelfFragment) main.getSupportFragmentManager().findFragmentByTag("书架");
    }

    static List<CollBookBean> shown(MainActivity main) {
        RecyclerView rv = shelf(main).getView().findViewById(R.id.recyclerview);
        return ((BaseListAdapter<CollBookBean>) rv.getAdapter()).getItems();
    }

    static void save(String id, String... chapterIds) {
        SharedPreUtils.getInstance().putString("SP_UPDATE_BOOK_SHELF", "SP_UPDATE_BOOK_SHELF");
        CollBookBean b = new CollBookBean();
        b.set_id(id);
        List<BookChapterBean> list = new ArrayList<>();
        for (String c : chapterIds) list.add(new BookChapterBean(id, c, c));
        b.setBookChapterList(list);
        BookRepository.getInstance().saveCollBook(b);
    }

    @Test
    public void detailSavesAndShelfFollowsAfterRestart() throws Exception {
        BookDetailActivity d = detail("1");
        TextView save = d.findViewById(R.id.tv_save);
        MainActivity main = open(MainActivity.class, null);
        save.performClick();
        assertEquals(d.getString(R.string.str_has_joined), save.getText().toString());
        assertEquals("山河剑录", shown(main).get(0).getTitle());
        save.performClick();
        assertEquals(d.getString(R.string.str_join_shelf), save.getText().toString());
        assertEquals(0, shown(main).size());
        assertEquals(View.VISIBLE, shelf(main).getView().findViewById(R.id.ll_empty).getVisibility());
        save.performClick();
        closeAll();
        main = open(MainActivity.class, null);
        assertEquals("山河剑录", shown(main).get(0).getTitle());
    }

    @Test
    public void shelfChecksUpdatesOpensAndDeletes() throws Exception {
        save("2", "202", "203");
        save("1", "103");
        MainActivity main = open(MainActivity.class, null);
        TestSupport.waitFor(() -> shown(main).get(0).isUpdate());
        View v = shelf(main).getView();
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.isUpdateImg).getVisibility());
        assertEquals(main.getResources().getColor(R.color.red),
                ((TextView) row(rv, 0).findViewById(R.id.tv_last_name)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, row(rv, 1).findViewById(R.id.isUpdateImg).getVisibility());
        row(rv, 1).performClick();
        next(main, ReadActivity.class);
        v.findViewById(R.id.searchImg).performClick();
        next(main, SearchActivity.class);
        for (int i = 0; i < 2; i++) {
            row(rv, 0).performLongClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestSupport.settle(50);
        }
        assertEquals(0, BookRepository.getInstance().getCollBooks().size());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_empty).getVisibility());
        v.findViewById(R.id.tv_go_book).performClick();
        assertEquals(1, ((TabLayout) main.findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }

    @Test
    public void updateCheckPairsAnswersWithBooksInOrder() throws Exception {
        save("9");
        save("8", "802");
        save("7", "701");
        MainActivity main = open(MainActivity.class, null);
        TestSupport.waitFor(() -> shown(main).get(2).isUpdate());
        List<BookShelfBean> answers = new ArrayList<>();
        for (int id = 7; id <= 9; id++) {
            BookShelfBean b = new BookShelfBean();
            b.id = id;
            b.lastchapterid = id * 100 + 1;
            answers.add(b);
        }
        shelf(main).setBookListIndex(answers);
        List<Boolean> flags = new ArrayList<>();
        for (CollBookBean b : shown(main)) flags.add(b.isUpdate());
        assertEquals(List.of(false, true, true), flags);
    }

    static List<Integer> history(int seedFrom) throws Exception {
        List<BookInfoBean> list = new ArrayList<>();
        for (int i = seedFrom; i < seedFrom + 20; i++) {
            BookInfoBean b = new BookInfoBean();
            b.setId(i);
            list.add(b);
        }
        Hawk.put("browse", list);
        detail("5");
        List<Integer> ids = new ArrayList<>();
        for (BookInfoBean b : Hawk.<List<BookInfoBean>>get("browse")) ids.add(b.getId());
        return ids;
    }

    @Test
    public void detailRecordsAndMineTabListsHistory() throws Exception {
        for (String id : new String[]{"2", "5", "2"}) detail(id);
        MainActivity main = open(MainActivity.class, null);
        tab(main, 2);
        main.findViewById(R.id.browseCl).performClick();
        BrowseActivity browse = open(BrowseActivity.class, next(main, BrowseActivity.class));
        RecyclerView rv = browse.findViewById(R.id.recyclerview);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(row(rv, 0)).contains("九州灯火"));
        row(rv, 1).performClick();
        assertEquals("5", next(browse, BookDetailActivity.class).getStringExtra("book_id"));
    }

    @Test
    public void historyMovesToFrontAndKeepsTwenty() throws Exception {
        List<Integer> moved = new ArrayList<>(List.of(5)), capped = new ArrayList<>(List.of(5));
        for (int i = 1; i <= 20; i++) if (i != 5) moved.add(i);
        for (int i = 101; i < 120; i++) capped.add(i);
        assertEquals(moved, history(1));
        assertEquals(capped, history(101));
    }
}
