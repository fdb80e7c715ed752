/*
 * Reward video callbacks; ChannelHuaWei passes a load error to OnError as the numeric code in text
 * form.
 */
package com.sun.common.interfaces;

public interface IVideoResult {
    void OnReward();

    void OnClose();

    void OnError(String err);
}
