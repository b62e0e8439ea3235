/*
 * Tests the reader's bottom menu, chapter drawer, background and night styles, the retry after a
 * failed chapter load, the kept reading position, and the more-settings screen. setUp takes the
 * three cached chapters from ReaderTest.cachedBook and appends a fourth chapter, for which
 * cachedBook writes no file. start builds ReadActivity through a host activity, as a real launch
 * would. page, touch, frames, row, dot, swatch and assertBg read back what the screen shows, with
 * assertBg drawing for real under native graphics mode.
 */
package com.sylavia.reading;

import static com.sylavia.reading.ReaderTest.*;
import static com.sylavia.reading.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.sylavia.reading.model.bean.*;
import com.sylavia.reading.ui.activity.*;
import com.sylavia.reading.utils.BookManager;
import com.sylavia.reading.widget.page.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.util.List;

/** The reader's menus, retry, kept position and more settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMenuTest {
    private CollBookBean book;

    @Before
    public void setUp() throws Exception {
        useServer();
        book = cachedBook();
        book.getBookChapterList().add(new BookChapterBean("77", "D", "第D章"));
    }

    @Test
    public void bottomMenu() throws Exception {
        var a = start(1).get();
        var pv = page(a);
        // A middle tap opens the menu, and the previous-chapter button then moves from chapter
        // index 1 back to chapter A.
        tap(pv, 0.5f);
        click(a, R.id.read_tv_pre_chapter);
        assertTrue(pv.getPageText().startsWith("A0"));

        SeekBar sb = a.findViewById(R.id.read_sb_chapter_progress);
        TextView tip = a.findViewById(R.id.read_tv_page_tip);
        // n is the page count of the chapter now shown, read after layout has settled.
        settle(100);
        int n = pv.getPageCount();
        // Dragging the seek bar to its full width shows the tip as n/n while moving, for example
        // 3/3 for a three-page chapter. Releasing hides the tip and turns to the last page, index
        // n - 1.
        touch(sb, MotionEvent.ACTION_DOWN, 0);
        touch(sb, MotionEvent.ACTION_MOVE, sb.getWidth());
        assertEquals(List.of(n + "/" + n), texts(tip));
        touch(sb, MotionEvent.ACTION_UP, sb.getWidth());
        assertFalse(tip.isShown());
        assertEquals(n - 1, pv.getPagePos());

        click(a, R.id.read_tv_category);
        DrawerLayout dl = a.findViewById(R.id.read_dl_slide);
        // Without drawing, the drawer moves only when computeScroll is called over time. frames
        // gives it 50 steps of 20 ms each.
        frames(dl);
        assertTrue(dl.isDrawerOpen(Gravity.START));
        ListView lv = a.findViewById(R.id.read_iv_category);
        int red = a.getResources().getColor(R.color.light_red);
        // The current chapter's row is in light_red and other rows are not. The dot colours differ
        // between row 2, a cached chapter, and row 3, the appended chapter with no file.
        assertEquals(red, row(lv, 0).getCurrentTextColor());
        assertNotEquals(red, row(lv, 1).getCurrentTextColor());
        assertEquals(0xff66bb6a, dot(lv, 2));
        assertEquals(0xffcccccc, dot(lv, 3));
        // Clicking row 2 must both close the drawer and open chapter C.
        lv.performItemClick(row(lv, 2), 2, 2);
        frames(dl);
        assertFalse(dl.isDrawerOpen(Gravity.START));
        assertTrue(pv.getPageText().startsWith("C0"));

        tap(pv, 0.5f);
        click(a, R.id.read_tv_setting);
        settle(100);
        RecyclerView rv = ShadowAlertDialog.getLatestDialog().findViewById(R.id.read_setting_rv_bg);
        // The check mark marks the current background swatch. After swatch 2 is picked, the mark
        // moves there and the page draws with BG_2.
        assertEquals("✓", swatch(rv, 0).getText().toString());
        swatch(rv, 2).performClick();
        settle(100);
        assertEquals("✓", swatch(rv, 2).getText().toString());
        assertBg(PageStyle.BG_2, pv);
        click(a, R.id.read_tv_night_mode);
        assertBg(PageStyle.NIGHT, pv);
        // A second reader starts in night mode, so night mode outlasts the activity. Turning it
        // off returns to BG_2, the background picked before night mode.
        var b = start(0).get();
        assertBg(PageStyle.NIGHT, page(b));
        click(b, R.id.read_tv_night_mode);
        assertBg(PageStyle.BG_2, page(b));
    }

    @Test
    public void retryAndPositionKept() throws Exception {
        // Chapter index 3 is the appended chapter with no file, so the reader shows retry once its
        // load fails. The file is written only after that, so the retry finds it.
        var c = start(3);
        View retry = c.get().findViewById(R.id.tv_retry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // Sixty short lines give the chapter a second page for the right-side tap to reach.
        write("第D章", "D\n".repeat(60));
        retry.performClick();
        assertFalse(retry.isShown());
        var pv = page(c.get());
        tap(pv, 0.9f);
        String text = pv.getPageText();
        assertTrue(text.startsWith("DD"));
        // Destroying the reader keeps its position. start(-1) must then reopen on page 1 of the
        // same chapter with the same text.
        c.pause().stop().destroy();

        var again = page(start(-1).get());
        assertEquals(1, again.getPagePos());
        assertEquals(text, again.getPageText());
    }

    @Test
    public void moreSettings() throws Exception {
        write("第A章", "这本书");
        var c = start(0);
        var a = c.get();
        var pv = page(a);
        // Before volume-key paging is switched on, volume down must not turn the page.
        a.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("这本书", pv.getPageText());

        click(a, R.id.read_tv_setting);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.read_setting_tv_more).performClick();
        var intent = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The reader is paused while the settings screen is in front and resumed afterwards, so
        // its resume picks up the changed settings.
        c.pause();
        var m = Robolectric.buildActivity(MoreSettingActivity.class, intent).setup().get();
        click(m, R.id.more_setting_rl_volume);
        click(m, R.id.more_setting_rl_full_screen);
        ((Spinner) m.findViewById(R.id.more_setting_sc_convert_type)).setSelection(1);
        settle(100);
        c.resume();

        assertEquals("這本書", pv.getPageText());
        assertTrue(fullScreen(a));
        // The middle tap ends full screen. Chapter A now fits on one page, so the next volume-down
        // turns to chapter B.
        tap(pv, 0.5f);
        assertFalse(fullScreen(a));
        a.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(pv.getPageText().startsWith("B0"));
    }

    /**
     * Works like ReaderTest.open but returns the controller, so tests can pause, stop and destroy
     * the reader.
     */
    ActivityController<ReadActivity> start(int chapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startActivity(host, book, true, chapter);
        var c = Robolectric.buildActivity(ReadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        idle();
        return c;
    }

    static PageView page(Activity a) { return a.findViewById(R.id.read_pv_page); }

    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    /**
     * Events carry zero times and sit at the view's vertical centre, so only the action and x
     * vary.
     */
    static void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, v.getHeight() / 2f, 0));
    }

    /** Robolectric does not draw: slide the drawer. */
    static void frames(View v) {
        for (int i = 0; i < 50; i++) {
            v.computeScroll();
            SystemClock.sleep(20);
            idle();
        }
    }

    static TextView row(ListView lv, int i) { return (TextView) lv.getChildAt(i); }

    static int dot(ListView lv, int i) {
        // Reads the colour of the current state of the row's left compound drawable, which must be
        // a GradientDrawable for the cast to hold.
        return ((GradientDrawable) row(lv, i).getCompoundDrawables()[0].getCurrent()).getColor().getDefaultColor();
    }

    static TextView swatch(RecyclerView rv, int i) {
        return (TextView) rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void assertBg(PageStyle style, PageView pv) {
        // Draws the page into a 9 by 9 bitmap and compares pixel (1, 1) with the style's
        // background colour.
        Bitmap b = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        pv.draw(new Canvas(b));
        assertEquals(style.getBgColor(), b.getPixel(1, 1));
    }

    static void write(String title, String text) throws Exception {
        // Writes under book id 77, the id cachedBook uses, so the reader finds the chapter's file
        // by its title.
        Files.write(BookManager.getBookFile("77", title).toPath(), text.getBytes("UTF-8"));
    }

    static boolean fullScreen(Activity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
