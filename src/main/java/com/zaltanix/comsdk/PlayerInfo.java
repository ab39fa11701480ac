/*
 * Plain mutable holder of the player's server, role, level, VIP and report type, kept as text and
 * shared through SdkManager.
 */
package com.zaltanix.comsdk;

/** The player's data, filled by Unity's scripts and read by the channel adapter. */
public class PlayerInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String userName;
    public String level;
    public String vip;
    public String userInfoType;
}
