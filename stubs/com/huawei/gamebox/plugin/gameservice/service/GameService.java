/*
 * Stand-in for AppGallery's game service (a host app, not part of this project), which answers the
 * buoy's RequestInfo requests. It is reached in its host package (AppGallery or the game box); when
 * that package is not installed the bind fails with code 10. Per game (appId) it keeps the notices
 * not yet seen (posted by the game's server) and whether its big buoy (the game box window) is
 * open, and answers each method from them, later, on the main looper.
 */
package com.huawei.gamebox.plugin.gameservice.service;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GameService {
    public static final Map<String, Integer> notices = new HashMap<>();
    private static final Set<String> openBigBuoys = new HashSet<>();

    public static OooOOO<String> request(Context context, String hostPackage, RequestInfo request) {
        OooOOOO<String> source = new OooOOOO<>();
        try {
            context.getPackageManager().getPackageInfo(hostPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            source.OooO00o.OooO0O0(new ApiException(new Status(10, "bind " + hostPackage + " failed")));
            return source.OooO00o;
        }
        boolean unread = notices.containsKey(request.appId) && notices.get(request.appId) > 0;
        String answer;
        if ("getBuoyRedInfo".equals(request.method)) {
            answer = "{\"isNeedRed\":" + (unread ? 1 : 0) + "}";
        } else if ("getBuoyNewRedNotice".equals(request.method)) {
            answer = "{\"hasNewRedNotice\":" + (unread ? 1 : 0) + "}";
        } else if ("showGameboxBuoy".equals(request.method) && request.requestType == 0) {
            // Opens the game box window; its notices count as seen.
            openBigBuoys.add(request.appId);
            notices.remove(request.appId);
            answer = "{\"retCode\":0}";
        } else if ("showGameboxBuoy".equals(request.method) && request.requestType == 1) {
            // The player asked to hide the buoy.
            answer = "{\"retCode\":2}";
        } else if ("showGameboxBuoy".equals(request.method)) {
            answer = "{\"retCode\":1,\"retDesc\":\"unknown request type " + request.requestType + "\"}";
        } else if ("finishBigBuoy".equals(request.method)) {
            answer = openBigBuoys.remove(request.appId) ? "{\"retCode\":0}" : "{\"retCode\":2}";
        } else {
            source.OooO00o.OooO0O0(new ApiException(new Status(1, "unknown method " + request.method)));
            return source.OooO00o;
        }
        source.OooO00o.setResult(answer);
        return source.OooO00o;
    }
}
