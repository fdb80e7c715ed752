/*
 * Stand-in for HMS IAP's purchase-intent answer (billing, not rebuilt here): its status resolves
 * to the pay screen.
 */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
