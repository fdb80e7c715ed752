/*
 * NoneAdMgr calls OnSuccess with no arguments once the no-ads product is bought.
 */
package com.sun.common.interfaces;

public interface IIapResult {
    void OnSuccess(Object... args);

    void OnFail(String err);
}
