/*
 * Shown, closed and error callbacks; ChannelHuaWei's interstitial drives all three.
 */
package com.sun.common.interfaces;

public interface IResult {
    void OnShow();

    void OnClose();

    void OnError(String err);
}
