/*
 * Login callback: success with any number of values, or failure text.
 */
package com.sun.common.interfaces;

public interface ILoginResult {
    void OnSuccess(Object... args);

    void OnFail(String err);
}
