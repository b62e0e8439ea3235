/*
 * Tests the profile tab of the main screen and the pages it links to: about and privacy,
 * statement, feedback, sharing, cache size and clearing, and the upgrade check. setUp builds
 * MainActivity against the useServer server, clicks the third tab and requires the fragment tagged
 * "我的" to be visible, so every test starts on that tab. The controller is kept so tests can drive
 * pause and resume. Each linked page is reached by clicking its row, reading the intent the shadow
 * recorded and building that activity. Page text is read as one flattened list of every text in
 * the window.
 */
package com.sylavia.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavia.BuildConfig;
import com.sylavia.reading.ui.MainActivity;
import com.sylavia.reading.ui.activity.AboutUsActivity;
import com.sylavia.reading.ui.activity.CacheManageActivity;
import com.sylavia.reading.ui.activity.PrivacyActivity;
import com.sylavia.reading.ui.activity.ShareAppActivity;
import com.sylavia.reading.ui.activity.StatementActivity;
import com.sylavia.reading.ui.activity.SuggestionActivity;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        TestSupport.settle(100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的").isVisible());
    }

    /**
     * Clicks the view with the given id and asserts that the next started intent targets cls. It
     * then builds the activity from that same intent, so the activity sees any extras it carries.
     */
    private <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Joins all texts under the decor view through the list's toString, so a contains check can
     * match text anywhere on screen.
     */
    private String shown(Activity a) {
        return TestSupport.texts(a.getWindow().getDecorView()).toString();
    }

    /**
     * Sends a full back press, key down then key up, through dispatchKeyEvent, so the activity's
     * own key handling runs as it would for a real press.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aboutShowsVersionAndPrivacyPage() {
        AboutUsActivity about = open(main, R.id.aboutUsCl, AboutUsActivity.class);
        assertTrue(shown(about).contains("小说阅读, 版本 " + BuildConfig.VERSION_NAME));
        PrivacyActivity privacy = open(about, R.id.privacyTv, PrivacyActivity.class);
        // The web view is the first child of the container with id web_view, not the container
        // itself.
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) privacy.findViewById(R.id.web_view)).getChildAt(0));
        assertEquals("https://api.example/protocol/ysbh.html", web.getLastLoadedUrl());
        // Two history entries let the first back press go back inside the web view instead of
        // closing the page.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("https://api.example/protocol/more.html");
        back(privacy);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(privacy.isFinishing());
        // With the history used up, the second back press does not call goBack, so the count stays
        // at 1 and the activity finishes.
        back(privacy);
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void statementShowsText() {
        String shown = shown(open(main, R.id.statementCl, StatementActivity.class));
        assertTrue(shown.contains("免责声明") && shown.contains("本应用所收录的书籍"));
    }

    @Test
    public void suggestionIsSentAndAnswered() throws Exception {
        SuggestionActivity s = open(main, R.id.suggestionCl, SuggestionActivity.class);
        s.findViewById(R.id.sendBtn).performClick();
        // Sending with no text must show only the prompt toast; settle gives it time to appear.
        TestSupport.settle(300);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        ((EditText) s.findViewById(R.id.suggestionEt)).setText("翻页太慢");
        s.findViewById(R.id.sendBtn).performClick();
        // The reply toast depends on the server's answer, so the wait is on the toast count
        // reaching two before its text is checked.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("反馈成功：翻页太慢", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersAppToOtherApps() {
        ShareAppActivity share = open(main, R.id.shareCl, ShareAppActivity.class);
        share.findViewById(R.id.shareBtn).performClick();
        // The share button starts a chooser that wraps the SEND intent, which is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("小说阅读", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("小说阅读"));
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        File dir = new File(main.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        // 2048 bytes in image_manager_disk_cache should show as 2.0K. The label is read after
        // pause and resume have refreshed it.
        Files.write(new File(dir, "img").toPath(), new byte[2048]);
        controller.pause().resume();
        TextView size = main.findViewById(R.id.clearCacheSizeTv);
        assertEquals("2.0K", size.getText().toString());
        main.findViewById(R.id.clearCacheCl).performClick();
        // The label drops to zero at once on click, while the directory is removed later, so its
        // removal is awaited. A second pause and resume then checks that the refreshed size stays
        // at zero.
        assertTrue(size.getText().toString().startsWith("0"));
        TestSupport.waitFor(() -> !dir.exists());
        controller.pause().resume();
        assertTrue(size.getText().toString().startsWith("0"));
        assertTrue(shown(open(main, R.id.cacheCl, CacheManageActivity.class)).contains("缓存管理"));
    }

    @Test
    public void versionRowChecksUpgradeWithOwnDialog() throws Exception {
        main.findViewById(R.id.versionCl).performClick();
        // The upgrade check must leave the main activity open and must have set the Beta class to
        // use the app's own dialog layout.
        TestSupport.settle(500);
        assertFalse(main.isFinishing());
        assertEquals(R.layout.layout_update_version_dialog, Beta.upgradeDialogLayoutId);
        ViewGroup dialog = (ViewGroup) LayoutInflater.from(main).inflate(Beta.upgradeDialogLayoutId, null);
        // Views in the dialog are found by these tags, so each tag must sit on a TextView in that
        // layout.
        for (String tag : new String[]{"beta_title", "beta_upgrade_info", "beta_upgrade_feature",
                "beta_cancel_button", "beta_confirm_button"}) {
            assertTrue(tag, dialog.findViewWithTag(tag) instanceof TextView);
        }
    }
}
