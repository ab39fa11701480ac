/* Part of the YooGame SDK stand-in (see YooGameSDK). */
package com.yoogame.sdk.interfaces;

public interface InitCallback {
    void onSuccess();

    void onFailure(int errorCode, String failMsg);
}
