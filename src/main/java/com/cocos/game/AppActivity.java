/*
 * Main activity. On create, it records itself in AppUtils as the current activity and then starts
 * the ad SDK with AdUtils.APP_ID.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.cocos.game.ad.AdUtils;
import com.cocos.game.ysdk.AppUtils;
import com.qq.e.comm.managers.GDTAdSdk;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setCurActivity(this);
        GDTAdSdk.init(this, AdUtils.APP_ID);
    }
}
