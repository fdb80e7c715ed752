/*
 * Sends a fixed JSON settings payload to the Unity scene object named Usercentrics by calling its
 * HandleInitError method through UnityPlayer.UnitySendMessage.
 */
package com.usercentrics.sdk.unity;

import com.game.app.GameActivity;
import com.unity3d.player.UnityPlayer;

public class UsercentricsUnity {
   public static void init(GameActivity activity, String initArgs) {
    // The Unity object and method are chosen by name, so renaming either on the Unity side stops
    // delivery.
    UnityPlayer.UnitySendMessage("Usercentrics","HandleInitError","{\"settingsId\":\"\",\"ruleSetId\":\"YOUR_RULESET_ID\",\"defaultLanguage\":\"\",\"version\":\"latest\",\"timeoutMillis\":10000,\"loggerLevel\":3,\"networkMode\":0,\"consentMediation\":false}{\"settingsId\":\"\",\"ruleSetId\":\"YOUR_RULESET_ID\",\"defaultLanguage\":\"\",\"version\":\"latest\",\"timeoutMillis\":10000,\"loggerLevel\":3,\"networkMode\":0,\"consentMediation\":false}");
   }
}
