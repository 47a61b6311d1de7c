/*
 * Plays rewarded video ads for the game script and reports the outcome through CCAdapter.callJs as
 * "rewardVideoClose". It sends "1" once a reward is granted, and "0" when the ad closes without
 * one or a show request fails. A single RewardVideoAD is created lazily and shared, and every
 * request reloads it. The listener's onADLoad reads mIsLoadAndShow to decide whether to play it.
 * The static flags adLoaded, hasReward and mIsLoadAndShow are the state shared between the request
 * methods and the listener callbacks.
 */
package com.cocos.game.ad;

import android.util.Log;
import android.widget.Toast;

import com.cocos.game.js.CCAdapter;
import com.cocos.game.ysdk.AppUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

public class AdUtils {
    private static final String TAG = AdUtils.class.getSimpleName();

    public static final String APP_ID = "YOUR_AD_APP_ID";
    private static final String POS_ID = "YOUR_AD_POS_ID";
    public static RewardVideoAD rewardVideoAD;
    /**
     * Set true only by onADLoad and reset when the instance is first created; doShowRewardAd will
     * not show the ad before it is set.
     */
    public static Boolean adLoaded = false;

    private static boolean mIsLoadAndShow = false;
    /**
     * Records whether the current ad granted a reward, so onADClose sends "0" only for an
     * unrewarded close.
     */
    private static boolean hasReward = false;

    public static void showRewardAd(boolean onlyInit) {

        // Set before loadAD so onADLoad knows whether this request should also play the ad.
        // onlyInit=true only preloads. The shared instance is created on first use.
        mIsLoadAndShow = !onlyInit;
        getRewardVideoAD().loadAD();
    }

    /**
     * Shows the ad only if it is loaded, not yet shown and valid; otherwise it starts a fresh load
     * with show requested, so onADLoad calls back here once the new ad arrives.
     */
    private static void doShowRewardAd(RewardVideoAD rewardVideoAD) {
        if (rewardVideoAD == null) {
            return;
        }

        if (!adLoaded) {
            showRewardAd(false);
            return;
        }

        if (rewardVideoAD.hasShown()) {
            showRewardAd(false);
            return;
        }

        if (rewardVideoAD.isValid()) {
            rewardVideoAD.showAD();
        } else {
            showRewardAd(false);
        }
    }

    private static RewardVideoAD getRewardVideoAD() {
        // Only the first call builds the instance; later calls reuse it with this same listener,
        // so every later loadAD reports through these callbacks.
        if (rewardVideoAD == null) {
            adLoaded = false;
            rewardVideoAD = new RewardVideoAD(AppUtils.getCurActivity(), POS_ID, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    adLoaded = true;
                    // Cleared on each load so a reward from the previous ad does not suppress the
                    // "0" for the next one.
                    hasReward = false;
                    if (mIsLoadAndShow) {
                        doShowRewardAd(rewardVideoAD);
                    }
                }

                @Override
                public void onVideoCached() {
                    Log.i(TAG, "onVideoCached");
                }

                @Override
                public void onADShow() {
                    Log.i(TAG, "onADShow");
                }

                @Override
                public void onADExpose() {
                    Log.i(TAG, "onADExpose");
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    Log.i(TAG, "onReward");
                    // The script gets "1" here, before the ad closes; setting hasReward first
                    // makes onADClose send nothing more.
                    hasReward = true;
                    CCAdapter.callJs("rewardVideoClose", "1");
                }

                @Override
                public void onADClick() {
                    Log.i(TAG, "onADClick");
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete");
                }

                @Override
                public void onADClose() {
                    Log.i(TAG, "onADClose");
                    if (!hasReward) {
                        // 关闭但未获得奖励
                        CCAdapter.callJs("rewardVideoClose", "0");
                    }
                }

                @Override
                public void onError(AdError adError) {
                    // A failed show request also closes with "0", so the script does not wait forever.
                    String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(),
                            adError.getErrorMsg());
                    Toast.makeText(AppUtils.getCurActivity(), msg, Toast.LENGTH_LONG).show();
                    // The toast appears for preload errors too, but only a show request reports
                    // back to the script.
                    if (mIsLoadAndShow) {
                        CCAdapter.callJs("rewardVideoClose", "0");
                    }
                }
            }, true);
        }
        return rewardVideoAD;
    }
}
