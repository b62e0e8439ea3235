/*
 * Robolectric tests of the book city tab against the test server. setUp opens the main screen and
 * selects that tab. Each test finds a page fragment in the book city fragment's child manager and
 * drives it by clicking views, switching inner tabs, pulling to refresh or load more, and waiting
 * for rows to show expected titles. Started activities are checked by taking intents from the
 * shadow's queue of started intents, and some are then built from those intents so the test can
 * continue inside them. Most helpers are package-private and static.
 */
package com.sylavia.reading;

import static com.sylavia.reading.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.model.newbean.GoodSelectBean;
import com.sylavia.reading.ui.MainActivity;
import com.sylavia.reading.ui.activity.*;
import com.sylavia.reading.ui.adapter.GoodSelectAdapter;
import com.sylavia.reading.ui.fragment.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookCityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        useServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        settle(100);
    }

    @Test
    public void picks() throws Exception {
        // The search icon must start the search activity. started removes that intent from the
        // queue, so later checks see the next one.
        main.findViewById(R.id.searchImg).performClick();
        started(main, SearchActivity.class);
        View v = page(GoodSelectFragment.class);
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        // Text in row 2 shows that the pick list has loaded from the server.
        waitFor(() -> name(rv, 2).length() > 0);
        GoodSelectBean s = ((GoodSelectAdapter) rv.getAdapter()).getItem(0);
        // The first row's data carries five books, and each of their names must appear somewhere
        // in that row's views.
        assertEquals(5, s.getList().size());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        for (BookInfoBean b : s.getList()) assertTrue(texts(row).contains(b.getName()));
        // The banner's first slide image must finish loading before it is clicked; that slide
        // opens book 12.
        ImageView img = (ImageView) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> img.getDrawable() != null);
        img.performClick();
        assertEquals("12", bookId(main));
        // The fourth cover in the row opens the fourth book of the row's data.
        row.findViewById(R.id.img_cover3).performClick();
        assertEquals("" + s.getList().get(3).getId(), bookId(main));

        row.findViewById(R.id.tv_more).performClick();
        // "More" starts the category list, which is built here from its own intent so its paging
        // can be tested.
        BookListActivity list = open(main, BookListActivity.class);
        RecyclerView lrv = list.findViewById(R.id.recyclerview);
        waitFor(() -> name(lrv, 0).equals("九州灯火"));
        pull(list.findViewById(R.id.refreshLayout));
        // After a load-more and a refresh the list still has exactly two books, so neither step
        // duplicates or drops rows.
        assertEquals(2, lrv.getAdapter().getItemCount());
        item(lrv, 1).performClick();
        assertEquals("4", bookId(list));

        // The four shortcut entries must pass JUMP_TYPE 1 to 4, in this order.
        int[] ids = {R.id.ll_recommend, R.id.ll_save, R.id.ll_finished, R.id.ll_hot};
        for (int i = 0; i < 4; i++) {
            settle(50);
            v.findViewById(ids[i]).performClick();
            assertEquals(i + 1, started(main, BookRecommendActivity.class).getIntExtra("JUMP_TYPE", 0));
        }
        settle(50);
        v.findViewById(R.id.ll_recommend).performClick();
        // Opening the recommend entry for real lets the test check its title and its three inner
        // tabs.
        BookRecommendActivity rec = open(main, BookRecommendActivity.class);
        assertEquals("推荐", rec.getTitle());
        ViewPager vp = rec.findViewById(R.id.book_city_viewpager);
        String[] top = {"外卖骑手的夜晚", "外卖骑手的夜晚", "九州灯火"};
        for (int i = 0; i < 3; i++) {
            // Each inner tab click must move the pager to that page and load its own list, which
            // is checked by the top title.
            tab(rec.getWindow().getDecorView(), R.id.book_city_tabs, i);
            assertEquals(i, vp.getCurrentItem());
            RecyclerView trv = tabPage(vp, i).findViewById(R.id.recyclerview);
            // The expected title is chosen by the pager's current item, so the wait follows the
            // page that is actually shown.
            waitFor(() -> name(trv, 0).equals(top[vp.getCurrentItem()]));
        }

        // A row reused for a category of 3 books hides the books of the one before; "more" opens
        // the new category.
        GoodSelectBean three = new GoodSelectBean();
        three.setCategoryid(8);
        three.setCateName("言情");
        three.setList(s.getList().subList(0, 3));
        // The adapter's rows are copied and one is swapped, and the new list goes in through the
        // fragment's setIndex.
        List<GoodSelectBean> rows = new ArrayList<>(((GoodSelectAdapter) rv.getAdapter()).getItems());
        rows.set(0, three);
        ((GoodSelectFragment) fragment(main, GoodSelectFragment.class)).setIndex(rows);
        waitFor(() -> name(rv, 0).equals("言情"));
        View reused = rv.findViewHolderForAdapterPosition(0).itemView;
        // The rebound row's texts must be exactly the category name and the more label, in that
        // order.
        assertEquals(List.of("言情", "更多"), texts(reused));
        reused.findViewById(R.id.tv_more).performClick();
        // The more link must carry the new category id 8.
        assertEquals(8, started(main, BookListActivity.class).getIntExtra("CATE_ID", 0));
    }

    @Test
    public void categories() throws Exception {
        // The category list first loads a default; tab 4 and then the second type tab each refill
        // it, and each refill is checked by its top title.
        View v = page(CategoryFragment.class);
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        waitFor(() -> name(rv, 0).equals("九州灯火"));
        tab(v, R.id.fg_category_tabs, 4);
        waitFor(() -> name(rv, 0).equals("城南旧事录"));
        tab(v, R.id.fg_category_tabs_type, 1);
        waitFor(() -> name(rv, 0).equals("老街修表铺"));
        pull(v.findViewById(R.id.refreshlayout));
        // Load-more then refresh must leave only this filter's two books, with 城南旧事录 in the second
        // row.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("城南旧事录", name(rv, 1));
    }

    /** With the server down, the book list's spinner stops. */
    @Test
    public void bookListStopsWhenOffline() throws Exception {
        // The finally block turns the server back on, so later tests do not run offline.
        serverUp(false);
        try {
            BookListActivity list = Robolectric.buildActivity(BookListActivity.class,
                    new Intent().putExtra("CATE_ID", 1)).setup().get();
            // After three seconds the failed request is done, and the layout must be back in its
            // idle None state, not stuck refreshing.
            settle(3000);
            SmartRefreshLayout srl = list.findViewById(R.id.refreshLayout);
            assertEquals(RefreshState.None, srl.getState());
        } finally {
            serverUp(true);
        }
    }

    @Test
    public void ranks() throws Exception {
        View v = page(RankListFragment.class);
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        waitFor(() -> name(rv, 0).equals("外卖骑手的夜晚"));
        // The first page holds 10 books. One load-more brings the total to 17, and a second one
        // must add nothing.
        assertEquals(10, rv.getAdapter().getItemCount());
        SmartRefreshLayout srl = v.findViewById(R.id.refreshLayout);
        srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 17);
        more(srl);
        assertEquals(17, rv.getAdapter().getItemCount());
        // Switching to tab 2 reloads the list with that tab's first 10 books, and paging starts
        // again from there.
        tab(v, R.id.rank_tabs, 2);
        waitFor(() -> name(rv, 0).equals("九州灯火") && rv.getAdapter().getItemCount() == 10);
        srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 17);
        // Clicking the top row of that tab's list opens book 2.
        item(rv, 0).performClick();
        assertEquals("2", bookId(main));
    }

    @Test
    public void bookLists() throws Exception {
        View v = page(BookListFragment.class);
        ViewPager vp = v.findViewById(R.id.viewpager);
        String[] top = {"温柔的小故事", "入坑玄幻必读", "温柔的小故事"};
        // Tabs are selected from the last to the first, and each page must show its own top list
        // with 4 items.
        for (int i = 2; i >= 0; i--) {
            ((TabLayout) v.findViewById(R.id.tablayout)).getTabAt(i).select();
            RecyclerView rv = tabPage(vp, i).findViewById(R.id.recyclerview);
            // The title is copied into a local variable because the lambda cannot capture the
            // changing loop index.
            String t = top[i];
            waitFor(() -> name(rv, 0).equals(t) && rv.getAdapter().getItemCount() == 4);
        }
        // The first list on tab 1 opens its detail screen, which must count five books with 山河剑录
        // first.
        item(tabPage(vp, 1).findViewById(R.id.recyclerview), 0).performClick();
        BookListDetailActivity d = open(main, BookListDetailActivity.class);
        RecyclerView rv = d.findViewById(R.id.also_wrote_recycle_view);
        waitFor(() -> name(rv, 4).length() > 0);
        assertEquals("共5本书", texts(d.findViewById(R.id.count_tv)).get(0));
        assertEquals("山河剑录", name(rv, 0));
    }

    private View page(Class<? extends Fragment> c) {
        return fragment(main, c).getView();
    }

    /** A book city page: it lives in the book city fragment's own manager. */
    static Fragment fragment(MainActivity main, Class<? extends Fragment> c) {
        Fragment city = main.getSupportFragmentManager().findFragmentByTag("书城");
        // Returns the first child fragment of the given class, and fails with the class name when
        // there is none.
        for (Fragment f : city.getChildFragmentManager().getFragments())
            if (c.isInstance(f)) return f;
        throw new AssertionError(c.getName());
    }

    private static View tabPage(ViewPager vp, int i) {
        // Reads the page view through the adapter's getItem, so it relies on getItem returning the
        // same fragment the pager shows.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    static void tab(View v, int id, int i) {
        ((ViewGroup) ((ViewGroup) v.findViewById(id)).getChildAt(0)).getChildAt(i).performClick();
    }

    /** Load-more, then refresh; the list must stay as it was. */
    private static void pull(SmartRefreshLayout srl) throws Exception {
        more(srl);
        srl.autoRefresh();
        settle(3000);
    }

    static void more(View srl) throws Exception {
        ((SmartRefreshLayout) srl).autoLoadMore();
        settle(3000);
    }

    static String name(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // A position that is not bound yet reads as empty, so waitFor can poll it before the list
        // fills; otherwise it returns the row's first text.
        return h == null ? "" : texts(h.itemView).get(0);
    }

    static View item(RecyclerView rv, int i) throws Exception {
        // Waits until the row is bound, because its view holder is null before layout.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String bookId(Activity from) {
        // The detail screen receives the book id as the string extra "book_id".
        return started(from, BookDetailActivity.class).getStringExtra("book_id");
    }

    static Intent started(Activity from, Class<?> c) {
        // Takes and removes the next started intent, so successive calls check starts in order.
        // The test fails if no intent is left or it names another activity.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T open(Activity from, Class<T> c) {
        // Builds the started activity from that exact intent, so its extras reach it.
        return Robolectric.buildActivity(c, started(from, c)).setup().get();
    }
}
