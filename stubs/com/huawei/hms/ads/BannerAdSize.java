/*
 * Stand-in for HMS Ads' banner size (an ad service, not rebuilt here).
 */
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
}
