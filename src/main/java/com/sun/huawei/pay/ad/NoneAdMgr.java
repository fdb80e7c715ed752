/*
 * Three entry points lead to _OnNoneAd: a list of owned orders, a paid order and a supplement
 * order. The last two arrive as JSON order text, and malformed text is logged rather than thrown.
 * An order counts only when its purchase state is 0. _OnNoneAd sets TimeUtil.ready and calls the
 * game's listener only if one is set.
 */
package com.sun.huawei.pay.ad;

import app.log.LevelLogger;

import config.TimeUtil;

import engine.sdk.base.util.NoneAdHolder;

import com.huawei.hms.iap.entity.InAppPurchaseData;

import java.util.List;

import org.json.JSONException;

/**
 * The no-ads product: a valid order of it turns the ads off and tells the game's listener.
 */
public class NoneAdMgr {
    /** Part of every no-ads product id. */
    public static final String NoneAdStr = "noneAd";

    private static final NoneAdMgr _Instance = new NoneAdMgr();

    public static NoneAdMgr getInstance() {
        return _Instance;
    }

    public void OnCheckOwnedNoneAdOrder(List<InAppPurchaseData> orders) {
        // The loop stops at the first order in state 0, so several valid orders notify once and an
        // empty list does nothing.
        for (InAppPurchaseData order : orders) {
            if (order.getPurchaseState() == 0) {
                _OnNoneAd();
                return;
            }
        }
    }

    public void PayNoneAdSucc(String orderData) {
        _OnNoneAdOrder(orderData);
    }

    public void OnGetSupplementOrder(String orderData) {
        _OnNoneAdOrder(orderData);
    }

    private void _OnNoneAdOrder(String orderData) {
        try {
            if (new InAppPurchaseData(orderData).getPurchaseState() == 0)
                _OnNoneAd();
        } catch (JSONException e) {
            LevelLogger.error("NoneAdMgr order err : " + e);
        }
    }

    private void _OnNoneAd() {
        TimeUtil.ready = true;
        if (NoneAdHolder.listener != null)
            NoneAdHolder.listener.OnSuccess();
    }
}
