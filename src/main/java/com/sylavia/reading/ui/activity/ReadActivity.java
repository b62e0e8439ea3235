/*
 * Shows one book page by page. It first gets the catalogue, either the one stored on the book or
 * one requested from the presenter, and builds a TxtChapter list from it. Opening a chapter reads
 * its cached file, or shows a placeholder and asks the presenter to download it, and finishChapter
 * then displays it. PageView callbacks drive chapter changes and the progress bar. mShownChapter
 * guards every action that needs the current chapter's text to be on screen. Listen mode reads the
 * current page with TextToSpeech. When an utterance finishes, the handler turns the page, and
 * onPageChange starts reading the new page. Reading styles and the position in each book are kept
 * in SharedPreUtils.
 */
package com.sylavia.reading.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.R;
import com.sylavia.reading.listen.MainHandlerConstant;
import com.sylavia.reading.model.bean.BookChapterBean;
import com.sylavia.reading.model.bean.BookMarkBean;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.model.local.BookRepository;
import com.sylavia.reading.model.newbean.EventBean;
import com.sylavia.reading.presenter.ReadPresenter;
import com.sylavia.reading.presenter.contract.ReadContract;
import com.sylavia.reading.ui.adapter.CategoryAdapter;
import com.sylavia.reading.ui.adapter.PageStyleAdapter;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.utils.BookManager;
import com.sylavia.reading.utils.Constant;
import com.sylavia.reading.utils.SharedPreUtils;
import com.sylavia.reading.utils.StringUtils;
import com.sylavia.reading.widget.page.PageStyle;
import com.sylavia.reading.widget.page.PageView;
import com.sylavia.reading.widget.page.TxtChapter;

import org.greenrobot.eventbus.EventBus;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @func 阅读页: 分页显示章节 (文件缓存), 目录、书签、夜间模式和背景设置, 听书 (TextToSpeech)
 */
public class ReadActivity extends BaseMVPActivity<ReadContract.Presenter>
        implements ReadContract.View, PageView.OnPageListener {
    /**
     * These extra keys are written by startActivity and read back in initData.
     */
    private static final String EXTRA_COLL_BOOK = "extra_coll_book";
    private static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    private static final String EXTRA_CHAPTER = "extra_chapter";
    //页面背景 (PageStyle 的序号) 和夜间模式
    public static final String KEY_PAGE_STYLE = "read_page_style";
    public static final String KEY_NIGHT = "read_night_mode";
    /**
     * The item id of the bookmark toolbar button, checked in onOptionsItemSelected.
     */
    public static final int MENU_BOOK_MARK = 1;
    //BookMarkActivity 的请求码和结果码
    private static final int REQUEST_BOOK_MARK = 2;

    DrawerLayout mDlSlide;
    AppBarLayout mAblTopMenu;
    TextView mTvBookMark;
    TextView mTvBrief;
    PageView mPvPage;
    TextView mTvPageTip;
    LinearLayout mLlBottomMenu;
    TextView mTvPreChapter;
    SeekBar mSbChapterProgress;
    TextView mTvNextChapter;
    TextView mTvCategory;
    TextView mTvNightMode;
    TextView mTvListen;
    TextView mTvSetting;
    LinearLayout mLlRetry;
    ListView mLvCategory;
    TextView tvAd;
    //听书: 语速、发音人、退出
    SeekBar readSbSpeedProgress;
    /**
     * Shows the name of the selected speaker, copied from that speaker's button.
     */
    TextView tvListenSpeekerType;
    TextView tvListenSpeeker0;
    TextView tvListenSpeeker1;
    TextView tvListenSpeeker2;
    TextView tvListenSpeeker3;
    LinearLayout mLlBottomListen;
    TextView tvLogoutListen;

    /**
     * Also carries the stored catalogue, and is saved to the repository when the book is on the
     * shelf.
     */
    private CollBookBean mCollBook;
    private String mBookId;
    /**
     * Decides whether the catalogue is saved and whether leaving the screen asks to add the book
     * to the shelf. It becomes true when the user accepts that prompt.
     */
    private boolean isCollected;
    /**
     * The list index is the chapter position used by mChapterPos, the category list and
     * hasPrev/hasNext.
     */
    private final List<TxtChapter> mChapters = new ArrayList<>();
    private CategoryAdapter mCategoryAdapter;
    //当前章节和页 (章节加载完后翻到这页)
    private int mChapterPos;
    /**
     * The page to show when the current chapter finishes loading. Integer.MAX_VALUE asks for the
     * last page. onPageChange then keeps it in step with the reader, and onPause saves it.
     */
    private int mPagePos;
    //已显示在 PageView 上的章节, -1 为还没有
    private int mShownChapter = -1;
    /**
     * The daytime style. Night mode only overrides it in applyPageStyle, so turning night mode off
     * brings it back.
     */
    private PageStyle mPageStyle;
    private boolean isNight;
    /**
     * 0, 1 or 2, as in MoreSettingActivity.convert. onResume compares it with the stored value to
     * detect a change.
     */
    private int mConvertType;
    //听书: 四个发音人用不同音调; 每次朗读一个编号, 当前这次读完才翻页
    private static final float[] SPEEKER_PITCH = {1.0f, 0.7f, 0.85f, 1.5f};
    /**
     * Indexed the same way as SPEEKER_PITCH, so a button's index picks its pitch.
     */
    private TextView[] mSpeekers;
    private int mSpeeker;
    /**
     * Created on the first startListen and reused after stopListen. It is shut down only in
     * onDestroy.
     */
    private TextToSpeech mTts;
    private boolean isListening;
    /**
     * Each speakPage increments the counter and uses it as the utterance id. If reading has moved
     * on to id 4, a late completion for id 3 turns no page.
     */
    private int mUtterance;
    /**
     * Bound to the main looper, because TextToSpeech calls back on its own threads and only the
     * main thread may touch the views.
     */
    private final Handler mListenHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MainHandlerConstant.INIT_SUCCESS:
                    // Initialisation can finish after the user has already left listen mode, so
                    // the flag is checked again.
                    if (isListening) speakPage();
                    break;
                // Only the completion of the most recent utterance turns the page, so completions
                // from pages that were flushed early are ignored.
                case MainHandlerConstant.SPEECH_FINISH:
                    // 翻到下一页, onPageChange 里接着读 (下一章要下载时等它显示出来)
                    if (isListening && String.valueOf(mUtterance).equals(msg.obj)) mPvPage.next();
                    break;
                case MainHandlerConstant.PRINT:
                    // Messages come from print, which may run on a TextToSpeech thread.
                    Toast.makeText(ReadActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * chapter 为 -1 时回到这本书上次读到的章和页, 否则打开该章
     */
    public static void startActivity(Context context, CollBookBean collBook, boolean isCollected, int chapter) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra(EXTRA_COLL_BOOK, collBook);
        intent.putExtra(EXTRA_IS_COLLECTED, isCollected);
        intent.putExtra(EXTRA_CHAPTER, chapter);
        context.startActivity(intent);
    }

    //每本书上次读到的章与页
    private static String chapterKey(String bookId) {
        // Keys are per book. A book with id "abc" stores its chapter under "read_chapter_abc".
        return "read_chapter_" + bookId;
    }

    private static String pageKey(String bookId) {
        return "read_page_" + bookId;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_read;
    }

    @Override
    protected ReadContract.Presenter bindPresenter() {
        return new ReadPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mCollBook = (CollBookBean) getIntent().getSerializableExtra(EXTRA_COLL_BOOK);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        // The intent must carry a CollBookBean, because everything below depends on its id.
        mBookId = mCollBook.get_id();
        SharedPreUtils pre = SharedPreUtils.getInstance();
        // When an explicit chapter is given, mPagePos stays 0, so that chapter opens at its first
        // page.
        mChapterPos = getIntent().getIntExtra(EXTRA_CHAPTER, -1);
        if (mChapterPos == -1) {
            mChapterPos = pre.getInt(chapterKey(mBookId), 0);
            mPagePos = pre.getInt(pageKey(mBookId), 0);
        }
        // The stored value is an index into PageStyle.values(), with 0 as the default.
        mPageStyle = PageStyle.values()[pre.getInt(KEY_PAGE_STYLE, 0)];
        isNight = pre.getBoolean(KEY_NIGHT, false);
        mConvertType = pre.getInt(MoreSettingActivity.KEY_CONVERT_TYPE, 0);
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle(mCollBook.getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_white_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Hides both menus from the start and applies the fullscreen setting if it is on.
        showMenu(false);
        mLlBottomListen.setVisibility(View.GONE);
        mTvPageTip.setVisibility(View.GONE);
        mLlRetry.setVisibility(View.GONE);
        applyPageStyle();
        mPvPage.setOnPageListener(this);
        mCategoryAdapter = new CategoryAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mSpeekers = new TextView[]{tvListenSpeeker0, tvListenSpeeker1, tvListenSpeeker2, tvListenSpeeker3};
        // Progress runs from 0 to 20 and starts at 5, which speechRate turns into rates of 0.5 to
        // 2.5, starting at 1.0.
        readSbSpeedProgress.setMax(20);
        readSbSpeedProgress.setProgress(5);
        // mTts does not exist yet and isListening is false, so this only colours the buttons and
        // sets the speaker name.
        pickSpeeker(0);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mTvPreChapter.setOnClickListener(v -> {
            // Chapter buttons always open the target chapter at page 0.
            if (hasPrev()) openChapter(mChapterPos - 1, 0);
        });
        mTvNextChapter.setOnClickListener(v -> {
            if (hasNext()) openChapter(mChapterPos + 1, 0);
        });
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 拖动时提示将翻到的页
                if (fromUser) {
                    // Progress is 0-based and the maximum is the page count minus 1, so progress 2
                    // with maximum 9 shows "3/10".
                    mTvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTvPageTip.setVisibility(View.GONE);
                mPvPage.setPagePos(seekBar.getProgress());
            }
        });
        mTvCategory.setOnClickListener(v -> {
            showMenu(false);
            // Highlights the current chapter and scrolls the list to it before the drawer opens.
            mCategoryAdapter.setChapter(mChapterPos);
            mLvCategory.setSelection(mChapterPos);
            mDlSlide.openDrawer(GravityCompat.START);
        });
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            mDlSlide.closeDrawer(GravityCompat.START);
            openChapter(position, 0);
        });
        mTvNightMode.setOnClickListener(v -> {
            isNight = !isNight;
            SharedPreUtils.getInstance().putBoolean(KEY_NIGHT, isNight);
            applyPageStyle();
        });
        mTvSetting.setOnClickListener(v -> showSettingDialog());
        mTvBrief.setOnClickListener(v -> BookDetailActivity.startActivity(this, mBookId));
        mTvBookMark.setOnClickListener(v -> BookMarkActivity.startActivity(this, mBookId));
        // An empty chapter list means the catalogue failed to load, so the catalogue is retried.
        // Otherwise the current chapter is retried at the page it was meant to open on.
        mLlRetry.setOnClickListener(v -> {
            if (mChapters.isEmpty()) loadCategory();
            else openChapter(mChapterPos, mPagePos);
        });
        mTvListen.setOnClickListener(v -> startListen());
        tvLogoutListen.setOnClickListener(v -> stopListen());
        for (int i = 0; i < mSpeekers.length; i++) {
            int pos = i;
            mSpeekers[i].setOnClickListener(v -> pickSpeeker(pos));
        }
        readSbSpeedProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The new rate is applied while dragging. Reading only restarts with it when the
                // thumb is released.
                if (mTts != null) mTts.setSpeechRate(speechRate());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // QUEUE_FLUSH in speakPage makes the current page start again at the new speed.
                if (isListening) speakPage();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        loadCategory();
    }

    /**
     * 目录先用书里存的, 没有或书有更新时再请求
     */
    private void loadCategory() {
        mLlRetry.setVisibility(View.GONE);
        List<BookChapterBean> chapters = mCollBook.getBookChapterList();
        // The catalogue is requested when the stored one is null or empty, or when the book is
        // flagged as updated.
        if (chapters != null && !chapters.isEmpty() && !mCollBook.isUpdate()) {
            showCategory(chapters);
        } else {
            mPresenter.loadCategory(mBookId);
        }
    }

    @Override
    public void showCategory(List<BookChapterBean> bookChapterList) {
        // 书架上的书把目录存起来
        mCollBook.setBookChapterList(bookChapterList);
        // The catalogue now in hand is current, so the next time this book opens it is used
        // without a request.
        mCollBook.setUpdate(false);
        // Only books on the shelf are saved. Other books keep the catalogue in memory only.
        if (isCollected) BookRepository.getInstance().saveCollBook(mCollBook);
        mChapters.clear();
        for (BookChapterBean bean : bookChapterList) {
            TxtChapter chapter = new TxtChapter();
            chapter.setBookId(mBookId);
            chapter.setLink(bean.getChapterId());
            chapter.setTitle(bean.getTitle());
            mChapters.add(chapter);
        }
        mCategoryAdapter.refreshItems(mChapters);
        // The saved chapter is clamped to the catalogue. If chapter 120 was saved but the
        // catalogue now has 100 chapters, chapter 99 opens. An empty catalogue opens nothing.
        if (!mChapters.isEmpty()) openChapter(Math.min(mChapterPos, mChapters.size() - 1), mPagePos);
    }

    /**
     * 打开一章并翻到 page 页 (Integer.MAX_VALUE 为最后一页); 没缓存的先下载
     */
    private void openChapter(int chapter, int page) {
        mChapterPos = chapter;
        mPagePos = page;
        // Marks that no chapter is on screen until showChapter succeeds. Until then, page changes,
        // speaking and bookmarking for the old chapter are blocked.
        mShownChapter = -1;
        mCategoryAdapter.setChapter(chapter);
        mLlRetry.setVisibility(View.GONE);
        TxtChapter txtChapter = mChapters.get(chapter);
        if (BookManager.isChapterCached(mBookId, txtChapter.getTitle())) {
            showChapter();
        } else {
            // Shows the title with an empty body as a placeholder while the chapter downloads.
            mPvPage.setChapter(convert(txtChapter.getTitle()), "", 0);
            // Only this one chapter is requested, and the result arrives through finishChapter or
            // errorChapter.
            mPresenter.loadChapter(mBookId, Collections.singletonList(txtChapter));
        }
    }

    //从缓存文件读出当前章显示
    private void showChapter() {
        TxtChapter chapter = mChapters.get(mChapterPos);
        File file = BookManager.getBookFile(mBookId, chapter.getTitle());
        // The whole file is read into memory at once, so its length must fit in an int.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        } catch (IOException e) {
            errorChapter();
            return;
        }
        // Set before setChapter, so page callbacks for this chapter already pass the mShownChapter
        // guard.
        mShownChapter = mChapterPos;
        // The bytes are decoded as UTF-8, and both the title and the body go through the current
        // conversion type.
        mPvPage.setChapter(convert(chapter.getTitle()), convert(new String(bytes, StandardCharsets.UTF_8)), mPagePos);
    }

    private String convert(String text) {
        return MoreSettingActivity.convert(text, mConvertType);
    }

    @Override
    public void finishChapter() {
        mCategoryAdapter.notifyDataSetChanged();
        // The presenter may report a chapter that is no longer current, so this only redraws when
        // the current chapter is not yet shown and its file now exists.
        if (mShownChapter != mChapterPos
                && BookManager.isChapterCached(mBookId, mChapters.get(mChapterPos).getTitle())) {
            showChapter();
        }
    }

    @Override
    public void errorChapter() {
        // Failures do not hide a chapter that is already displayed. Retry only appears while the
        // current chapter is still missing.
        if (mShownChapter != mChapterPos) mLlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Shows the same retry panel, and its click handler decides between reloading the
        // catalogue and reloading the chapter.
        mLlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void complete() {
    }

    @Override
    public void onCenterClick() {
        // Tapping the centre toggles the menus, taking their state from the top menu's visibility.
        showMenu(mAblTopMenu.getVisibility() != View.VISIBLE);
    }

    @Override
    public boolean hasPrev() {
        return mChapterPos > 0;
    }

    @Override
    public boolean hasNext() {
        // With an empty list the bound is -1, so this is false.
        return mChapterPos < mChapters.size() - 1;
    }

    @Override
    public void onPrevChapter() {
        // Going back a chapter opens it at its last page, through the Integer.MAX_VALUE rule in
        // openChapter.
        openChapter(mChapterPos - 1, Integer.MAX_VALUE);
    }

    @Override
    public void onNextChapter() {
        openChapter(mChapterPos + 1, 0);
    }

    @Override
    public void onPageChange(int pos) {
        // 章节还在加载时不动进度
        if (mShownChapter != mChapterPos) return;
        // The current page is tracked so onPause and a retry resume from it.
        mPagePos = pos;
        // The maximum is the last 0-based page index, which onProgressChanged turns into a 1-based
        // hint.
        mSbChapterProgress.setMax(mPvPage.getPageCount() - 1);
        mSbChapterProgress.setProgress(pos);
        // Each new page is read in turn. This is how the next() call from SPEECH_FINISH keeps
        // listen mode going.
        if (isListening) speakPage();
    }

    //打开听书菜单, 从当前页读起; 引擎第一次用时等它初始化
    private void startListen() {
        showMenu(false);
        mLlBottomListen.setVisibility(View.VISIBLE);
        isListening = true;
        // When the engine already exists, reading starts at once. Otherwise it waits for the
        // INIT_SUCCESS message.
        if (mTts != null) {
            speakPage();
            return;
        }
        mTts = new TextToSpeech(this, status -> {
            // The init callback does not touch views. It only posts to mListenHandler, and
            // failures go through print.
            if (status == TextToSpeech.SUCCESS) mListenHandler.sendEmptyMessage(MainHandlerConstant.INIT_SUCCESS);
            else print("语音引擎初始化失败");
        });
        mTts.setSpeechRate(speechRate());
        // The current speed and speaker are copied to the new engine. Later changes go through
        // speechRate and pickSpeeker.
        mTts.setPitch(SPEEKER_PITCH[mSpeeker]);
        // 回调在引擎的线程, 经 Handler 回到主线程
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // The utterance id travels as the message object and is compared with mUtterance
                // on the main thread.
                mListenHandler.obtainMessage(MainHandlerConstant.SPEECH_FINISH, utteranceId).sendToTarget();
            }

            @Override
            public void onError(String utteranceId) {
                print("朗读出错");
            }
        });
    }

    private void stopListen() {
        isListening = false;
        // Stopping keeps the engine for the next startListen and does not shut it down.
        if (mTts != null) mTts.stop();
        mLlBottomListen.setVisibility(View.GONE);
    }

    //新语速/发音人也从当前页重读; 章节还在加载时不读, 显示后 onPageChange 再读
    private void speakPage() {
        // Callers only reach this while listening, after mTts has been created. The guard waits
        // until the current chapter is actually displayed.
        if (mShownChapter != mChapterPos) return;
        // QUEUE_FLUSH drops whatever was being read, and ++mUtterance gives this page a new id.
        mTts.speak(mPvPage.getPageText(), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(++mUtterance));
    }

    //语速 0.5 ~ 2.5 倍
    private float speechRate() {
        // Progress 0 gives 0.5, 5 gives 1.0 and 20 gives 2.5.
        return 0.5f + readSbSpeedProgress.getProgress() / 10f;
    }

    //选中的发音人标黄, 名字显示在前面
    private void pickSpeeker(int pos) {
        mSpeeker = pos;
        for (int i = 0; i < mSpeekers.length; i++) mSpeekers[i].setTextColor(i == pos ? 0xffffc107 : Color.WHITE);
        tvListenSpeekerType.setText(mSpeekers[pos].getText());
        // The engine exists only after the first startListen. Before that, the pitch is applied
        // when the engine is created.
        if (mTts != null) mTts.setPitch(SPEEKER_PITCH[pos]);
        if (isListening) speakPage();
    }

    private void print(String message) {
        // Routed through the handler so it can be called from TextToSpeech threads.
        mListenHandler.obtainMessage(MainHandlerConstant.PRINT, message).sendToTarget();
    }

    /**
     * 显示/隐藏上下菜单; 设置了全屏时菜单隐藏就隐藏状态栏
     */
    private void showMenu(boolean show) {
        mAblTopMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlBottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        // The status bar is hidden only while the menus are hidden and the fullscreen setting is
        // on. Showing the menus always brings it back.
        if (!show && SharedPreUtils.getInstance().getBoolean(MoreSettingActivity.KEY_FULL_SCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void applyPageStyle() {
        // Night mode overrides the display without changing mPageStyle.
        mPvPage.setPageStyle(isNight ? PageStyle.NIGHT : mPageStyle);
        mTvNightMode.setText(isNight ? "日间" : "夜间");
    }

    /**
     * 背景色块 (PageStyle 的顺序, 不含 NIGHT) 和更多设置
     */
    private void showSettingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_read_setting, null);
        RecyclerView rvBg = view.findViewById(R.id.read_setting_rv_bg);
        rvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<Drawable> drawables = new ArrayList<>();
        for (PageStyle style : PageStyle.values()) {
            // NIGHT is skipped, so it cannot be chosen as a background.
            if (style != PageStyle.NIGHT) drawables.add(new ColorDrawable(style.getBgColor()));
        }
        PageStyleAdapter adapter = new PageStyleAdapter();
        adapter.refreshItems(drawables);
        adapter.setPageStyleChecked(mPageStyle);
        adapter.setOnItemClickListener((v, pos) -> {
            // Picking a swatch also turns night mode off. The position is stored as the same style
            // index that initData reads back.
            mPageStyle = PageStyle.values()[pos];
            isNight = false;
            SharedPreUtils.getInstance().putInt(KEY_PAGE_STYLE, pos);
            SharedPreUtils.getInstance().putBoolean(KEY_NIGHT, false);
            applyPageStyle();
        });
        rvBg.setAdapter(adapter);
        // The dialog is kept so the "more" link can close it before opening MoreSettingActivity.
        // Changes made there are picked up in onResume.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("阅读设置").setView(view).show();
        view.findViewById(R.id.read_setting_tv_more).setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, MoreSettingActivity.class));
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the bookmark button in the toolbar instead of the overflow
        // menu.
        menu.add(Menu.NONE, MENU_BOOK_MARK, Menu.NONE, "加书签").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_BOOK_MARK) return super.onOptionsItemSelected(item);
        addBookMark();
        return true;
    }

    //当前页加入这本书的书签 (Hawk)
    private void addBookMark() {
        // A bookmark needs the current chapter's text on screen, so nothing is saved while it is
        // loading.
        if (mShownChapter != mChapterPos) return;
        // Bookmarks are stored as one list per book in Hawk, and a missing list starts empty.
        List<BookMarkBean> marks = Hawk.get(Constant.getBookMarkKey(mBookId), new ArrayList<>());
        BookMarkBean mark = new BookMarkBean();
        mark.title = mChapters.get(mChapterPos).getTitle();
        String text = mPvPage.getPageText();
        // The preview is the first 30 characters of the page. A 50-character page keeps characters
        // 0 to 29.
        mark.content = text.length() > 30 ? text.substring(0, 30) : text;
        mark.strTime = StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        mark.chapterIndex = mChapterPos;
        // The page is taken from the PageView, not from mPagePos, so it matches what is on screen.
        mark.pageIndex = mPvPage.getPagePos();
        marks.add(mark);
        Hawk.put(Constant.getBookMarkKey(mBookId), marks);
        Toast.makeText(this, "已添加书签", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 书签页选中的章和页
        if (requestCode == REQUEST_BOOK_MARK && resultCode == REQUEST_BOOK_MARK && data != null) {
            showMenu(false);
            openChapter(data.getIntExtra("chapterIndex", 0), data.getIntExtra("pageIndex", 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更多设置里可能改了全屏和简繁
        showMenu(mAblTopMenu.getVisibility() == View.VISIBLE);
        int convertType = SharedPreUtils.getInstance().getInt(MoreSettingActivity.KEY_CONVERT_TYPE, 0);
        if (convertType != mConvertType) {
            mConvertType = convertType;
            // A displayed chapter is redrawn from its file with the new conversion at the same
            // mPagePos. A chapter still loading gets the new conversion when it is shown.
            if (mShownChapter == mChapterPos) showChapter();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position under the per-book keys, which initData reads when the activity is
        // started with chapter -1.
        SharedPreUtils.getInstance().putInt(chapterKey(mBookId), mChapterPos);
        SharedPreUtils.getInstance().putInt(pageKey(mBookId), mPagePos);
    }

    //离开阅读页时停止朗读
    @Override
    protected void onDestroy() {
        // Drops pending page turns and speak requests, so none runs after the views are gone.
        mListenHandler.removeCallbacksAndMessages(null);
        if (mTts != null) {
            mTts.stop();
            // Releases the speech engine, which stopListen only stops.
            mTts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 音量键翻页
        if (SharedPreUtils.getInstance().getBoolean(MoreSettingActivity.KEY_VOLUME, false)) {
            // Volume keys turn pages only while the setting is on. Otherwise they keep their
            // normal behaviour.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                mPvPage.prev();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mPvPage.next();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 不在书架上的书, 退出时问是否加入书架
     */
    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and the back press goes no further.
        if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
            mDlSlide.closeDrawer(GravityCompat.START);
        } else if (isCollected) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否将本书加入书架?")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        isCollected = true;
                        BookRepository.getInstance().saveCollBook(mCollBook);
                        // Accepting saves the book and posts REFRESH_SAVE before closing. Cancel
                        // closes without saving.
                        EventBus.getDefault().post(new EventBean(EventBean.REFRESH_SAVE));
                        finish();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                    .show();
        }
    }
}
