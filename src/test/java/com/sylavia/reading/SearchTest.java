package com.sylavia.reading;

import static com.sylavia.reading.BookCityTest.*;
import static com.sylavia.reading.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity a;
    private RecyclerView found;

    @Before
    public void setUp() throws Exception {
        useServer();
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        found = a.findViewById(R.id.recycler_view);
    }

    @Test
    public void hotListSearchHistoryAndEmpty() throws Exception {
        RecyclerView hot = a.findViewById(R.id.recyclerViewHot);
        waitFor(() -> hot.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("1", "外卖骑手的夜晚"), texts(item(hot, 0)));
        a.findViewById(R.id.tvRefreshHot).performClick();
        waitFor(() -> hot.getAdapter().getItemCount() == 7);

        search("青石");
        waitFor(() -> name(found, 2).equals("火星上的稻田"));
        more(a.findViewById(R.id.refresh_layout));
        assertEquals(3, found.getAdapter().getItemCount());
        search("没有这本");
        waitFor(() -> a.findViewById(R.id.llEmpty).isShown());
        assertEquals(View.GONE, found.getVisibility());
        search(" ");
        assertTrue(hot.isShown());
        assertEquals(Arrays.asList("没有这本", "青石"), labels(a));
        ((ViewGroup) a.findViewById(R.id.labelsView)).getChildAt(1).performClick();
        waitFor(() -> found.isShown() && name(found, 2).equals("火星上的稻田"));
        assertEquals(Arrays.asList("青石", "没有这本"), labels(a));
    }

    @Test
    public void historyKeepsTenNewestWithoutRepeats() throws Exception {
        for (int i = 0; i < 11; i++) search("k" + i);
        search("k5");
        List<String> want = Arrays.asList("k5", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2", "k1");
        assertEquals(want, labels(a));
        assertEquals(want, labels(Robolectric.buildActivity(SearchActivity.class).setup().get()));
        assertEquals(want, Hawk.get("history"));
    }

    private void search(String key) {
        ((EditText) a.findViewById(R.id.key_et)).setText(key);
        a.findViewById(R.id.search_tv).performClick();
    }

    private static List<String> labels(SearchActivity s) {
        ViewGroup g = s.findViewById(R.id.labelsView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(((TextView) g.getChildAt(i)).getText().toString());
        return out;
    }
}
