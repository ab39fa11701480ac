/* Part of the YooGame SDK stand-in (see YooGameSDK): the player's role, as the game reports it. */
package com.yoogame.sdk.payment.entity;

import java.util.Map;

public class RoleInfo {
    private final Map<String, String> m_fields;

    private RoleInfo(Map<String, String> fields) {
        m_fields = fields;
    }

    @Override
    public String toString() {
        return m_fields.toString();
    }

    public static class Builder extends RoleFields<Builder> {
        public Builder withType(String type) {
            return with("type", type);
        }

        public Builder withPayLevel(String payLevel) {
            return with("payLevel", payLevel);
        }

        public RoleInfo build() {
            return new RoleInfo(fields);
        }
    }
}
