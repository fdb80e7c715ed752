/*
 * Stand-in for HMS IAP's call failure (billing, not rebuilt here): an ApiException with the
 * store's status.
 */
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }
}
