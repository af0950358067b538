// Stand-in for the RevMob ad SDK's interstitial, not the real SDK: showing it shows no ad.
package com.revmob.ads.interstitial;

public class RevMobFullscreen {

    public void show() {
    }
}
