/* Part of the YooGame SDK stand-in (see YooGameSDK). */
package com.yoogame.sdk.interfaces;

import com.yoogame.sdk.common.SignInResult;

public interface SignInCallback {
    void onSuccess(SignInResult data);

    void onFailure(int errorCode, String failMsg);
}
