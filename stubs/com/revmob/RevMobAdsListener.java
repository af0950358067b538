// Stand-in for the RevMob ad SDK's listener, not the real SDK: no ad event ever reaches it.
package com.revmob;

public class RevMobAdsListener {
}
