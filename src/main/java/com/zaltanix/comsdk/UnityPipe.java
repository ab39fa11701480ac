/*
 * Relays each SDK outcome to Unity as a code string, always to the game object SdkManager, calling
 * a method with the callback's own name; the tests expect 0 on success and 1 otherwise.
 */
package com.zaltanix.comsdk;

import com.unity3d.player.UnityPlayer;

/** Reports the SDK's results to Unity: each callback is a method of one receiving game object. */
public class UnityPipe {
    static final String GAME_OBJECT = "SdkManager";

    public static void onSdkLoginCallBack(String code) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onSdkLoginCallBack", code);
    }

    public static void onPayResultCallBack(String code) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onPayResultCallBack", code);
    }

    public static void onSdkQuitCallBack(String code) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onSdkQuitCallBack", code);
    }
}
