package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the ad SDK's entry point, which no registry serves: it keeps the app id it is started with. */
public class GDTAdSdk {
    private static String appId;

    /**
     * context is ignored in this stub, unlike the real SDK, which uses it to start.
     */
    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static boolean isStarted() {
        return appId != null;
    }
}
