/*
 * A custom view that splits one chapter's text into pages and draws the current page between a
 * title bar and a page-number bar. setChapter stores the text, and layoutPages splits it with
 * paginate once the view has a size, either right away or later from onSizeChanged. It then clamps
 * the position through setPagePos, which redraws and notifies the listener. Taps on the left or
 * right third turn a page; at the first or last page they hand off to the listener to change
 * chapter. The listener is optional, and without it edge taps and centre taps do nothing.
 */
package com.sylavia.reading.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页: 把一章文字按宽度断行、按高度分页, 画出当前页; 点右侧三分之一下一页, 左侧上一页, 中间回调
 */
public class PageView extends View {

    public interface OnPageListener {
        //点中间
        void onCenterClick();

        boolean hasPrev();

        boolean hasNext();

        //第一页再往前
        void onPrevChapter();

        //最后一页再往后
        void onNextChapter();

        //翻到了 pos 页 (分页后也会回调)
        void onPageChange(int pos);
    }

    /**
     * Body text paint. Its size also sets the line height, which both paging and drawing use.
     */
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Smaller paint for the title and the page-number tip; its size sets the height of both bars.
     */
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPadding;
    private PageStyle mPageStyle = PageStyle.BG_0;
    private OnPageListener mListener;
    private String mTitle = "";
    private String mText;
    /**
     * Pages of wrapped lines. The list is empty until the first layout, and after that paginate
     * always gives at least one page.
     */
    private List<List<String>> mPages = new ArrayList<>();
    /**
     * Current page index. It can be out of range between setChapter and the next layout, which
     * clamps it.
     */
    private int mPos;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp of padding in pixels, e.g. 48 on a density-3 screen. Text sizes use scaledDensity,
        // so they follow the user's font scale.
        mPadding = (int) (16 * getResources().getDisplayMetrics().density);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mTextPaint.setTextSize(18 * sp);
        mTipPaint.setTextSize(12 * sp);
    }

    /**
     * 按宽度断行 (每段另起一行), 每页 height / lineHeight 行; 至少一页
     */
    public static List<List<String>> paginate(String text, Paint paint, float width, int height, int lineHeight) {
        // A page always holds at least one line, even when the height is less than one line;
        // height 500 with line height 46 gives 10 lines.
        int linesPerPage = Math.max(1, height / lineHeight);
        List<List<String>> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();
        // Each paragraph starts a new line, and the pattern accepts both "\n" and "\r\n". An empty
        // paragraph still adds one empty line through the do-while, so blank lines are kept.
        for (String para : text.split("\r?\n")) {
            int start = 0;
            do {
                // end grows one character at a time while the text from start to end+1 fits. If 10
                // characters fit, a 25-character paragraph gives lines of 10, 10 and 5.
                int end = start;
                while (end < para.length() && paint.measureText(para, start, end + 1) <= width) end++;
                //一个字也放不下时仍占一行
                if (end == start && end < para.length()) end++;
                page.add(para.substring(start, end));
                // A page is closed as soon as it reaches linesPerPage, so one paragraph can run
                // across pages and the next paragraph continues on the same page.
                if (page.size() == linesPerPage) {
                    pages.add(page);
                    page = new ArrayList<>();
                }
                start = end;
            } while (start < para.length());
        }
        // The partly filled last page is kept. Text "\n" splits into no paragraphs, and then one
        // empty page is still added so page 0 always exists.
        if (!page.isEmpty() || pages.isEmpty()) pages.add(page);
        return pages;
    }

    public void setOnPageListener(OnPageListener listener) {
        mListener = listener;
    }

    public void setPageStyle(PageStyle pageStyle) {
        mPageStyle = pageStyle;
        // Only a redraw is needed, because the page split does not depend on colours.
        invalidate();
    }

    /**
     * 显示一章并翻到 pos 页, pos 超过最后一页时停在最后一页
     */
    public void setChapter(String title, String text, int pos) {
        mTitle = title;
        mText = text;
        // The position is stored unclamped; layoutPages clamps it once pages exist, so a saved
        // page past the end shows the last page.
        mPos = pos;
        layoutPages();
    }

    public int getPageCount() {
        return mPages.size();
    }

    public int getPagePos() {
        return mPos;
    }

    public void setPagePos(int pos) {
        // Clamps to 0..pageCount-1. With no pages the min gives -1 and the max raises it to 0. The
        // listener is notified on every call, even when the page stays the same.
        mPos = Math.max(0, Math.min(pos, mPages.size() - 1));
        invalidate();
        if (mListener != null) mListener.onPageChange(mPos);
    }

    //当前页的文字
    public String getPageText() {
        StringBuilder sb = new StringBuilder();
        // Guards against an index past the pages, which can happen before layout. Lines are joined
        // with no separator.
        if (mPos < mPages.size()) {
            for (String line : mPages.get(mPos)) sb.append(line);
        }
        return sb.toString();
    }

    public void next() {
        // Turns a page within the chapter. On the last page it asks the listener for the next
        // chapter, and only when hasNext allows it.
        if (mPos < mPages.size() - 1) setPagePos(mPos + 1);
        else if (mListener != null && mListener.hasNext()) mListener.onNextChapter();
    }

    public void prev() {
        if (mPos > 0) setPagePos(mPos - 1);
        else if (mListener != null && mListener.hasPrev()) mListener.onPrevChapter();
    }

    private int lineHeight() {
        // Line spacing is 1.6 times the text size, e.g. 18sp at scale 3 is 54px text on 86px
        // lines.
        return (int) (mTextPaint.getTextSize() * 1.6f);
    }

    //标题栏和页码栏各占的高度
    private float barHeight() {
        // Padding above and below the tip text, e.g. 48 + 48 + 36 = 132px at density 3.
        return 2 * mPadding + mTipPaint.getTextSize();
    }

    private void layoutPages() {
        //还没有尺寸时等 onSizeChanged
        if (mText == null || getWidth() == 0) return;
        // The width left for text excludes the side padding, and the height excludes both bars.
        // For example, 1920 - 2*132 = 1656px, which holds 1656/86 = 19 lines.
        mPages = paginate(mText, mTextPaint, getWidth() - 2 * mPadding,
                (int) (getHeight() - 2 * barHeight()), lineHeight());
        // Re-applying the stored position clamps it to the new page count, redraws and notifies
        // the listener.
        setPagePos(mPos);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change, including the first layout and a rotation, splits the text again and
        // keeps the page index, clamped to the new count.
        layoutPages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mPageStyle.getBgColor());
        mTextPaint.setColor(mPageStyle.getFontColor());
        mTipPaint.setColor(mPageStyle.getFontColor());
        // The title's baseline is one tip text size below the top padding, inside the top bar.
        canvas.drawText(mTitle, mPadding, mPadding + mTipPaint.getTextSize(), mTipPaint);
        // Before the first layout there are no pages, so only the background and title are drawn.
        if (mPages.isEmpty()) return;
        // The first baseline is one text size below the top bar, and each following line is one
        // lineHeight lower, which matches the line count paginate used.
        float y = barHeight() + mTextPaint.getTextSize();
        for (String line : mPages.get(mPos)) {
            canvas.drawText(line, mPadding, y, mTextPaint);
            y += lineHeight();
        }
        String tip = (mPos + 1) + "/" + mPages.size();
        // The tip, such as "3/12", is right-aligned by measuring its width and sits on the bottom
        // bar's baseline.
        canvas.drawText(tip, getWidth() - mPadding - mTipPaint.measureText(tip), getHeight() - mPadding, mTipPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // Only the lift of a touch counts. On a 1080px view, x below 360 goes back, x above
            // 720 goes forward, and anything between is a centre tap.
            if (x < getWidth() / 3f) prev();
            else if (x > getWidth() * 2 / 3f) next();
            else if (mListener != null) mListener.onCenterClick();
        }
        // Returning true for every event keeps the rest of the gesture coming to this view, so
        // ACTION_UP arrives.
        return true;
    }
}
