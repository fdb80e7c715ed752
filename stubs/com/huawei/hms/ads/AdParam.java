/*
 * Stand-in for HMS Ads' ad request parameters (an ad service, not rebuilt here): the ads here
 * take none, so the request is empty. NO_AD_ID is the code an ad fails with when it has no id.
 */
package com.huawei.hms.ads;

public class AdParam {
    public static final int NO_AD_ID = 1;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
