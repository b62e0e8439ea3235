/*
 * Shows one book's details, loaded by the id that startActivity puts in the intent. processLogic
 * asks the presenter for the detail, and setBookDetail then fills the views, starts the
 * same-author and recommendation requests, and puts the book at the head of a browse history
 * stored in Hawk under "browse". The presenter answers through setBookDetail, setSameAuthorNovel
 * and setRecommendNovel. mCollBookBean and isCollected hold the shelf state, which every button
 * reads. Shelf changes are posted as REFRESH_SAVE events, and onEvent re-reads the repository to
 * bring that state and the button label back in line.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.R;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.model.local.BookRepository;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.model.newbean.BookDetailBean;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.model.newbean.EventBean;
import com.sylavia.reading.presenter.BookDetailPresenter;
import com.sylavia.reading.presenter.contract.BookDetailContract;
import com.sylavia.reading.ui.adapter.AlsoWroteAdapter;
import com.sylavia.reading.ui.adapter.SimilarAdapter;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.utils.LoadingUtil;
import com.sylavia.reading.utils.SharedPreUtils;
import com.sylavia.reading.utils.StringUtils;
import com.sylavia.reading.utils.image.GlideUtil;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookDetailActivity extends BaseMVPActivity<BookDetailContract.Presenter> implements BookDetailContract.View {

    /**
     * Intent extra key; startActivity writes it and initData reads it back.
     */
    private static final String BOOK_ID = "book_id";
    AppBarLayout appBarLayout;
    Toolbar toolBar;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView coverBgImg;
    ImageView coverImg;
    TextView nameTv;
    TextView authorTv;
    TextView categoryTv;
    TextView stateTv;
    TextView lastTimeTv;
    TextView lastChapterNameTv;
    ExpandableTextView introExpandTv;
    ConstraintLayout directoryCl;
    TextView alsoWroteTv;
    LinearLayout changeLl;
    TextView tvSave;
    TextView tvRead;
    RecyclerView alsoWroteRecycleVew;
    RecyclerView similarRecycleVew;
    private LoadingUtil loadingUtil;
    private String bookId;
    private AlsoWroteAdapter alsoWroteAdapter;
    private SimilarAdapter similarAdapter;
    /**
     * Null until the detail response arrives, and each click handler returns early while it is
     * null. It holds the repository's stored entry for bookId when one exists, or else the
     * detail's own CollBookBean.
     */
    private CollBookBean mCollBookBean;
    private BookDetailBean bookDetailBean;
    /**
     * True only while the repository holds an entry for bookId. setViewInfo and onEvent set it,
     * and it decides whether the save button deletes or saves.
     */
    private boolean isCollected = false;

    /**
     * bookId must be a decimal integer string, because the directory click passes it through
     * Integer.parseInt, which throws NumberFormatException otherwise.
     */
    public static void startActivity(Context context, String bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(BOOK_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bookId = getIntent().getStringExtra(BOOK_ID);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        loadingUtil=new LoadingUtil();
        SharedPreUtils.getInstance().putString("SP_UPDATE_BOOK_SHELF", "SP_UPDATE_BOOK_SHELF");
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_white_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Transparent hides the title while the bar is expanded; opaque white is used once the bar
        // collapses.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
    }

    /**
     * Empty or null text fields leave the layout's text as it is, and not blank.
     */
    private void setViewInfo(BookDetailBean bookDetailBean) {
        String cover = bookDetailBean.getCover();
        String name = bookDetailBean.getName();
        String author = bookDetailBean.getAuthor();
        String cateName = bookDetailBean.getCateName();
        int isover = bookDetailBean.getIsover();
        long lastupdate = bookDetailBean.getLastupdate();
        String intro = bookDetailBean.getIntro();
        String lastchaptername = bookDetailBean.getLastchaptername();
        int authorId = bookDetailBean.getAuthorid();
        int cateId = bookDetailBean.getCategoryid();
        // String.valueOf turns a null cover into the four-letter string "null", so Glide always
        // gets a non-null string.
        GlideUtil.loadUrl(this, coverBgImg, String.valueOf(cover));
        GlideUtil.loadUrl(this, coverImg, String.valueOf(cover));
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
            collapsingToolbar.setTitle(name);
        }
        if (!TextUtils.isEmpty(author)) {
            authorTv.setText(author);
            alsoWroteTv.setText(author + "  还写过");
        }
        if (!TextUtils.isEmpty(cateName)) {
            categoryTv.setText(cateName);
        }
        // Only 0 picks str_serial. Any other value, such as 1 or -1, picks str_over.
        if (isover == 0) {
            stateTv.setText(getResources().getString(R.string.str_serial));
        } else {
            stateTv.setText(getResources().getString(R.string.str_over));
        }
        // lastupdate is in seconds and is multiplied up to milliseconds, so 1500000000 becomes
        // 1500000000000. Zero or a negative value leaves the text unchanged.
        if (lastupdate > 0) {
            lastTimeTv.setText(StringUtils.dateConvert(lastupdate * 1000L, "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(intro)) {
            introExpandTv.setText(intro);
        }
        if (!TextUtils.isEmpty(lastchaptername)) {
            lastChapterNameTv.setText(lastchaptername);
        }
        // Both adapters must exist before the two requests below, because their callbacks write
        // into them.
        initAlsoWroteAdapter();//还写过adapter
        initSimilarRecycleVew();
        mPresenter.getSameAuthorNovel(String.valueOf(authorId));
        mPresenter.getRecommendNovel(String.valueOf(bookId), String.valueOf(cateId));
        // An entry already on the shelf is preferred over the detail's bean. The else branch
        // leaves isCollected at its default of false.
        mCollBookBean=BookRepository.getInstance().getCollBook(bookId);
        if (mCollBookBean != null) {
            isCollected=true;
            tvSave.setText(getResources().getString(R.string.str_has_joined));
        }else {
            mCollBookBean=bookDetailBean.getCollBookBean();
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        //更多目录
        directoryCl.setOnClickListener(v -> {
            if (mCollBookBean == null)
                return;
            // Opens the chapter list for the shelf entry. The Integer.parseInt call throws on a
            // non-numeric bookId.
            BookChapterListActivity.startActivity(BookDetailActivity.this, mCollBookBean,Integer.parseInt(bookId));
        });

        coverImg.setOnClickListener(v -> {
        });
        //换一本
        changeLl.setOnClickListener(v -> {
            if (mCollBookBean == null)
                return;
            // Asks for recommendations again with the same ids. setRecommendNovel replaces the
            // grid, so each tap can show a different set.
            mPresenter.getRecommendNovel(String.valueOf(bookId),String.valueOf(bookDetailBean.getCategoryid()));
        });
        //加入书架
        tvSave.setOnClickListener(v -> {
            if (mCollBookBean == null) {
                return;
            } else if (isCollected) {
                BookRepository.getInstance().deleteCollBook(mCollBookBean);
                EventBus.getDefault().post(new EventBean(EventBean.REFRESH_SAVE));
            } else {
                BookRepository.getInstance().saveCollBook(mCollBookBean);
                EventBus.getDefault().post(new EventBean(EventBean.REFRESH_SAVE));
            }
        });
        //立即阅读
        tvRead.setOnClickListener(v -> {
            if (mCollBookBean == null) {
                return;
            } else {
                // Passes the current shelf flag and a fixed -1 to the reader.
                ReadActivity.startActivity(BookDetailActivity.this, mCollBookBean, isCollected,-1);
            }
        });

    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The dialog stays up until the presenter calls showError or complete.
        loadingUtil.showProgressDialog(this);
        mPresenter.getBookDetail(bookId);
    }

    @Override
    public void setBookDetail(BookDetailBean bookDetailBean) {
        this.bookDetailBean = bookDetailBean;
        setViewInfo(bookDetailBean);
        // Hawk.get returns null when nothing is stored yet, and the branch below starts an empty
        // list for that case.
        List<BookInfoBean> beanList = Hawk.get("browse");
        BookInfoBean browseBean = new BookInfoBean();
        browseBean.setDetailData(bookDetailBean);
        if (beanList == null) {
            beanList = new ArrayList<>();
        } else {
            // The loop walks backwards so that remove(i) never shifts an index it has yet to
            // check. Every earlier entry with this id is dropped, not only the first one.
            for (int i = beanList.size() - 1; i >= 0; i--) {
                if (beanList.get(i).getId() == browseBean.getId()) {
                    beanList.remove(i);
                }
            }
        }
        // The book goes in at index 0, so the newest view comes first.
        beanList.add(0, browseBean);
        // After removing duplicates the list holds at most 20 items, so the add gives at most 21
        // and one removal is enough. For example, 20 older books plus this one make 21, and index
        // 20, the oldest, is dropped.
        if (beanList.size() > 20) {
            beanList.remove(20);
        }
        Hawk.put("browse", beanList);
    }

    @Override
    public void setSameAuthorNovel(BookCategoryListBean data) {
        // Same-author results are appended. A null or empty response leaves the list unchanged.
        if (data != null && data.getBookList() != null && data.getBookList().size() > 0) {
            alsoWroteAdapter.addItems(data.getBookList());
        }
    }

    @Override
    public void setRecommendNovel(BookCategoryListBean data) {
        // Recommendations replace the grid instead of being appended. A null or empty response
        // keeps the current items.
        if (data != null && data.getBookList() != null && data.getBookList().size() > 0) {
            similarAdapter.refreshItems(data.getBookList());
        }
    }

    /**
     * A failed request only closes the progress dialog, and the views keep their layout defaults.
     */
    @Override
    public void showError() {
        loadingUtil.dismiss();
    }

    @Override
    public void complete() {
        loadingUtil.dismiss();
    }

    @Override
    protected BookDetailContract.Presenter bindPresenter() {
        return new BookDetailPresenter();
    }

    /**
     * setViewInfo calls this before the same-author request. A tap opens another detail screen on
     * top of this one for the tapped book's id.
     */
    private void initAlsoWroteAdapter() {
        alsoWroteRecycleVew.setLayoutManager(new LinearLayoutManager(this));
        alsoWroteRecycleVew.addItemDecoration(new DividerItemDecoration(this));
        alsoWroteAdapter = new AlsoWroteAdapter();
        alsoWroteRecycleVew.setAdapter(alsoWroteAdapter);
        alsoWroteAdapter.setOnItemClickListener((view, position) -> BookDetailActivity.startActivity(BookDetailActivity.this, String.valueOf(alsoWroteAdapter.getItem(position).getId())));
    }

    private void initSimilarRecycleVew() {
        // The recommendations are shown four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        similarRecycleVew.setLayoutManager(manager);
        similarAdapter = new SimilarAdapter();
        similarRecycleVew.setAdapter(similarAdapter);
        similarAdapter.setOnItemClickListener((view, position) -> BookDetailActivity.startActivity(BookDetailActivity.this, String.valueOf(similarAdapter.getItem(position).getId())));
    }

    /**
     * Runs for every EventBean posted while this activity is registered, but only REFRESH_SAVE is
     * handled. When the repository has no entry, the detail's bean is used again and the label
     * goes back to str_join_shelf.
     */
    @Subscribe
    public void onEvent(EventBean bean) {

        if (bean.type == EventBean.REFRESH_SAVE) {
            mCollBookBean=BookRepository.getInstance().getCollBook(bookId);
            if (mCollBookBean != null) {
                isCollected=true;
                tvSave.setText(getResources().getString(R.string.str_has_joined));
            }else {
                mCollBookBean=bookDetailBean.getCollBookBean();
                isCollected=false;
                tvSave.setText(getResources().getString(R.string.str_join_shelf));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
