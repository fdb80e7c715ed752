/*
 * Checks that UsercentricsUnity.init with "{}" sends a HandleInitError message to the
 * "Usercentrics" object. Its payload is settings JSON that begins with an empty settingsId and
 * ends with consentMediation false.
 */
package com.usercentrics.sdk.unity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.game.app.GameActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class UsercentricsUnityTest {
    @Test
    public void initSendsTheSettingsToTheUsercentricsObject() {
        UsercentricsUnity.init(Robolectric.buildActivity(GameActivity.class).setup().get(), "{}");
        // Each recorded message is an array of target object, method and payload; the last one
        // belongs to this init.
        String[] sent = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertArrayEquals(new String[] {"Usercentrics", "HandleInitError"}, new String[] {sent[0], sent[1]});
        assertTrue(sent[2].startsWith("{\"settingsId\":\"\",\"ruleSetId\":\"YOUR_RULESET_ID\""));
        assertTrue(sent[2].endsWith("\"consentMediation\":false}"));
    }
}
