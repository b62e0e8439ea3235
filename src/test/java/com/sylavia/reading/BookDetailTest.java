/*
 * Drives the book detail screen end to end under Robolectric, against the server that useServer
 * sets up. The test checks the header texts and two book lists, then swaps the similar-books list.
 * It then follows the directory row into the chapter list and on into the reader. Helpers such as
 * name, texts, open, more, item and started come from the static imports of BookCityTest and
 * TestSupport.
 */
package com.sylavia.reading;

import static com.sylavia.reading.BookCityTest.*;
import static com.sylavia.reading.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sylavia.reading.ui.activity.BookChapterListActivity;
import com.sylavia.reading.ui.activity.BookDetailActivity;
import com.sylavia.reading.ui.activity.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    @Test
    public void detailAlsoWroteChangeAndChapters() throws Exception {
        useServer();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1");
        BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class, in).setup().get();
        RecyclerView also = a.findViewById(R.id.also_wrote_recycle_view);
        RecyclerView similar = a.findViewById(R.id.similar_book_recycle_view);
        // Both lists fill asynchronously, so the wait polls until the third also-wrote row and the
        // fourth similar row both carry a name before anything is asserted.
        waitFor(() -> name(also, 2).length() > 0 && name(similar, 3).length() > 0);
        assertEquals(Arrays.asList("山河剑录", "青石", "玄幻", "连载"), texts(a.findViewById(R.id.app_bar)).subList(0, 4));
        assertEquals("火星上的稻田", name(also, 2));
        String first = name(similar, 0);
        // The first similar title is kept before the change click, and the wait below passes only
        // once the list is full again and row 0 differs from it.
        a.findViewById(R.id.change_ll).performClick();
        waitFor(() -> name(similar, 3).length() > 0 && !name(similar, 0).equals(first));

        a.findViewById(R.id.directory_cl).performClick();
        BookChapterListActivity c = open(a, BookChapterListActivity.class);
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        waitFor(() -> name(rv, 3).equals("第四章 渡口"));
        // The load-more gesture on the refresh layout must leave the list at exactly the four
        // chapters already shown.
        more(c.findViewById(R.id.refreshLayout));
        assertEquals(4, rv.getAdapter().getItemCount());
        item(rv, 1).performClick();
        // Tapping row 1 must start the reader with extra_chapter 1. The default of -9 makes a
        // missing extra fail the assertion instead of reading as 0.
        assertEquals(1, started(c, ReadActivity.class).getIntExtra("extra_chapter", -9));
    }
}
