package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the engine's helper, which is not rebuilt: the main looper stands in as the game thread. */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
