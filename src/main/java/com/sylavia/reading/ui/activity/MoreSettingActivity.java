/*
 * Edits three reading preferences stored in SharedPreUtils under public keys that ReadActivity
 * reads: volume-key page turning, fullscreen while the menu is hidden, and simplified/traditional
 * conversion. Each control writes its value as soon as it changes, so there is no save step.
 * ReadActivity rereads the fullscreen and conversion values in onResume and the volume value on
 * every key press. The static convert method is the shared text converter that ReadActivity
 * applies to chapter titles and bodies.
 */
package com.sylavia.reading.ui.activity;

import android.icu.text.Transliterator;
import android.os.Build;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;
import com.sylavia.reading.utils.SharedPreUtils;

/**
 * @func 阅读的更多设置: 音量键翻页, 全屏, 简繁转换
 */
public class MoreSettingActivity extends BaseActivity {
    //音量键翻页
    public static final String KEY_VOLUME = "read_volume_turn_page";
    //菜单隐藏时全屏
    public static final String KEY_FULL_SCREEN = "read_full_screen";
    //0 无, 1 转繁体, 2 转简体
    public static final String KEY_CONVERT_TYPE = "read_convert_type";
    /**
     * The spinner position is stored as the KEY_CONVERT_TYPE value, so this order must stay in
     * step with the 0/1/2 meanings.
     */
    private static final String[] CONVERT_TYPES = {"无", "转繁体", "转简体"};

    RelativeLayout mRlVolume;
    SwitchCompat mScVolume;
    RelativeLayout mRlFullScreen;
    SwitchCompat mScFullScreen;
    RelativeLayout mRlConvertType;
    Spinner mSpConvertType;

    /**
     * 按设置的转换方式转换文字
     */
    public static String convert(String text, int type) {
        // Below Android Q, or for type 0, the text is returned unchanged.
        if (type == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return text;
        // Type 1 uses the ICU Hans-Hant transliterator. Any other nonzero type, such as 2, uses
        // Hant-Hans.
        return Transliterator.getInstance(type == 1 ? "Hans-Hant" : "Hant-Hans").transliterate(text);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("更多设置");
        toolbar.setNavigationIcon(R.drawable.ic_white_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        SharedPreUtils pre = SharedPreUtils.getInstance();
        // Both switches default to off when nothing is stored yet.
        mScVolume.setChecked(pre.getBoolean(KEY_VOLUME, false));
        mScFullScreen.setChecked(pre.getBoolean(KEY_FULL_SCREEN, false));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CONVERT_TYPES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpConvertType.setAdapter(adapter);
        // The stored type doubles as the spinner position, with 0 ("无") as the default.
        mSpConvertType.setSelection(pre.getInt(KEY_CONVERT_TYPE, 0));
    }

    @Override
    protected void initClick() {
        super.initClick();
        SharedPreUtils pre = SharedPreUtils.getInstance();
        // 点整行也切换开关
        mRlVolume.setOnClickListener(v -> mScVolume.toggle());
        // Toggling from the row triggers the checked-change listener below, so a row tap is saved
        // the same way as a tap on the switch.
        mRlFullScreen.setOnClickListener(v -> mScFullScreen.toggle());
        // Tapping the row opens the spinner's dropdown.
        mRlConvertType.setOnClickListener(v -> mSpConvertType.performClick());
        mScVolume.setOnCheckedChangeListener((v, checked) -> pre.putBoolean(KEY_VOLUME, checked));
        mScFullScreen.setOnCheckedChangeListener((v, checked) -> pre.putBoolean(KEY_FULL_SCREEN, checked));
        mSpConvertType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is written as the conversion type, 0, 1 or 2.
                pre.putInt(KEY_CONVERT_TYPE, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
