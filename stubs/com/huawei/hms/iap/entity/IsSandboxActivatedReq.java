/*
 * Stand-in for HMS IAP's sandbox request (billing, not rebuilt here): no member is called.
 */
package com.huawei.hms.iap.entity;

public class IsSandboxActivatedReq {
}
