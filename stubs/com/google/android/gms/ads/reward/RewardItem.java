// Stand-in for an AdMob reward (see MobileAds).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
