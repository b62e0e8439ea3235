// Small stand-in for com.donkingliang:LabelsView (not served from any registry here): only what
// the app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One clickable TextView per label, laid out left to right and wrapped onto new lines.
 */
public class LabelsView extends ViewGroup {
    private OnLabelClickListener mListener;
    private final int mSpace;

    public interface OnLabelClickListener {
        void onLabelClick(View label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 8dp for both the gaps between labels and between lines, and the
        // attributes go only to ViewGroup, whereas the library reads its own margin and
        // label-style attributes from XML.
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final String data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setText(data);
            label.setPadding(mSpace, mSpace / 2, mSpace, mSpace / 2);
            // Every label gets this fixed grey background and the default text style, whereas the
            // library applies a configurable label background and text colour.
            label.setBackgroundColor(0xFFF0F0F0);
            label.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onLabelClick(v, data, position);
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            width = Math.max(width, x - mSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
