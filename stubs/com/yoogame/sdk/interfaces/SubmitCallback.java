/* Part of the YooGame SDK stand-in (see YooGameSDK). */
package com.yoogame.sdk.interfaces;

public interface SubmitCallback {
    void onSuccess();

    void onFailure(int errorCode, String failMsg);
}
