/* Part of the YooGame SDK stand-in (see YooGameSDK). */
package com.yoogame.sdk.interfaces;

import com.yoogame.sdk.payment.entity.PayResult;

public interface PaymentCallback {
    void onSuccess(PayResult payResult);

    void onFailure(int errorCode, String failMsg);
}
