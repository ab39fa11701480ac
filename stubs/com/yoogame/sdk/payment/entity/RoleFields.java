/*
 * Part of the YooGame SDK stand-in (see YooGameSDK): the role fields that OrderInfo's and
 * RoleInfo's builders share, kept in the order they are set so that the stand-in logs them whole.
 */
package com.yoogame.sdk.payment.entity;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class RoleFields<B extends RoleFields<B>> {
    final Map<String, String> fields = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    B with(String name, String value) {
        fields.put(name, value);
        return (B) this;
    }

    public B withServerId(String serverId) {
        return with("serverId", serverId);
    }

    public B withServerName(String serverName) {
        return with("serverName", serverName);
    }

    public B withRoleId(String roleId) {
        return with("roleId", roleId);
    }

    public B withRoleName(String roleName) {
        return with("roleName", roleName);
    }

    public B withRoleLevel(String roleLevel) {
        return with("roleLevel", roleLevel);
    }

    public B withExtension(String extension) {
        return with("extension", extension);
    }
}
