/*
 * Declares what the game can ask of one channel adapter: sign-in, pay, role reports, tracking and
 * menus, plus the activity lifecycle hooks that MainActivity relays. Login, pay and quit return
 * nothing; their outcomes reach Unity through UnityPipe as codes. MainActivity calls
 * attachBaseContext first, then init, then onCreate.
 */
package com.zaltanix.comsdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The game's common SDK interface: each channel adapter implements it. Unity's scripts call it
 * through SdkManager, and the game's activity forwards its lifecycle to it.
 */
public interface SdkInterface {
    void init();
    void login();
    void logout();
    void switchUser();
    String getGameID();
    String getUserID();
    String getSessionID();
    void pay(String productKey, String productName, String price, String ext);
    /**
     * Takes no arguments, so callers fill SdkManager's PlayerInfo, including userInfoType, before
     * each call.
     */
    void setUserInfo();
    void quitGame();
    void contactCustomService();
    void showMenu();
    void hideMenu();
    void track(String actionName, HashMap<String, String> kv);
    int getChannelId();
    int getLogicId();
    String getGameCode();
    boolean hasAccountSystem();
    void setLanguage(int languageCode);
    int getCurrencyCode();
    void sendMsg(int msg, String value);
    /**
     * Runs before onCreate, so before init; what it returns becomes the activity's base context.
     */
    Context attachBaseContext(Context context);
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onRestart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onWindowFocusChanged(boolean hasFocus);
    void onNewIntent(Intent intent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onConfigurationChanged(Configuration newConfig);
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    /**
     * MainActivity returns this value outright and never consults the platform's own check.
     */
    int checkPermission(String permission, int pid, int uid);
}
