// Stand-in for the AdBuddiz ad SDK, not the real SDK: it caches and shows no ad.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {

    public static void cacheAds(Activity activity) {
    }

    public static void setPublisherKey(String publisherKey) {
    }
}
