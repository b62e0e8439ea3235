/*
 * Robolectric tests of the main screen at startup. The first test checks the three bottom tabs,
 * the empty shelf and the update dialog that follows the version check. It also checks that each
 * tab shows its own toolbar title once selected. The second test posts a tab-refresh event on
 * EventBus and checks that the book city tab and its fragment become the visible ones. Both tests
 * call TestSupport.useServer before they build the activity.
 */
package com.sylavia.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.model.newbean.EventBean;
import com.sylavia.reading.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnShelfAndTellsOfNewVersion() throws Exception {
        TestSupport.useServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the activity must already have built Hawk and set the application context.
        assertTrue(Hawk.isBuilt());
        assertNotNull(App.getContext());
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(Arrays.asList("书架", "书城", "我的"), TestSupport.texts(tabs));
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        // server: 2.1.0, app: 2.0.1
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).toString().contains("最新版本 2.1.0"));
        dialog.dismiss();
        // each tab, once selected, shows its own title in its own toolbar
        String[] titles = {"书架", "书城", "个人中心"};
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).select();
            // A short settle lets the tab switch take effect before the toolbar is looked up.
            TestSupport.settle(100);
            // Fragments are tagged with their tab's text, so this finds the page that tab shows.
            // The third page's toolbar title differs from its tab text.
            Toolbar toolbar = main.getSupportFragmentManager().findFragmentByTag(tabs.getTabAt(i).getText().toString())
                    .getView().findViewById(R.id.toolbar);
            assertTrue(toolbar.isShown());
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
    }

    @Test
    public void refreshTabEventOpensBookCity() throws Exception {
        TestSupport.useServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBean event = new EventBean(EventBean.REFRESH_TAB);
        // index picks the tab to show; 1 is the book city.
        event.index = 1;
        EventBus.getDefault().post(event);
        TestSupport.settle(200);
        assertEquals(1, ((TabLayout) main.findViewById(R.id.main_tabs)).getSelectedTabPosition());
        // Both visibility checks are needed: the book city must be shown and the shelf fragment
        // hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("书城").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("书架").isVisible());
    }
}
