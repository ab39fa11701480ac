/* Part of the YooGame SDK stand-in (see YooGameSDK). */
package com.yoogame.sdk.interfaces;

public interface YGRewardedAdCallback {
    void onCompleted();
}
