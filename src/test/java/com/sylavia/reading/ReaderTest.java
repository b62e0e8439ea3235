/*
 * Tests ReadActivity and PageView with chapters written straight to BookManager's files or loaded
 * from the server that useServer sets up. Each reader is started the way the app does it, through
 * ReadActivity.startActivity on a plain host activity, whose recorded intent builds the real
 * activity. Taps are single ACTION_UP events at a fraction of the view's width, and the main
 * looper is drained after each one so page turns finish before assertions. cachedBook, tap and
 * idle are shared with ReaderMenuTest.
 */
package com.sylavia.reading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.model.bean.BookChapterBean;
import com.sylavia.reading.model.bean.BookMarkBean;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.model.local.BookRepository;
import com.sylavia.reading.ui.activity.BookMarkActivity;
import com.sylavia.reading.ui.activity.ReadActivity;
import com.sylavia.reading.utils.BookManager;
import com.sylavia.reading.utils.Constant;
import com.sylavia.reading.widget.page.PageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reader: paging, chapter ends, bookmarks, and a read against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void paginatesByWidthHeightAndParagraphs() {
        Paint paint = new Paint();
        float w = paint.measureText("字");
        // 3 characters a line, 2 lines a page
        List<List<String>> pages = PageView.paginate("一二三四五六七\n八\n\n九", paint, w * 3, 20, 10);
        assertEquals(Arrays.asList(Arrays.asList("一二三", "四五六"), Arrays.asList("七", "八"),
                Arrays.asList("", "九")), pages);
        // Empty text still yields a single page.
        assertEquals(1, PageView.paginate("", paint, w, 5, 10).size());
    }

    @Test
    public void turnsAcrossChapterEnds() throws Exception {
        ReadActivity a = open(cachedBook(), true, 0);
        PageView pv = a.findViewById(R.id.read_pv_page);
        int n = pv.getPageCount();
        assertTrue(n > 1);
        // n - 1 taps near the right edge reach the last page. One more tap opens page 0 of chapter
        // B, and a tap near the left edge returns to the last page of chapter A.
        for (int i = 1; i < n; i++) tap(pv, 0.9f);
        assertEquals(n - 1, pv.getPagePos());
        tap(pv, 0.9f);
        assertEquals(0, pv.getPagePos());
        assertTrue(pv.getPageText().startsWith("B0"));
        tap(pv, 0.1f);
        assertEquals(n - 1, pv.getPagePos());
        assertTrue(pv.getPageText().startsWith("A"));
        // A middle tap turns no page and shows the bottom menu instead.
        tap(pv, 0.5f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.read_ll_bottom_menu).getVisibility());
    }

    @Test
    public void bookmarkRoundTrip() throws Exception {
        CollBookBean book = cachedBook();
        ReadActivity a = open(book, true, 1);
        PageView pv = a.findViewById(R.id.read_pv_page);
        tap(pv, 0.9f);
        String text = pv.getPageText();
        assertTrue(shadowOf(a).clickMenuItem(ReadActivity.MENU_BOOK_MARK));
        // The bookmark is stored in Hawk under the book's key, and one menu click must give
        // exactly one entry.
        List<BookMarkBean> marks = Hawk.get(Constant.getBookMarkKey(book.get_id()));
        assertEquals(1, marks.size());

        // Moving to the next chapter first means the bookmark has to bring the reader back for the
        // last assertions to pass.
        a.findViewById(R.id.read_tv_next_chapter).performClick();
        assertTrue(pv.getPageText().startsWith("C0"));
        a.findViewById(R.id.read_tv_community).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        BookMarkActivity m = Robolectric.buildActivity(BookMarkActivity.class, req.intent).setup().get();
        idle();
        RecyclerView rv = m.findViewById(R.id.recyclerview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the first mark sets result code 2. Passing that result back to the reader
        // returns it to page 1 of the marked chapter with the same text.
        assertEquals(2, shadowOf(m).getResultCode());
        shadowOf(a).receiveResult(req.intent, 2, shadowOf(m).getResultIntent());
        assertEquals(1, pv.getPagePos());
        assertEquals(text, pv.getPageText());
    }

    @Test
    public void readsFromServerAndAsksToKeepTheBook() throws Exception {
        TestSupport.useServer();
        CollBookBean book = new CollBookBean();
        book.set_id("1");
        book.setTitle("山河剑录");
        // Opened as not collected, the reader loads the book from the server and asks about
        // keeping it on back.
        ReadActivity a = open(book, false, 0);
        PageView pv = a.findViewById(R.id.read_pv_page);
        TestSupport.waitFor(() -> pv.getPageText().startsWith("雨下了一夜"));
        ListView lv = a.findViewById(R.id.read_iv_category);
        assertEquals(4, lv.getAdapter().getCount());
        // The server gives four chapters, and the first chapter is written to the file cache by
        // the time it is shown.
        assertTrue(BookManager.isChapterCached("1", "第一章 破庙"));
        tap(pv, 0.9f);
        TestSupport.waitFor(() -> pv.getPageText().startsWith("阿衡用河沙磨了三天"));

        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button keeps the book. After the looper drains, the activity is finishing
        // and the repository holds the book with all four chapters.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(4, BookRepository.getInstance().getCollBook("1").getBookChapterList().size());
    }

    /** Three cached chapters of 30 short paragraphs each: A0.., B0.., C0.. */
    static CollBookBean cachedBook() throws Exception {
        CollBookBean book = new CollBookBean();
        book.set_id("77");
        book.setTitle("测试书");
        List<BookChapterBean> chapters = new ArrayList<>();
        for (String c : new String[]{"A", "B", "C"}) {
            chapters.add(new BookChapterBean("77", c, "第" + c + "章"));
            StringBuilder sb = new StringBuilder();
            // Each chapter gets 30 lines, for example A0 to A29, enough for more than one page,
            // which turnsAcrossChapterEnds asserts.
            for (int i = 0; i < 30; i++) sb.append(c).append(i).append('\n');
            File f = BookManager.getBookFile("77", "第" + c + "章");
            // Parent directories are created first, since the book's folder may not exist yet.
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), sb.toString().getBytes("UTF-8"));
        }
        book.setBookChapterList(chapters);
        return book;
    }

    private static ReadActivity open(CollBookBean book, boolean collected, int chapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startActivity(host, book, collected, chapter);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static void tap(View v, float x) {
        // Only ACTION_UP is sent, with zero event times, so the view reacts to the lift alone at
        // the given fraction of its width.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.getWidth() * x, v.getHeight() / 2f, 0));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
