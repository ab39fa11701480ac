/*
 * Single shared instance linking the Android side to Unity's calls. MainActivity.onCreate stores
 * the activity and adapter through init, and everything else reads them back. Until init runs,
 * getActivity and getSdk give null, and getStrFromMetaData throws NullPointerException on
 * m_activity. The PlayerInfo is created once and never replaced, so Unity and the adapter always
 * share one object.
 */
package com.zaltanix.comsdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Hands the game's activity, the channel adapter and the player's data to whoever calls. */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private final PlayerInfo m_playerInfo = new PlayerInfo();
    private Activity m_activity;
    private SdkInterface m_sdk;

    public static SdkManager instance() {
        return INSTANCE;
    }

    /**
     * A later call, as when the activity is recreated, replaces both references but keeps the
     * PlayerInfo and its fields.
     */
    public void init(Activity activity, SdkInterface sdk) {
        m_activity = activity;
        m_sdk = sdk;
    }

    public Activity getActivity() {
        return m_activity;
    }

    public SdkInterface getSdk() {
        return m_sdk;
    }

    public PlayerInfo getPlayerInfo() {
        return m_playerInfo;
    }

    /** The application's manifest meta-data value for key, as text; null when it has none. */
    public String getStrFromMetaData(String key) {
        try {
            Bundle metaData = m_activity.getPackageManager().getApplicationInfo(
                    m_activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Android gives a number-only value back as a number.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
