/*
 * innerReport takes a map of named values and returns an OooOOO typed Void.
 */
package com.huawei.hms.game;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;

import java.util.Map;

public interface GameServiceLiteApi {
    OooOOO<Void> innerReport(Map<String, Object> map);
}
