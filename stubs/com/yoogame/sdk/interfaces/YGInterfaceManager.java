/* Part of the YooGame SDK stand-in (see YooGameSDK): keeps the callbacks that the game sets. */
package com.yoogame.sdk.interfaces;

public class YGInterfaceManager {
    private static final YGInterfaceManager INSTANCE = new YGInterfaceManager();
    private SignInCallback m_signInCallback;
    private SignOutCallback m_signOutCallback;
    private PaymentCallback m_paymentCallback;
    private SubmitCallback m_submitCallback;
    private YGRewardedAdCallback m_rewardedAdCallback;

    public static YGInterfaceManager getInstance() {
        return INSTANCE;
    }

    public void setSignInCallback(SignInCallback callback) {
        m_signInCallback = callback;
    }

    public void setSignOutCallback(SignOutCallback callback) {
        m_signOutCallback = callback;
    }

    public void setPaymentCallback(PaymentCallback callback) {
        m_paymentCallback = callback;
    }

    public void setSubmitCallback(SubmitCallback callback) {
        m_submitCallback = callback;
    }

    public void setRewardedAdCallback(YGRewardedAdCallback callback) {
        m_rewardedAdCallback = callback;
    }
}
