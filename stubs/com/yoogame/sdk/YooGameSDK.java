/*
 * Stand-in for the YooGame SDK (sign-in, billing, ads, analytics): only the members that the
 * adapter calls, each logged under the tag "YooGameSDK". Billing never answers paid.
 */
package com.yoogame.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yoogame.sdk.common.SignInResult;
import com.yoogame.sdk.interfaces.InitCallback;
import com.yoogame.sdk.interfaces.PaymentCallback;
import com.yoogame.sdk.interfaces.SignInCallback;
import com.yoogame.sdk.interfaces.SignOutCallback;
import com.yoogame.sdk.interfaces.SubmitCallback;
import com.yoogame.sdk.interfaces.YGRewardedAdCallback;
import com.yoogame.sdk.payment.entity.OrderInfo;
import com.yoogame.sdk.payment.entity.RoleInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class YooGameSDK {
    private static final YooGameSDK INSTANCE = new YooGameSDK();
    private final Set<String> m_loadedAds = new HashSet<>();
    private int m_signIns;

    public static YooGameSDK getInstance() {
        return INSTANCE;
    }

    private static void log(String message) {
        Log.d("YooGameSDK", message);
    }

    public void init(Activity activity, String appKey, String appId, InitCallback callback) {
        log("init " + appKey + " " + appId);
        callback.onSuccess();
    }

    public void signIn(Activity activity, SignInCallback callback) {
        SignInResult result = new SignInResult(String.valueOf(++m_signIns), UUID.randomUUID().toString());
        log("signIn " + result.getUid() + " " + result.getSid());
        callback.onSuccess(result);
    }

    public void signOut(Activity activity, SignOutCallback callback) {
        log("signOut");
        callback.onSuccess(0);
    }

    public void pay(Activity activity, OrderInfo orderInfo, PaymentCallback callback) {
        log("pay " + orderInfo);
        callback.onFailure(1, "unpaid: no billing service");
    }

    public void submitExtraData(Activity activity, RoleInfo roleInfo, SubmitCallback callback) {
        log("submitExtraData " + roleInfo);
        callback.onSuccess();
    }

    public void showProfile(Activity activity, RoleInfo roleInfo) {
        log("showProfile " + roleInfo);
    }

    public void logEventByAppsflyer(String eventName) {
        log("appsflyer " + eventName);
    }

    public void logEventByAppsflyer(String eventName, Map<String, Object> values) {
        log("appsflyer " + eventName + " " + values);
    }

    public void logEventByFirebase(String eventName) {
        log("firebase " + eventName);
    }

    public void logEventByFirebase(String eventName, Bundle params) {
        log("firebase " + eventName + " " + params);
    }

    public void loadRewardedAd(Context context, String placementName) {
        log("loadRewardedAd " + placementName);
        m_loadedAds.add(placementName);
    }

    public boolean isRewardedAdLoaded(String placementName) {
        return m_loadedAds.contains(placementName);
    }

    /** Completes only a loaded placement, which is then used up. */
    public void showRewardedAd(Activity activity, String placementName, YGRewardedAdCallback callback) {
        boolean loaded = m_loadedAds.remove(placementName);
        log("showRewardedAd " + placementName + (loaded ? " completed" : " not loaded"));
        if (loaded) {
            callback.onCompleted();
        }
    }

    public Context wrapConfigurationContext(Context context) {
        return context;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        log("onCreate");
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("onWindowFocusChanged " + hasFocus);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }
}
