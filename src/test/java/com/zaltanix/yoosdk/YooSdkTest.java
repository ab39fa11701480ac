/*
 * Robolectric tests that check two effects of each job: the lines Unity receives, logged under tag
 * Unity, and the calls that reach YooGameSDK, logged under its own tag. Each test starts from
 * UnityExample.start and then clears the log, so only its own calls count. The unmocked SDK always
 * signs in and never completes a pay. To test the other path, a Mockito spy is returned from
 * YooGameSDK.getInstance within one try-with-resources scope.
 */
package com.zaltanix.yoosdk;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Process;

import com.yoogame.sdk.YooGameSDK;
import com.yoogame.sdk.interfaces.PaymentCallback;
import com.yoogame.sdk.interfaces.SignInCallback;
import com.yoogame.sdk.payment.entity.PayResult;
import com.zaltanix.comsdk.PlayerInfo;
import com.zaltanix.comsdk.SdkInterface;
import com.zaltanix.comsdk.SdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/** Each job as Unity calls it on the started activity: what Unity receives and what reaches the SDK. */
@RunWith(RobolectricTestRunner.class)
public class YooSdkTest {
    private static final String UNITY = "Unity";
    private static final String YOO = "YooGameSDK";
    /**
     * Prefix of each login report as logged: game object, dot, method name and a space, with the
     * code after it.
     */
    private static final String LOGIN = "SdkManager.onSdkLoginCallBack ";
    private static final String PAY = "SdkManager.onPayResultCallBack ";
    /**
     * Role fields in the order the expected SDK logs show them, built from UnityExample.start's
     * values: roleName comes from userName and roleLevel from level.
     */
    private static final String ROLE = "serverId=12, serverName=Dragon Vale, roleId=880021, roleName=Aria, roleLevel=35";
    private Activity activity;
    private SdkInterface sdk;
    private PlayerInfo player;

    @Before
    public void start() {
        activity = UnityExample.start();
        sdk = SdkManager.instance().getSdk();
        player = SdkManager.instance().getPlayerInfo();
        // Drops the start-up lines (init and lifecycle) so assertions see only what the test
        // itself triggers.
        ShadowLog.clear();
    }

    /**
     * Messages only, for one tag, in logged order; the assertions compare that order as well as
     * the text.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    // Code among the tests alone makes the SDK fail a sign-in or pay.
    private static void through(YooGameSDK yooGame, Runnable call) {
        // Closing the mock when the try ends makes getInstance return the real singleton again, so
        // the spy affects only this call.
        try (MockedStatic<YooGameSDK> mocked = mockStatic(YooGameSDK.class)) {
            mocked.when(YooGameSDK::getInstance).thenReturn(yooGame);
            call.run();
        }
    }

    @Test
    public void startInitsAndForwardsLifecycle() {
        // A second activity built here logs its own hooks, and the expected list puts init before
        // onCreate, the order MainActivity.onCreate uses.
        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true)
                .pause().stop().destroy();
        assertEquals(List.of("init YOUR_APP_KEY YOUR_APP_ID", "onCreate", "onStart", "onResume",
                "onWindowFocusChanged true", "onPause", "onStop", "onDestroy"), log(YOO));
    }

    @Test
    public void loginReportsZeroAndKeepsTheUserOrOne() {
        sdk.login();
        assertEquals(List.of(LOGIN + "0"), log(UNITY));
        // The getters must return the user and session IDs that signIn logged, so the sign-in
        // result is expected to be kept.
        assertEquals(List.of("signIn " + sdk.getUserID() + " " + sdk.getSessionID()), log(YOO));

        // The spy keeps the real singleton's other methods; only signIn is replaced, failing with
        // code 5 through its second argument, the callback.
        YooGameSDK refusing = spy(YooGameSDK.getInstance());
        doAnswer(call -> {
            call.<SignInCallback>getArgument(1).onFailure(5, "refused");
            return null;
        }).when(refusing).signIn(any(), any());
        through(refusing, sdk::login);
        // Unity is expected to get 1, not the SDK's own code 5.
        assertEquals(List.of(LOGIN + "0", LOGIN + "1"), log(UNITY));
    }

    @Test
    public void logoutAndSwitchUserReportOne() {
        sdk.logout();
        sdk.switchUser();
        // Both sign out and send code 1 to the login callback, the same code a failed login sends.
        assertEquals(List.of(LOGIN + "1", LOGIN + "1"), log(UNITY));
        assertEquals(List.of("signOut", "signOut"), log(YOO));
    }

    @Test
    public void payMapsTheProductAndReportsTheResult() throws InterruptedException {
        sdk.pay("1005", "Gems", "0.99", "{\"n\":1}");
        // Fields appear in the order the builder records them. The extension gains productId as
        // its last key: for example {"n":1} becomes {"n":1,"productId":"com.gongchengzj.tw.099"}.
        assertEquals(List.of("pay {price=0.99, productId=com.gongchengzj.tw.099, productName=Gems, " + ROLE
                + ", currencyType=USD, notifyURL=, extension={\"n\":1,\"productId\":\"com.gongchengzj.tw.099\"}}"),
                log(YOO));
        // The unmocked pay always answers failure, so Unity gets 1.
        assertEquals(List.of(PAY + "1"), log(UNITY));

        sdk.pay("999", "Gems", "0.99", "{}");
        // An unknown product key still reaches the SDK, with productId null rather than being
        // refused.
        assertTrue(log(YOO).get(1).startsWith("pay {price=0.99, productId=null,"));

        // Success arrives through the third argument, the payment callback, so code 0 can be
        // checked.
        YooGameSDK paying = spy(YooGameSDK.getInstance());
        doAnswer(call -> {
            call.<PaymentCallback>getArgument(2).onSuccess(new PayResult());
            return null;
        }).when(paying).pay(any(), any(), any());
        through(paying, () -> sdk.pay("1005", "Gems", "0.99", "{}"));
        assertEquals(List.of(PAY + "1", PAY + "1", PAY + "0"), log(UNITY));

        // Calls pay off the main thread as Unity would. The SDK log is read only after the main
        // looper is idled, so the calls are expected to be posted there. The spied pay logged
        // nothing, so index 2 is the thread's first call, which also shows that order is kept.
        Thread unity = new Thread(() -> {
            sdk.pay("1005", "Gems", "0.99", "{\"n\":2}");
            sdk.pay("1005", "Gems", "0.99", "{}");
        });
        unity.start();
        unity.join();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(log(YOO).get(2).endsWith("extension={\"n\":2,\"productId\":\"com.gongchengzj.tw.099\"}}"));
    }

    @Test
    public void setUserInfoSubmitsEnterCreateAndLevelUpOnly() {
        // ChangeName comes last, to check that an unknown type submits nothing.
        for (String type : new String[] {"EnterServer", "CreateRole", "LevelUp", "ChangeName"}) {
            player.userInfoType = type;
            sdk.setUserInfo();
        }
        // Expected type codes are EnterServer 3, CreateRole 2 and LevelUp 4; payLevel carries vip
        // 2, and the extension is the literal text ext.
        String role = ", " + ROLE + ", payLevel=2, extension=ext}";
        assertEquals(List.of("submitExtraData {type=3" + role, "submitExtraData {type=2" + role,
                "submitExtraData {type=4" + role), log(YOO));
    }

    @Test
    public void quitGameReportsOne() {
        sdk.quitGame();
        // Only what Unity receives is checked; no SDK line is asserted for quit.
        assertEquals(List.of("SdkManager.onSdkQuitCallBack 1"), log(UNITY));
    }

    @Test
    public void contactCustomServiceShowsTheRole() {
        sdk.contactCustomService();
        // Same role fields as setUserInfo, with payLevel but no type, and the extension is the
        // literal text extension.
        assertEquals(List.of("showProfile {" + ROLE + ", payLevel=2, extension=extension}"), log(YOO));
    }

    @Test
    public void trackSendsTheValueOnlyWhenKvHoldsTheAction() {
        // kv holds purchase but not login, so purchase goes to both services with its value under
        // the key value, and login goes by name alone.
        HashMap<String, String> kv = new HashMap<>();
        kv.put("purchase", "4.99");
        sdk.track("purchase", kv);
        sdk.track("login", kv);
        assertEquals(List.of("appsflyer purchase {value=4.99}", "firebase purchase Bundle[{value=4.99}]",
                "appsflyer login", "firebase login"), log(YOO));
    }

    @Test
    public void rewardedAdCompletesOnlyOnceLoaded() {
        YooSdk yoo = (YooSdk) sdk;
        // Showing before loading logs not loaded and completes nothing; a completed show uses up
        // the placement, so isRewardedAdLoaded is false again.
        yoo.showRewardedAd(activity, "bonus");
        yoo.loadRewarded(activity, "bonus");
        assertTrue(yoo.isRewardedAdLoaded("bonus"));
        yoo.showRewardedAd(activity, "bonus");
        assertFalse(yoo.isRewardedAdLoaded("bonus"));
        assertEquals(List.of("showRewardedAd bonus not loaded", "loadRewardedAd bonus",
                "showRewardedAd bonus completed"), log(YOO));
    }

    @Test
    public void checkPermissionGivesThePlatformsGrant() {
        String camera = Manifest.permission.CAMERA;
        // The answer follows the grant on the application object: denied first, granted after
        // grantPermissions.
        assertEquals(PERMISSION_DENIED, sdk.checkPermission(camera, Process.myPid(), Process.myUid()));
        shadowOf(activity.getApplication()).grantPermissions(camera);
        assertEquals(PERMISSION_GRANTED, sdk.checkPermission(camera, Process.myPid(), Process.myUid()));
    }

    @Test
    public void gameAndChannelFactsWithLocalOnlyCalls() {
        assertEquals("5775", sdk.getGameID());
        assertEquals(57750000, sdk.getChannelId());
        assertEquals(5, sdk.getLogicId());
        assertEquals("yoo", sdk.getGameCode());
        assertTrue(sdk.hasAccountSystem());
        assertEquals(0, sdk.getCurrencyCode());
        sdk.showMenu();
        sdk.hideMenu();
        sdk.setLanguage(1);
        sdk.sendMsg(1, "x");
        // An empty SDK log shows that the getters, menus, language and messages above are expected
        // to be handled locally, with no SDK call.
        assertEquals(List.of(), log(YOO));
    }
}
