/*
 * Launcher activity that owns the one channel adapter and relays each lifecycle event to it. The
 * adapter is created with the activity, so attachBaseContext can hand it the base context before
 * onCreate. onCreate registers activity and adapter with SdkManager, then runs init, then the
 * adapter's onCreate. Start-up hooks call super first and then the adapter. Teardown hooks (pause,
 * stop, destroy) call the adapter first, so it sees each one before the activity's own handling.
 */
package com.zaltanix.yoosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zaltanix.comsdk.SdkInterface;
import com.zaltanix.comsdk.SdkManager;

/** The game's launcher activity: creates the channel adapter and forwards its lifecycle to it. */
public class MainActivity extends Activity {
    private final SdkInterface m_sdk = new YooSdk();

    @Override
    protected void attachBaseContext(Context base) {
        // The adapter may return a wrapped context; whatever it returns becomes the activity's
        // base, so later resource and configuration lookups go through it.
        super.attachBaseContext(m_sdk.attachBaseContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before m_sdk.init, so SdkManager already holds this activity and the adapter when
        // init runs.
        SdkManager.instance().init(this, m_sdk);
        m_sdk.init();
        m_sdk.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        m_sdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_sdk.onResume();
    }

    @Override
    protected void onPause() {
        m_sdk.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        m_sdk.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        m_sdk.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        m_sdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        m_sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        m_sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        m_sdk.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        m_sdk.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        m_sdk.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        m_sdk.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        // super is never called, so the platform's check is skipped here and the answer for this
        // pid and uid comes only from the adapter.
        return m_sdk.checkPermission(permission, pid, uid);
    }
}
