package com.sun.huawei;

import app.common.AppContext;
import app.sdk.core.base.BaseManager;
import app.types.AdChannel;

import android.app.Activity;
import android.content.Context;

/**
 * The Huawei channel, created by Sun.Launch; its parts are its events.
 */
public class ChannelHuaWei extends BaseManager {
    public static ChannelHuaWei I;

    public ChannelHuaWei() {
        _Name = AdChannel.HuaWei.name();
        I = this;
    }

    @Override
    public void InitContext(Context context) {
        super.InitContext(context);
        Info().adId = AppContext.getString("sun_ad_splash");
    }

    @Override
    public void InitActivity(Activity activity) {
        super.InitActivity(activity);
    }
}
