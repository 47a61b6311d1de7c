package com.cocos.lib;

import android.util.Log;

/** Stand-in for the engine's script bridge; the script VM is not rebuilt, so the script is logged. */
public class CocosJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("CocosJavascriptJavaBridge", value);
    }
}
