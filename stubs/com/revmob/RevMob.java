// Stand-in for the RevMob ad SDK, not the real SDK: it starts nothing and shows no ad.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob {

    public static RevMob start(Activity activity) {
        return new RevMob();
    }

    public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
        return new RevMob();
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen();
    }

    public void showFullscreen(Activity activity) {
    }
}
