/* Part of the YooGame SDK stand-in (see YooGameSDK). */
package com.yoogame.sdk.interfaces;

public interface SignOutCallback {
    void onSuccess(int errorCode);

    void onFailure(int errorCode, String failMsg);
}
