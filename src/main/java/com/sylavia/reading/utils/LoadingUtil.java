/*
 * Holds at most one blocking "loading" dialog, which a tap outside cannot dismiss.
 */
package com.sylavia.reading.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载对话框
 */
public class LoadingUtil {
    private ProgressDialog mDialog;

    public void showProgressDialog(Context context) {
        // Dismissing first means an earlier dialog never stays on screen after its reference has
        // been replaced.
        dismiss();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("加载中...");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
