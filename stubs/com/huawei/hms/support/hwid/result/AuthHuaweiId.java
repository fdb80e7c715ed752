/*
 * Stand-in for HMS account's signed-in account (a sign-in service, not rebuilt here): the id the
 * sign-in hands back.
 */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String openId;

    public AuthHuaweiId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
