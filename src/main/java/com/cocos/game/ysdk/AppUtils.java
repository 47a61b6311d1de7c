/*
 * Holds the one current activity in a static field. The last setCurActivity call wins, and it is
 * null before any call.
 */
package com.cocos.game.ysdk;

import android.app.Activity;

public class AppUtils {
    private static Activity curActivity;

    public static void setCurActivity(Activity activity) {
        curActivity = activity;
    }

    public static Activity getCurActivity() {
        return curActivity;
    }
}
