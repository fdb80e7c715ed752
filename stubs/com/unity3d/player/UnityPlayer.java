/*
 * Stand-in for the Unity engine's player (an engine, not rebuilt here): UnitySendMessage hands a
 * message to a method of a scene object, both by name. No scene runs here, so each message is
 * kept, in order, as {object, method, message}.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        messages.add(new String[] {gameObject, methodName, message});
    }
}
