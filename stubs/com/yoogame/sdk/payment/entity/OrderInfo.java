/* Part of the YooGame SDK stand-in (see YooGameSDK): an order, built from the player's role. */
package com.yoogame.sdk.payment.entity;

import java.util.Map;

public class OrderInfo {
    private final Map<String, String> m_fields;

    private OrderInfo(Map<String, String> fields) {
        m_fields = fields;
    }

    @Override
    public String toString() {
        return m_fields.toString();
    }

    public static class Builder extends RoleFields<Builder> {
        public Builder withPrice(String price) {
            return with("price", price);
        }

        public Builder withProductId(String productId) {
            return with("productId", productId);
        }

        public Builder withProductName(String productName) {
            return with("productName", productName);
        }

        public Builder withCurrencyType(String currencyType) {
            return with("currencyType", currencyType);
        }

        public Builder withNotifyURL(String notifyURL) {
            return with("notifyURL", notifyURL);
        }

        public OrderInfo build() {
            return new OrderInfo(fields);
        }
    }
}
