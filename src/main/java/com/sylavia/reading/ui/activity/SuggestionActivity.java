/*
 * Feedback screen: initWidget finds the text box, initClick wires the send button, and send posts
 * the trimmed text through Http and reports the result in a toast. The request handle is kept so
 * that onDestroy can cancel a pending call, which keeps its callbacks from toasting over a
 * destroyed screen.
 */
package com.sylavia.reading.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Toast;

import com.sylavia.reading.R;
import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.ui.base.BaseActivity;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

import io.reactivex.disposables.Disposable;

/**
 * @func 意见反馈: sends the typed text to the feedback API
 */
public class SuggestionActivity extends BaseActivity {

    private EditText mContentEt;
    private Disposable mDisposable;

    @Override
    protected int getContentId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("意见反馈");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Found here because initWidget runs before initClick, so send always finds the field set.
        mContentEt = findViewById(R.id.suggestionEt);
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.sendBtn).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimming makes an input of only spaces count as empty, so nothing is sent for it.
        String content = mContentEt.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // No book belongs to this screen, so the novel id is "0".
        mDisposable = Http.getInstance().getFeedback("0", content)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(bean -> {
                    // The echoed content when the server sends data, its message otherwise.
                    String text = bean.getData() != null
                            ? "反馈成功：" + bean.getData().getContent() : bean.getMsg();
                    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                }, e -> {
                    Toast.makeText(this, "反馈失败", Toast.LENGTH_SHORT).show();
                    LogUtils.e(e);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is null when send never got past the empty check, so there is nothing to
        // cancel.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
