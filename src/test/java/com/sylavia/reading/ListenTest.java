/*
 * Covers text-to-speech in two places through Robolectric's ShadowTextToSpeech, whose init
 * listener each test fires by hand with SUCCESS before any speech is expected. The reader test
 * checks that listening speaks the current page and keeps turning pages into later chapters. It
 * also checks that leaving listen mode stops the engine and destroying the activity shuts it down.
 * The synth test checks empty input, whole-text speaking, batch speaking, and pausing and resuming
 * at a reported sentence.
 */
package com.sylavia.reading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavia.reading.listen.SynthActivity;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.ui.activity.ReadActivity;
import com.sylavia.reading.widget.page.PageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

/** Listening: the reader reads page after page aloud; the synth screen speaks, batches, pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {

    @Test
    public void readerReadsOnIntoNextChapters() throws Exception {
        TestSupport.useServer();
        CollBookBean book = new CollBookBean();
        book.set_id("1");
        book.setTitle("山河剑录");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startActivity(host, book, true, 0);
        // ReadActivity.startActivity only starts an intent from the host, so that intent is pulled
        // from the host's shadow and used to build the reader.
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ReadActivity a = c.get();
        PageView pv = a.findViewById(R.id.read_pv_page);
        // The chapter text arrives from the server asynchronously, so the first page is captured
        // only after it has loaded.
        TestSupport.waitFor(() -> pv.getPageText().startsWith("雨下了一夜"));
        String first = pv.getPageText();

        // Choosing the second speaker option must update the speaker type label before listening
        // starts.
        a.findViewById(R.id.tv_listen_speeker2).performClick();
        assertEquals("情感男声", ((TextView) a.findViewById(R.id.tv_listen_speeker_type)).getText().toString());
        a.findViewById(R.id.read_tv_listen).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.read_ll_bottom_listen).getVisibility());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing is spoken until onInit reports SUCCESS, so firing it here is what starts the
        // reading.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Waits until the shown page has moved on to the later chapter and is also the last text
        // spoken, so the spoken list is complete for the assertions below.
        TestSupport.waitFor(() -> pv.getPageText().startsWith("渡口") && pv.getPageText().equals(tts.getLastSpokenText()));
        List<String> spoken = tts.getSpokenTextList();
        // Exactly four pages are spoken by then: the first is the page captured before listening,
        // and the second is the page that followed it.
        assertEquals(4, spoken.size());
        assertEquals(first, spoken.get(0));
        assertTrue(spoken.get(1).startsWith("阿衡用河沙磨了三天"));

        a.findViewById(R.id.tv_logout_listen).performClick();
        assertTrue(tts.isStopped());
        assertEquals(View.GONE, a.findViewById(R.id.read_ll_bottom_listen).getVisibility());
        // Leaving listen mode only stops the engine; shutdown is expected only once the activity
        // is destroyed.
        c.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void synthSpeaksBatchesPausesAndResumes() {
        SynthActivity a = Robolectric.buildActivity(SynthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SynthActivity.class)).setup().get();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TextView show = a.findViewById(R.id.showText);
        EditText input = a.findViewById(R.id.input);

        a.findViewById(R.id.speak).performClick();
        // Runs pending main-looper tasks so that any speech posted by the click would already show
        // in the shadow.
        idle();
        // With empty input, nothing reaches the engine and the display asks for input instead.
        assertNull(tts.getLastSpokenText());
        assertTrue(show.getText().toString().contains("请输入"));

        input.setText("一。二。三。");
        a.findViewById(R.id.speak).performClick();
        assertEquals("一。二。三。", tts.getLastSpokenText());
        a.findViewById(R.id.batchSpeak).performClick();
        idle();
        // One whole-text utterance plus three batch utterances makes four, so batch mode splits
        // "一。二。三。" at each full stop.
        assertEquals(4, tts.getSpokenTextList().size());
        // the engine reports sentence 2 started, then pause and resume go on from it
        tts.getUtteranceProgressListener().onStart("1");
        idle();
        a.findViewById(R.id.pause).performClick();
        assertTrue(tts.isStopped());
        a.findViewById(R.id.resume).performClick();
        idle();
        List<String> spoken = tts.getSpokenTextList();
        // Utterance ids count from zero, so onStart("1") marked the second sentence. Resume speaks
        // from there to the end, adding only the second and third sentences after the first four
        // entries.
        assertEquals(List.of("二。", "三。"), spoken.subList(4, spoken.size()));
        assertTrue(show.getText().toString().contains("暂停于第 2 句"));
        assertTrue(show.getText().toString().contains("朗读结束：speak"));
    }

    /**
     * Drains the main looper so that callbacks posted by clicks or the engine have run before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
