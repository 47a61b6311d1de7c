/*
 * Bridges the game script and native code: a "video_show" request from the script starts a reward
 * ad load-and-show, and callJs passes results back by calling window.calledByNative.
 */
package com.cocos.game.js;

import android.util.Log;

import com.cocos.game.ad.AdUtils;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CCAdapter {

    public static void send2Native(String methodName) {
        if (methodName.equals("video_show")) {
            Log.i("CCCUtils", "calledByJs video_show");
            AdUtils.showRewardAd(false);
        }
    }

    /**
     * The content argument is ignored; any method name other than "video_show" does nothing.
     */
    public static void send2Native(final String methodName, String content){
        if (methodName.equals("video_show")) {
            Log.i("CCCUtils", "calledByJs video_show");
            AdUtils.showRewardAd(false);
        }
    }

    public static void callJs(final String methodName, final String content) {
        Log.i("CCAdapter", "callJs " + methodName + " (" + content + ")" );
        // The script call is queued on the game thread rather than run on the caller's thread.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("window.calledByNative(\"" + methodName +  "\", \""+ content +"\")");
            }
        });
    }
}
