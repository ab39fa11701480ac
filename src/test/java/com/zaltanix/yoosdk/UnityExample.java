/*
 * Runnable walkthrough that plays Unity's role under Robolectric. It builds MainActivity through
 * its full start-up and fills the shared PlayerInfo. It then drives each job in a session's order,
 * from login to quit, printing results and, through ShadowLog, the Android log. YooSdkTest reuses
 * start as its setup, so the expected strings there contain the player values set below.
 */
package com.zaltanix.yoosdk;

import android.app.Activity;

import com.zaltanix.comsdk.PlayerInfo;
import com.zaltanix.comsdk.SdkInterface;
import com.zaltanix.comsdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * Unity's part, since Unity is not here: starts the game's activity as Android does, then calls the
 * jobs through SdkManager as Unity's scripts would, printing what each returns and the log (tag
 * Unity: what Unity receives; tag YooGameSDK: what reaches the SDK).
 * Run it with: mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    /** Launches the activity as Android does and fills the player's data as Unity would. */
    static Activity start() {
        // setup() takes the activity through create, start and resume, so SdkManager.init has run
        // before PlayerInfo is filled.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerInfo player = SdkManager.instance().getPlayerInfo();
        player.serverId = "12";
        player.serverName = "Dragon Vale";
        player.roleId = "880021";
        player.userName = "Aria";
        player.level = "35";
        player.vip = "2";
        return activity;
    }

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity activity = start();
        SdkInterface sdk = SdkManager.instance().getSdk();
        PlayerInfo player = SdkManager.instance().getPlayerInfo();

        sdk.login();
        System.out.println("getUserID -> " + sdk.getUserID() + ", getSessionID -> " + sdk.getSessionID());
        System.out.println("getGameID -> " + sdk.getGameID());
        player.userInfoType = "EnterServer";
        sdk.setUserInfo();
        sdk.pay("1005", "60 Gems", "0.99", "{\"orderNo\":\"A1001\"}");
        HashMap<String, String> kv = new HashMap<>();
        kv.put("level_up", "35");
        sdk.track("level_up", kv);
        sdk.contactCustomService();
        // Rewarded ads are not part of SdkInterface, so the cast is needed; it holds because
        // MainActivity always passes a YooSdk to SdkManager.
        YooSdk yoo = (YooSdk) sdk;
        yoo.loadRewarded(activity, "daily_bonus");
        System.out.println("isRewardedAdLoaded -> " + yoo.isRewardedAdLoaded("daily_bonus"));
        yoo.showRewardedAd(activity, "daily_bonus");
        sdk.logout();
        sdk.quitGame();
    }
}
