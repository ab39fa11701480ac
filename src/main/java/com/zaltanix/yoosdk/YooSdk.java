/*
 * Connects the game's generic SDK interface to the YooGameSDK library: init captures the activity
 * from SdkManager and starts the library, and later calls forward activity lifecycle events and
 * account, payment, role-report, analytics and rewarded-ad requests to it. Results arrive
 * asynchronously through callback objects held in fields, which report to the game through
 * UnityPipe with "0" for success and "1" for failure. The activity stored by init and the last
 * sign-in result are state shared across methods. init must run before any method that uses
 * m_activity, and a sign-in must succeed before getUserID or getSessionID can be used.
 */
package com.zaltanix.yoosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.zaltanix.comsdk.PlayerInfo;
import com.zaltanix.comsdk.SdkInterface;
import com.zaltanix.comsdk.SdkManager;
import com.zaltanix.comsdk.UnityPipe;
import com.yoogame.sdk.YooGameSDK;
import com.yoogame.sdk.common.SignInResult;
import com.yoogame.sdk.interfaces.InitCallback;
import com.yoogame.sdk.interfaces.PaymentCallback;
import com.yoogame.sdk.interfaces.SignInCallback;
import com.yoogame.sdk.interfaces.SignOutCallback;
import com.yoogame.sdk.interfaces.SubmitCallback;
import com.yoogame.sdk.interfaces.YGInterfaceManager;
import com.yoogame.sdk.interfaces.YGRewardedAdCallback;
import com.yoogame.sdk.payment.entity.OrderInfo;
import com.yoogame.sdk.payment.entity.PayResult;
import com.yoogame.sdk.payment.entity.RoleInfo;

import java.util.HashMap;

public class YooSdk implements SdkInterface {
    /**
     * Log tag used by writeLog for every debug line of this class.
     */
    static final String SDKTAG = "YOOSDK";
    /**
     * Value handed out unchanged by getChannelId.
     */
    private final int ChannelId = 57750000;
    private final int LogicId = 5;
    private Activity m_activity;

    private final String CreateRole = "CreateRole";
    private final String EnterServer = "EnterServer";
    private final String LevelUp = "LevelUp";
    private final String ChangeName = "ChangeName";
    private final String ExitGame = "ExitGame";
    /**
     * Only the map's initial capacity; initProductMap puts 27 entries, and HashMap resizes itself
     * as they are added.
     */
    private final int PRODUCT_COUNT = 9;
    private HashMap<String, String> m_productMap = new HashMap<>(PRODUCT_COUNT);
    private boolean m_isShowMenu = false;

    /**
     * Stores the result before notifying the game, so a handler that reacts to "0" by reading
     * getUserID or getSessionID already sees the new account.
     */
    private SignInCallback mSignInCallback = new SignInCallback() {
        @Override
        public void onSuccess(SignInResult data) {
            m_signIn = data;
            UnityPipe.onSdkLoginCallBack("0");
        }
        @Override
        public void onFailure(int errorCode, String failMsg) {
            writeLog("login fail: " + errorCode + " " + failMsg);
            UnityPipe.onSdkLoginCallBack("1");
        }
    };

    /**
     * A successful sign-out is reported on the login channel with "1", the same code as a failed
     * login, so the game treats it as being logged out.
     */
    private SignOutCallback mSignOutCallback = new SignOutCallback() {
        @Override
        public void onSuccess(int errorCode) {
            UnityPipe.onSdkLoginCallBack("1");
            writeLog("SignOut success " + errorCode);
        }
        @Override
        public void onFailure(int errorCode, String failMsg) {
            writeLog("SignOut fail " + errorCode + " " + failMsg);
        }
    };

    /**
     * Maps the game's product keys "1001" to "1027" onto store product IDs for pay; a key not
     * listed here makes pay look up null. It runs from init, so pay before init finds an empty
     * map.
     */
    private void initProductMap() {
        m_productMap.put("1001", "com.gongchengzj.yk.tw.499");
        m_productMap.put("1002", "com.gongchengzj.zk.tw.199");
        m_productMap.put("1003", "com.gongchengzj.slyk.tw.499");
        m_productMap.put("1004", "com.gongchengzj.slzk.tw.199");
        m_productMap.put("1005", "com.gongchengzj.tw.099");
        m_productMap.put("1006", "com.gongchengzj.tw.199");
        m_productMap.put("1007", "com.gongchengzj.tw.499");
        m_productMap.put("1008", "com.gongchengzj.tw.999");
        m_productMap.put("1009", "com.gongchengzj.tw.1999");
        m_productMap.put("1010", "com.gongchengzj.tw.2999");
        m_productMap.put("1011", "com.gongchengzj.tw.3999");
        m_productMap.put("1012", "com.gongchengzj.tw.4999");
        m_productMap.put("1013", "com.gongchengzj.tw.9999");
        m_productMap.put("1014", "com.gongchengzj.czjj.tw.499");
        m_productMap.put("1015", "com.gongchengzj.czjj.tw.999");
        m_productMap.put("1016", "com.gongchengzj.mrlbf.tw.1499");
        m_productMap.put("1017", "com.gongchengzj.mrlbg.tw.1999");
        m_productMap.put("1018", "com.gongchengzj.mrlbj.tw.4999");
        m_productMap.put("1019", "com.gongchengzj.mrlbd.tw.499");
        m_productMap.put("1020", "com.gongchengzj.mrlbe.tw.999");
        m_productMap.put("1021", "com.gongchengzj.mrlbh.tw.2999");
        m_productMap.put("1022", "com.gongchengzj.mrlbi.tw.3999");
        m_productMap.put("1023", "com.gongchengzj.mrlbj.tw.4999");
        m_productMap.put("1024", "com.gongchengzj.mrlbk.tw.9999");
        m_productMap.put("1025", "com.gongchengzj.mrlba.tw.099");
        m_productMap.put("1026", "com.gongchengzj.mrlbb.tw.199");
        m_productMap.put("1027", "com.gongchengzj.mrlbc.tw.299");
    }

    @Override
    public void login() {
        writeLog("login");
        // The library's sign-in is posted to the UI thread, so login may be called from any
        // thread; the result comes back through mSignInCallback.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YooGameSDK.getInstance().signIn(m_activity,mSignInCallback);
            }
        });
    }

    @Override
    public void logout() {
        // Unlike login, the call is made directly on the caller's thread.
        YooGameSDK.getInstance().signOut(m_activity,mSignOutCallback);
        writeLog("logout");
    }

    @Override
    public void switchUser() {
        // Only signs out; the game receives "1" through mSignOutCallback and can then call login
        // again for a new account.
        YooGameSDK.getInstance().signOut(m_activity,mSignOutCallback);
        writeLog("switchUser");
    }

    @Override
    public void init() {
        writeLog("init 9");
        // Every later call that uses m_activity depends on this assignment.
        m_activity = SdkManager.instance().getActivity();
        // Success does nothing and failure is only logged, so the game is not told whether init
        // worked; initProductMap runs right after starting init without waiting for either
        // callback.
        YooGameSDK.getInstance().init(m_activity, appKey, appId, new InitCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onFailure(int errorCode, String failMsg) {
                writeLog("init fail: " + errorCode + " " + failMsg);
            }
        });
        initProductMap();
    }

    private final String appKey = "YOUR_APP_KEY";
    private final String appId = "YOUR_APP_ID";

    @Override
    public String getGameID() {
        //从AndroidManifest.xml中读取
        return SdkManager.instance().getStrFromMetaData("gameID");
    }

    /**
     * Stays null until the first successful sign-in; a later sign-out does not clear it.
     */
    private SignInResult m_signIn;

    @Override
    public String getUserID() {
        // Throws NullPointerException if no sign-in has succeeded yet.
        return m_signIn.getUid();
    }

    @Override
    public String getSessionID() {
        return m_signIn.getSid();
    }

    private void writeLog(String log) {
        Log.d(SDKTAG, log);
    }

    // Appends the productId as an extra field to the JSON ext string
    private static String getNewExt(String ext, String productId) {
        return ext.replace("}", ",\"productId\":\"" + productId + "\"}");
    }

    /**
     * Shared by pay and the global registration in setSdkCallback.
     */
    private PaymentCallback mPaymentCallback = new PaymentCallback() {
        @Override
        public void onSuccess(PayResult payResult) {
            writeLog("pay success");
            UnityPipe.onPayResultCallBack("0");
        }
        @Override
        public void onFailure(int errorCode, String failMsg) {
            writeLog("pay fail: " + errorCode + " " + failMsg);
            UnityPipe.onPayResultCallBack("1");
        }
    };
    /**
     * Set on each pay call and read only for logging.
     */
    private String m_ext;
    @Override
    public void pay(final String productKey, final String productName,
                    final String price, final String ext) {
        // Null for an unknown key; getNewExt then writes the text "null" into the extension.
        final String productId = m_productMap.get(productKey);
        // Read on the calling thread and captured by the runnable, so the order uses player data
        // as it was when pay was called.
        final PlayerInfo info = SdkManager.instance().getPlayerInfo();
        final String newExt = getNewExt(ext, productId);
        m_ext = newExt;
        writeLog("pay " + productId + " " + m_ext);
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Currency is fixed to "USD" and the notify URL is empty; price is passed through
                // as the caller's string.
                OrderInfo orderInfo = new OrderInfo.Builder()
                        .withPrice(price)
                        .withProductId(productId)
                        .withProductName(productName)
                        .withServerId(info.serverId)
                        .withServerName(info.serverName)
                        .withRoleId(info.roleId)
                        .withRoleName(info.userName)
                        .withRoleLevel(info.level)
                        .withCurrencyType("USD")
                        .withNotifyURL("")
                        .withExtension(newExt)
                        .build();
                YooGameSDK.getInstance().pay(m_activity, orderInfo, mPaymentCallback);
            }
        });
    }

    @Override
    public void setUserInfo() {
        PlayerInfo info = SdkManager.instance().getPlayerInfo();
        // Maps the report kind to the library's type code: EnterServer 3, CreateRole 2, LevelUp 4.
        int type;
        if (info.userInfoType.equals(EnterServer)) {
            type = 3;
        } else if (info.userInfoType.equals(CreateRole)) {
            type = 2;
        } else if (info.userInfoType.equals(LevelUp)) {
            type = 4;
        } else {
            // ChangeName, ExitGame and any other kind are not submitted.
            return;
        }
        RoleInfo roleInfo = new RoleInfo.Builder()
                .withType(type + "")
                .withServerId(info.serverId)
                .withServerName(info.serverName)
                .withRoleId(info.roleId)
                .withRoleName(info.userName)
                .withRoleLevel(info.level)
                .withPayLevel(info.vip)
                .withExtension("ext")
                .build();
        YooGameSDK.getInstance().submitExtraData(m_activity, roleInfo, mSubmitCallback);
    }
    /**
     * Both outcomes are ignored, so role reports give the game no result.
     */
    private SubmitCallback mSubmitCallback = new SubmitCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(int errorCode, String failMsg) {

        }
    };

    /**
     * Does not close the activity; it only sends "1" on the quit channel for the game to act on.
     */
    private void finish() {
        UnityPipe.onSdkQuitCallBack("1");
    }
    @Override
    public void quitGame() {
        writeLog("quitGame");
        finish();
    }

    @Override
    public void contactCustomService() {
        writeLog("contactCustomService");
        final PlayerInfo info = SdkManager.instance().getPlayerInfo();
        // Unlike setUserInfo, no type is set on this RoleInfo; the library then opens its profile
        // screen with it.
        RoleInfo roleInfo = new RoleInfo.Builder()
                .withServerId(info.serverId)
                .withServerName(info.serverName)
                .withRoleId(info.roleId)
                .withRoleName(info.userName)
                .withRoleLevel(info.level)
                .withPayLevel(info.vip)
                .withExtension("extension")
                .build();
        YooGameSDK.getInstance().showProfile(m_activity, roleInfo);
    }

    @Override
    public void hideMenu() {
        // Only the flag changes; nothing is shown or hidden in the library.
        if (m_isShowMenu) {
            m_isShowMenu = false;
        }
    }

    @Override
    public void showMenu() {
        if (!m_isShowMenu) {
            m_isShowMenu = true;
        }
    }

    @Override
    public void track(String actionName, HashMap<String, String> kv) {
        writeLog("track " + actionName);
        // When kv has an entry keyed by the action name, that value is sent under "value" to both
        // AppsFlyer and Firebase; otherwise both receive the bare event. kv must not be null.
        if (kv.containsKey(actionName)) {
            HashMap<String, Object> appsflyerMap = new HashMap<String, Object>();
            appsflyerMap.put("value", kv.get(actionName));
            YooGameSDK.getInstance().logEventByAppsflyer(actionName, appsflyerMap);

            Bundle bundle = new Bundle();
            bundle.putString("value", kv.get(actionName));
            YooGameSDK.getInstance().logEventByFirebase(actionName, bundle);
        } else {
            YooGameSDK.getInstance().logEventByAppsflyer(actionName);
            YooGameSDK.getInstance().logEventByFirebase(actionName);
        }
    }

    @Override
    public int getChannelId() {
        return ChannelId;
    }

    @Override
    public boolean hasAccountSystem() {
        // Tells the caller the library provides its own accounts.
        return true;
    }

    @Override
    public void setLanguage(int languageCode) {
    }

    @Override
    public int getCurrencyCode() {
        // Always 0 regardless of player or region.
        return 0;
    }

    @Override
    public Context attachBaseContext(Context context) {
        // Lets the library supply the context the activity should attach, for its configuration.
        return YooGameSDK.getInstance().wrapConfigurationContext(context);
    }

    @Override
    public void sendMsg(int msg, String value) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        YooGameSDK.getInstance().onWindowFocusChanged(m_activity, hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YooGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * Registers the same callback instances with the library's global manager, so results not
     * started by these methods still reach the game. It runs on every onStart, re-registering each
     * time.
     */
    private void setSdkCallback() {
        YGInterfaceManager.getInstance().setSignInCallback(mSignInCallback);
        YGInterfaceManager.getInstance().setSignOutCallback(mSignOutCallback);
        YGInterfaceManager.getInstance().setPaymentCallback(mPaymentCallback);
        YGInterfaceManager.getInstance().setSubmitCallback(mSubmitCallback);
        YGInterfaceManager.getInstance().setRewardedAdCallback(mRewardedAdCallback);
    }

    /**
     * Not part of SdkInterface; it uses the given activity rather than m_activity, and completion
     * goes to mRewardedAdCallback.
     */
    public void showRewardedAd(Activity activity,String placementName) {
        YooGameSDK.getInstance().showRewardedAd(activity, placementName,mRewardedAdCallback);
    }

    /**
     * Lets the caller check a placement before showRewardedAd; loading is started separately with
     * loadRewarded.
     */
    public boolean isRewardedAdLoaded(String placementName) {
      return  YooGameSDK.getInstance().isRewardedAdLoaded(placementName);
    }

    public void loadRewarded(Context context, String placementName) {
        YooGameSDK.getInstance().loadRewardedAd(context,placementName);
    }

    @Override
    public void onStart() {
        // The lifecycle call is forwarded before the callbacks are registered.
        YooGameSDK.getInstance().onStart(m_activity);
        setSdkCallback();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses m_activity, so init must already have run or the library receives null.
        YooGameSDK.getInstance().onCreate(m_activity, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        YooGameSDK.getInstance().onDestroy(m_activity);
    }

    @Override
    public int getLogicId() {
        return LogicId;
    }

    @Override
    public String getGameCode() {
        return "yoo";
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        // Checks against the activity's base context and logs the result before returning it.
        int result = m_activity.getBaseContext().checkPermission(permission, pid, uid);
        writeLog("checkPermission " + permission + " " + result);
        return result;
    }

    @Override
    public void onPause() {
        YooGameSDK.getInstance().onPause(m_activity);
    }

    @Override
    public void onResume() {
        YooGameSDK.getInstance().onResume(m_activity);
    }

    @Override
    public void onStop() {
        YooGameSDK.getInstance().onStop(m_activity);
    }

    /**
     * Completion is accepted but nothing is reported to the game.
     */
    YGRewardedAdCallback mRewardedAdCallback = new YGRewardedAdCallback() {
        @Override
        public void onCompleted(){
            //看完广告的回调
        }
    };
}
