/*
 * Assigns BookCityFragment's tab strip, pager and search icon from views looked up by id in the
 * given root view, and releases them again on unbind. The constructor fails if any of the three
 * ids is absent or is another view type.
 */
package com.sylavia.reading.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class BookCityFragment_ViewBinding implements Unbinder {
    private BookCityFragment target;

    public BookCityFragment_ViewBinding(BookCityFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.book_city_tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.book_city_viewpager, "field 'viewPager'", ViewPager.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'imgSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        BookCityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets unbind run only once; a second call reaches the
        // null check above and throws.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.imgSearch = null;
    }
}
