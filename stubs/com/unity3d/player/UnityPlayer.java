/*
 * Stand-in for the Unity engine's UnityPlayer, which is not here: only UnitySendMessage, which
 * writes each message that Unity would receive to the Android log under the tag "Unity".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only logs here; real Unity delivers the message to that game object's method.
        Log.d("Unity", gameObject + "." + methodName + " " + message);
    }
}
