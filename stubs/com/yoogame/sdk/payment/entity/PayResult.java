/* Part of the YooGame SDK stand-in (see YooGameSDK): a paid order's result. */
package com.yoogame.sdk.payment.entity;

public class PayResult {
}
