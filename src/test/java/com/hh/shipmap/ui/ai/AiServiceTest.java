/*
 * Drives AiServiceActivity under Robolectric against StubServer, signed in through a saved token.
 * Each question is either typed or recognised from a speech file. The answer is then read back
 * from the chat list and checked against the last line handed to the speech engine. The open
 * helper has to come before reply, because reply reads nui_tts_instance, which open waits for. The
 * last test reaches the screen through a FlutterBoost event and checks that destroying the screen
 * releases its audio track.
 */
package com.hh.shipmap.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Questions by text and by voice answered from the stub server's FAQ and spoken; opened from Flutter. */
@RunWith(RobolectricTestRunner.class)
public class AiServiceTest {

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, so the screen's first requests already reach the
        // server.
        StubServer.start();
        // Every request made in these tests carries this token.
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
    }

    @After
    public void tearDown() {
        // Only the voice test sets this property; clearing it keeps later tests from reading its
        // temp file.
        System.clearProperty("nui.asr.file");
        // Lets ButterKnife's click debouncer re-arm before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen once the speech engines have their token. */
    private static AiServiceActivity open(Intent intent) {
        // setup() runs create, start and resume in one call, so the screen is live when it
        // returns.
        AiServiceActivity ai = Robolectric.buildActivity(AiServiceActivity.class, intent).setup().get();
        // The speech engine is created asynchronously, and reply reads its spoken list, so this
        // wait has to succeed first.
        assertTrue(Wait.until(() -> ai.nui_tts_instance != null, 5000));
        return ai;
    }

    /** The reply row's text once it is shown and spoken. */
    private static String reply(AiServiceActivity ai, int position) {
        RecyclerView chat = ai.findViewById(R.id.rv_chat);
        // Both checks are needed: findViewHolderForAdapterPosition returns null for a row that
        // exists but is not bound yet. Questions and replies alternate, so the first reply is at 1
        // and the second at 3.
        assertTrue(Wait.until(() -> chat.getAdapter().getItemCount() > position && chat.findViewHolderForAdapterPosition(position) != null, 5000));
        String text = ((TextView) chat.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_msg_content)).getText().toString();
        // The shown text has to equal the newest spoken entry, so a reply that appeared without
        // being spoken fails here.
        assertEquals(text, ai.nui_tts_instance.spoken.get(ai.nui_tts_instance.spoken.size() - 1));
        return text;
    }

    @Test
    public void textQuestionIsAnsweredFromTheFaqAndSpoken() {
        // The type extra of 2 is given here and left out in the voice test, where the keyboard has
        // to be switched off by hand.
        AiServiceActivity ai = open(new Intent().putExtra("type", 2));
        ((EditText) ai.findViewById(R.id.et_message)).setText("长江水位在哪里查？");
        ai.findViewById(R.id.iv_send_msg).performClick();
        assertTrue(reply(ai, 1).startsWith("沿江各站水位和潮汐预报"));
        // A question the FAQ does not cover, and an empty one.
        ((EditText) ai.findViewById(R.id.et_message)).setText("今天吃什么");
        ai.findViewById(R.id.iv_send_msg).performClick();
        // Rows 0 and 1 hold the first exchange, so the second reply lands at position 3.
        assertTrue(reply(ai, 3).startsWith("抱歉"));
        ai.findViewById(R.id.iv_send_msg).performClick();
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceQuestionIsRecognisedAndAnswered() throws Exception {
        File speech = File.createTempFile("asr", ".txt");
        // The recogniser's result is taken from the file named by the nui.asr.file property, so
        // the text is written as UTF-8 to match.
        Files.write(speech.toPath(), "船卡退费怎么办理".getBytes(StandardCharsets.UTF_8));
        System.setProperty("nui.asr.file", speech.getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        // Without the granted RECORD_AUDIO permission the hold-to-talk press would have no
        // recording to finish.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferencesUtil.getInstance().saveParam("AIService", true);
        AiServiceActivity ai = open(new Intent());
        // This switches from the keyboard to hold-to-talk; the visible tv_to_speak shows the
        // switch took effect.
        ai.findViewById(R.id.ic_change_keyboard).performClick();
        View talk = ai.findViewById(R.id.rl_input);
        assertEquals(View.VISIBLE, ai.findViewById(R.id.tv_to_speak).getVisibility());
        long t = SystemClock.uptimeMillis();
        // A press held for 700 ms: the looper is advanced between DOWN and UP so that tasks posted
        // during the press run. The UP event time of t + 700 matches that advance.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 10, 0));
        RecyclerView chat = ai.findViewById(R.id.rv_chat);
        // Nothing was typed first, so the recognised question is row 0 and its reply is row 1.
        assertTrue(Wait.until(() -> chat.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals("船卡退费怎么办理", ((TextView) chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg_content)).getText().toString());
        assertTrue(reply(ai, 1).startsWith("船卡余额退费"));
    }

    @Test
    public void flutterEventToAiOpensTheFishAssistant() {
        // No activity sends this event, so the started intent is read from the application's
        // shadow rather than from an activity.
        FlutterBoost.instance().sendEventToNative("toAI", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AiServiceActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AiServiceActivity> screen = Robolectric.buildActivity(AiServiceActivity.class, intent).setup();
        AiServiceActivity ai = screen.get();
        // mAudioTrack is filled asynchronously once the welcome speech starts, so its presence is
        // polled through reflection.
        assertTrue(Wait.until(() -> field(ai, "mAudioTrack") != null, 5000));
        assertEquals("您好,小鱼智能语音助手为您服务!", ((TextView) ai.findViewById(R.id.tv_welcome)).getText().toString());
        // Closing the screen frees the track its speech played on.
        AudioTrack track = (AudioTrack) field(field(ai, "mAudioTrack"), "mTrack");
        screen.pause().stop().destroy();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    /**
     * Looks only at fields declared on the runtime class itself, so a field inherited from a
     * superclass is not found. Any reflection failure becomes an AssertionError, which fails the
     * test instead of forcing a checked exception on callers.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
