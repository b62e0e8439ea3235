/*
 * Drives Android's TextToSpeech from a text box: speak reads the whole text, synthesize writes it
 * to a WAV file, and batch speak splits it into sentences queued one utterance each, while the
 * other buttons cycle voices, pause, resume and stop. Engine callbacks arrive off the main thread,
 * so they and every status line go through mHandler, which appends to mShowText on the main
 * looper. mSentences and mSentenceIndex are shared by batch, pause, resume and stop, and the index
 * moves only when a numbered utterance starts.
 */
package com.sylavia.reading.listen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavia.reading.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 语音合成: speaks, batches and saves the input text through Android's TextToSpeech;
 * every event is printed to showText through the main handler.
 */
public class SynthActivity extends AppCompatActivity implements View.OnClickListener, MainHandlerConstant {

    Button speak;
    Button synthesize;
    Button batchSpeak;
    Button loadModel;
    Button pause;
    Button resume;
    Button stop;
    Button help;
    EditText input;
    TextView mShowText;

    /**
     * Created in onCreate and shut down in onDestroy; a call made before the init callback reports
     * success can return an error, which checkResult prints.
     */
    private TextToSpeech mTts;
    // 批量朗读的句子, and the index of the last started one (pause/resume)
    private List<String> mSentences = new ArrayList<>();
    private int mSentenceIndex;
    /**
     * Position in the name-sorted voice list; starting at -1 makes the first switch pick index 0.
     */
    private int mVoiceIndex = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PRINT:
                    mShowText.append(msg.obj + "\n");
                    break;
                case INIT_SUCCESS:
                    mShowText.append("引擎初始化成功\n");
                    break;
                case SPEECH_START:
                    String id = (String) msg.obj;
                    // Batch utterances carry their sentence index as id.
                    if (TextUtils.isDigitsOnly(id)) {
                        mSentenceIndex = Integer.parseInt(id);
                    }
                    mShowText.append("开始朗读：" + id + "\n");
                    break;
                case SPEECH_FINISH:
                    mShowText.append("朗读结束：" + msg.obj + "\n");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synth);
        ButterKnife.bind(this);
        // One listener serves all eight buttons; onClick tells them apart by view id.
        for (View v : new View[]{speak, synthesize, batchSpeak, loadModel, pause, resume, stop, help}) {
            v.setOnClickListener(this);
        }
        mTts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                mHandler.sendEmptyMessage(INIT_SUCCESS);
            } else {
                print("引擎初始化失败：" + status);
            }
        });
        // Called on the engine's thread, so everything goes through the handler.
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                mHandler.obtainMessage(SPEECH_START, utteranceId).sendToTarget();
            }

            @Override
            public void onDone(String utteranceId) {
                mHandler.obtainMessage(SPEECH_FINISH, utteranceId).sendToTarget();
            }

            @Override
            public void onError(String utteranceId) {
                print("出错：" + utteranceId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Trimmed once per click, so input made only of spaces counts as empty for checkInput.
        String text = input.getText().toString().trim();
        switch (v.getId()) {
            case R.id.speak:
                if (checkInput(text)) {
                    checkResult(mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak"), "speak");
                }
                break;
            case R.id.synthesize:
                if (checkInput(text)) {
                    File dir = getExternalFilesDir(null);
                    File file = new File(dir != null ? dir : getFilesDir(), "output.wav");
                    checkResult(mTts.synthesizeToFile(text, null, file, "synthesize"), "synthesize");
                    // synthesizeToFile only queues the work, so this path is printed before the
                    // file is written; completion shows up as the finish event with id
                    // "synthesize".
                    print("合成文件：" + file.getAbsolutePath());
                }
                break;
            case R.id.batchSpeak:
                if (checkInput(text)) {
                    mSentences.clear();
                    // The lookbehind splits after each 。！？.!? or newline and keeps the mark on its
                    // sentence, e.g. "你好。再见!" gives "你好。" and "再见!"; pieces that are only
                    // whitespace are dropped.
                    for (String s : text.split("(?<=[。！？.!?\\n])")) {
                        if (!s.trim().isEmpty()) {
                            mSentences.add(s.trim());
                        }
                    }
                    print("批量朗读，共 " + mSentences.size() + " 句");
                    speakFrom(0);
                }
                break;
            case R.id.loadModel:
                nextVoice();
                break;
            case R.id.pause:
                // stop() empties the engine's queue but keeps mSentences and mSentenceIndex, so
                // resume can restart at the sentence that was playing.
                mTts.stop();
                print("暂停于第 " + (mSentenceIndex + 1) + " 句");
                break;
            case R.id.resume:
                if (mSentences.isEmpty()) {
                    print("没有可继续的批量朗读");
                } else {
                    print("从第 " + (mSentenceIndex + 1) + " 句继续");
                    // Restarts the current sentence from its beginning: with five sentences paused
                    // during index 2, this flushes and queues indices 2, 3 and 4.
                    speakFrom(mSentenceIndex);
                }
                break;
            case R.id.stop:
                mTts.stop();
                // Unlike pause, stop forgets the batch.
                mSentences.clear();
                mSentenceIndex = 0;
                print("已停止");
                break;
            case R.id.help:
                print("朗读：朗读输入的文本\n合成：把文本保存为 output.wav\n批量朗读：按句排队朗读\n"
                        + "切换音色：换用引擎的下一个声音\n暂停/继续：停在当前句，再从这句接着读\n停止：停止朗读");
                break;
        }
    }

    /**
     * Uses each index as the utterance id, which is how the SPEECH_START case maps a start event
     * back to mSentenceIndex; a start at or past the end queues nothing.
     */
    private void speakFrom(int start) {
        for (int i = start; i < mSentences.size(); i++) {
            // Only the first utterance flushes, so earlier speech is cut once and the rest play in
            // order after it.
            int mode = i == start ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
            checkResult(mTts.speak(mSentences.get(i), mode, null, String.valueOf(i)), String.valueOf(i));
        }
    }

    private void nextVoice() {
        Set<Voice> set = mTts.getVoices();
        if (set == null || set.isEmpty()) {
            print("引擎没有可用的声音");
            return;
        }
        List<Voice> voices = new ArrayList<>(set);
        // getVoices returns an unordered set, so sorting by name gives the same order on every
        // call and lets mVoiceIndex step through it.
        Collections.sort(voices, (a, b) -> a.getName().compareTo(b.getName()));
        // Wraps around, e.g. with three voices the index goes 0, 1, 2, 0; the modulo also brings a
        // stale index back in range if the voice count shrank.
        mVoiceIndex = (mVoiceIndex + 1) % voices.size();
        Voice voice = voices.get(mVoiceIndex);
        checkResult(mTts.setVoice(voice), "setVoice");
        print("切换声音：" + voice.getName());
    }

    private boolean checkInput(String text) {
        if (text.isEmpty()) {
            print("请输入要合成的文本");
            return false;
        }
        return true;
    }

    private void checkResult(int result, String method) {
        if (result != TextToSpeech.SUCCESS) {
            print("错误：" + method + " 返回 " + result);
        }
    }

    /**
     * Posts rather than appends, so callers on the engine's thread never touch the view.
     */
    private void print(String message) {
        mHandler.obtainMessage(PRINT, message).sendToTarget();
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages first keeps them from appending to the view after destruction;
        // after shutdown, mTts must not be used again.
        mHandler.removeCallbacksAndMessages(null);
        mTts.stop();
        mTts.shutdown();
        super.onDestroy();
    }
}
