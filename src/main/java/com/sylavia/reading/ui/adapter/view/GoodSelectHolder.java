/*
 * Holder for one featured-category row: a title, a "more" link and five book slots, the first two
 * with cover, name, intro, author and category, the last three with cover, name and author only.
 * initView caches all those views once; onBind writes the category and, when the bean's list holds
 * exactly five books, fills the slots by list index 0 to 4. All clicks go to the
 * OnItemClickListener passed to the constructor, with the clicked view and the row position, so
 * the listener tells the link and the books apart by which view it receives.
 */
package com.sylavia.reading.ui.adapter.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.reading.App;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.GoodSelectBean;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;
import com.sylavia.reading.utils.image.GlideUtil;

public class GoodSelectHolder extends ViewHolderImpl<GoodSelectBean> {

    private TextView tvMore;
    private ConstraintLayout oneCl;
    private TextView titleTv;//分类
    private ImageView coverOneImg;//封面
    private TextView nameOneTv;//名字
    private TextView introOneTv;//介绍
    private TextView authorOneTv;//作者
    private TextView cateNameOneTv;//类型

    private ConstraintLayout twoCl;
    private ImageView coverTwoImg;//封面
    private TextView nameTwoTv;//名字
    private TextView introTwoTv;//介绍
    private TextView authorTwoTv;//作者
    private TextView cateNameTwoTv;//类型

    private ImageView coverThreeImg;//封面
    private TextView nameThreeTv;//名字
    private TextView authorThreeTv;//作者

    private ImageView coverFourImg;//封面
    private TextView nameFourTv;//名字
    private TextView authorFourTv;//作者

    private ImageView coverFiveImg;//封面
    private TextView nameFiveTv;//名字
    private TextView authorFiveTv;//作者

    /**
     * Receives every click from this row; it is only dereferenced inside the click lambdas, so it
     * is needed when a view is tapped, not at bind time.
     */
    protected BaseListAdapter.OnItemClickListener mClickListener;

    public GoodSelectHolder(BaseListAdapter.OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void initView() {
        tvMore = findById(R.id.tv_more);
        titleTv = findById(R.id.tv_title);//分类
        oneCl = findById(R.id.oneCl);//第一本书
        // Views with unsuffixed ids belong to book one; ids ending in 1 to 4 belong to books two
        // to five, e.g. img_cover3 is the fourth cover.
        coverOneImg = findById(R.id.img_cover);//封面
        nameOneTv = findById(R.id.tv_name);//名字
        introOneTv = findById(R.id.tv_des);//介绍
        authorOneTv = findById(R.id.tv_author);//作者
        cateNameOneTv = findById(R.id.tv_type);//类型

        twoCl = findById(R.id.twoCl);
        coverTwoImg = findById(R.id.img_cover1);//封面
        nameTwoTv = findById(R.id.tv_name1);//名字
        introTwoTv = findById(R.id.tv_des1);//介绍
        authorTwoTv = findById(R.id.tv_author1);//作者
        cateNameTwoTv = findById(R.id.tv_type1);//类型

        coverThreeImg = findById(R.id.img_cover2);//封面
        nameThreeTv = findById(R.id.tv_name2);//名字
        authorThreeTv = findById(R.id.tv_author2);//作者

        coverFourImg = findById(R.id.img_cover3);//封面
        nameFourTv = findById(R.id.tv_name3);//名字
        authorFourTv = findById(R.id.tv_author3);//作者

        coverFiveImg = findById(R.id.img_cover4);//封面
        nameFiveTv = findById(R.id.tv_name4);//名字
        authorFiveTv = findById(R.id.tv_author4);//作者
    }

    @Override
    public void onBind(GoodSelectBean data, int position) {
        // The category title and the "more" link are bound before the size check; the books show
        // only when there are 5, so a reused row hides the previous category's books.
        if (data != null){
            // Reached only for a non-null bean; a null one leaves every view as it was last bound.
            titleTv.setText(data.getCateName());
            // The lambda captures this bind's position, and rebinding replaces the listener, so a
            // click reports the row's latest bound position.
            tvMore.setOnClickListener(v -> mClickListener.onItemClick(tvMore, position));
            // One visibility for all three book containers: a list of 5 gives VISIBLE, while 4 or
            // 6 gives GONE and the slot views below are not touched.
            int booksVisibility = data.getList().size() == 5 ? View.VISIBLE : View.GONE;
            oneCl.setVisibility(booksVisibility);
            twoCl.setVisibility(booksVisibility);
            // booksLl has no field, so it is looked up again on every bind.
            findById(R.id.booksLl).setVisibility(booksVisibility);

            //确定服务器返回有5本书
            if(data.getList().size()==5){

            //封面
            GlideUtil.loadUrl(App.getContext(), coverOneImg, data.getList().get(0).getCover());

            //名字
            nameOneTv.setText(data.getList().get(0).getName());

            //介绍
            introOneTv.setText(data.getList().get(0).getIntro());

            //作者
            authorOneTv.setText(data.getList().get(0).getAuthor());

            //类型
            cateNameOneTv.setText(data.getList().get(0).getCateName());

            //第二本
            GlideUtil.loadUrl(App.getContext(), coverTwoImg, data.getList().get(1).getCover());
            // Indices 0 to 4 are in range here only because the size check above guarantees five
            // entries.
            nameTwoTv.setText(data.getList().get(1).getName());
            introTwoTv.setText(data.getList().get(1).getIntro());
            authorTwoTv.setText(data.getList().get(1).getAuthor());
            cateNameTwoTv.setText(data.getList().get(1).getCateName());

            //第三本
            GlideUtil.loadUrl(App.getContext(), coverThreeImg, data.getList().get(2).getCover());
            // Books three to five have no intro or category views, so only name and author are
            // written.
            nameThreeTv.setText(data.getList().get(2).getName());
            authorThreeTv.setText(data.getList().get(2).getAuthor());

            //第四本
            GlideUtil.loadUrl(App.getContext(), coverFourImg, data.getList().get(3).getCover());
            nameFourTv.setText(data.getList().get(3).getName());
            authorFourTv.setText(data.getList().get(3).getAuthor());

            //第五本
            GlideUtil.loadUrl(App.getContext(), coverFiveImg, data.getList().get(4).getCover());
            nameFiveTv.setText(data.getList().get(4).getName());
            authorFiveTv.setText(data.getList().get(4).getAuthor());

            // The book listeners are attached only when the list has exactly 5 books. The first two
            // books are clicked through their whole container. Books three to five are clicked
            // through each of their cover, name and author views.
            oneCl.setOnClickListener(v -> mClickListener.onItemClick(oneCl, position));
            // Each book click passes the row position plus the clicked view; the listener has to
            // map the view, e.g. nameFourTv, to list index 3 itself.
            twoCl.setOnClickListener(v -> mClickListener.onItemClick(twoCl, position));
            // Cover, name and author of book three all report separately, so a listener keyed on
            // views sees three distinct views for the same book.
            coverThreeImg.setOnClickListener(v -> mClickListener.onItemClick(coverThreeImg, position));
            nameThreeTv.setOnClickListener(v -> mClickListener.onItemClick(nameThreeTv, position));
            authorThreeTv.setOnClickListener(v -> mClickListener.onItemClick(authorThreeTv, position));
            coverFourImg.setOnClickListener(v -> mClickListener.onItemClick(coverFourImg, position));
            nameFourTv.setOnClickListener(v -> mClickListener.onItemClick(nameFourTv, position));
            authorFourTv.setOnClickListener(v -> mClickListener.onItemClick(authorFourTv, position));
            coverFiveImg.setOnClickListener(v -> mClickListener.onItemClick(coverFiveImg, position));
            nameFiveTv.setOnClickListener(v -> mClickListener.onItemClick(nameFiveTv, position));
            authorFiveTv.setOnClickListener(v -> mClickListener.onItemClick(authorFiveTv, position));
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_good_select;
    }
}
