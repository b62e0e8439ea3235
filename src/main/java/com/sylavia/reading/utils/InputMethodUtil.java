/*
 * Checks and hides the soft keyboard for whichever view currently has focus in an activity, using
 * the system input method manager.
 */
package com.sylavia.reading.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class InputMethodUtil {

    //软键盘是否显示: 以当前焦点 view 是否占用输入法判断
    public static boolean isShowInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return view != null && imm != null && imm.isActive(view);
    }

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            // Without a focused view there is no window token to pass, so nothing is hidden. Flag
            // 0 asks for no extra conditions on hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
