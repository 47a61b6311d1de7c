/*
 * Plays one full reward video, from launch through a 15000 ms watch and close, with the log
 * streamed to stdout so the scripts sent back can be read. It asserts nothing.
 */
package com.cocos.game;

import com.cocos.game.js.CCAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app and plays a reward video as the game's scripts and a player would: mvn test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppTest.launch();
        CCAdapter.send2Native("video_show");
        AppTest.watch(15000);
    }
}
