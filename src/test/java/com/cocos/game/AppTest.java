/*
 * Runs the whole app under Robolectric. Each test launches the real launcher activity and sends a
 * script message through CCAdapter.send2Native. It then advances the main looper so the ad can
 * load, play and be dismissed. Finally it reads what the app sent back to scripts from the
 * CocosJavascriptJavaBridge log tag. The game thread here runs on the main looper, so every
 * callback runs only when a test idles it, and assertions must come after an idle.
 */
package com.cocos.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cocos.game.ad.AdUtils;
import com.cocos.game.js.CCAdapter;
import com.cocos.game.ysdk.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String REWARDED = "window.calledByNative(\"rewardVideoClose\", \"1\")";
    private static final String CLOSED = "window.calledByNative(\"rewardVideoClose\", \"0\")";
    private Activity activity;

    @Before
    public void start() throws Exception {
        // AdUtils.rewardVideoAD is static, so an ad left by an earlier test would carry over.
        // otherNamesAndPreloadShowNothing needs it to start as null.
        AdUtils.rewardVideoAD = null;
        activity = launch();
    }

    /** Starts the app from the package manager's launch intent, as Android does. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved from the manifest's launch intent, not named directly.
        // startHandsOverTheActivity can then assert that the launcher is AppActivity.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the ad load and play for the given time, then closes it as a player would. */
    static void watch(long millis) {
        // The first idle runs whatever send2Native posted, such as the ad load. The second
        // advances the clock by millis. At 15000 the ad's 15000 ms video completes and rewards
        // before the close, while 5000 ends before that.
        idle(0);
        idle(millis);
        // Dismissing the latest dialog closes the ad the way a player would. The last idle runs
        // anything the close posts.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> scripts() {
        // Idling first flushes scripts still queued for the game thread. Without it, a script
        // queued just before this call would be missing from the list.
        idle(0);
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream().map(log -> log.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void startHandsOverTheActivity() {
        assertTrue(activity instanceof AppActivity);
        assertSame(activity, AppUtils.getCurActivity());
    }

    @Test
    public void videoWatchedToTheEndRewardsOnce() {
        CCAdapter.send2Native("video_show");
        watch(15000);
        assertEquals(List.of(REWARDED), scripts());
    }

    @Test
    public void videoClosedEarlyAfterARewardedOneGivesNoReward() {
        CCAdapter.send2Native("video_show");
        watch(15000);
        CCAdapter.send2Native("video_show", "content");
        // At 5000 ms the second video is short of its 15000 ms length, so the dismiss cancels the
        // completion and no reward arrives. Expecting CLOSED proves the first play's reward was
        // not carried over.
        watch(5000);
        assertEquals(List.of(REWARDED, CLOSED), scripts());
    }

    @Test
    public void otherNamesAndPreloadShowNothing() {
        CCAdapter.send2Native("video_close");
        assertNull(AdUtils.rewardVideoAD);
        // Per the assertions below, showRewardAd(true) only preloads: the ad must be loaded and
        // unshown (isValid), with no script sent and no dialog shown.
        AdUtils.showRewardAd(true);
        assertEquals(List.of(), scripts());
        assertTrue(AdUtils.rewardVideoAD.isValid());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadErrorToastsAndClosesWithoutReward() {
        // With no active network the ad load fails with code 3003. The app must then toast the
        // error and report a close without reward.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CCAdapter.send2Native("video_show");
        assertEquals(List.of(CLOSED), scripts());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onError, error code: 3003, error msg: "));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void callJsEvaluatesOnTheGameThread() {
        CCAdapter.callJs("name", "content");
        // callJs only queues its script for the game thread, so nothing is logged until scripts()
        // idles the looper.
        assertEquals(List.of(), ShadowLog.getLogsForTag("CocosJavascriptJavaBridge"));
        assertEquals(List.of("window.calledByNative(\"name\", \"content\")"), scripts());
    }
}
