package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's reward video, which no registry serves and whose ad network is not rebuilt:
 * a load needs the SDK started and a connected network; the ad is a plain dialog whose video runs a fixed time.
 */
public class RewardVideoAD {
    private static final long VIDEO_MS = 15000;

    private final Context context;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable videoEnd;
    private boolean loaded;
    private boolean shown;

    /**
     * posId and volumeOn are ignored in this stub. The real SDK loads the ad for the placement
     * that posId names and uses volumeOn for the video's sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
        videoEnd = () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
        };
    }

    public void loadAD() {
        handler.post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (!GDTAdSdk.isStarted()) {
                listener.onError(new AdError(2003, "SDK not started"));
            } else if (network == null || !network.isConnected()) {
                listener.onError(new AdError(3003, "no network"));
            } else {
                loaded = true;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        shown = true;
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(videoEnd);
            listener.onADClose();
        });
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(videoEnd, VIDEO_MS);
    }
}
