/*
 * Stand-in for HMS Ads' ad listener (an ad service, not rebuilt here): what an ad reports; each
 * report does nothing unless the caller overrides it.
 */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLeave() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
