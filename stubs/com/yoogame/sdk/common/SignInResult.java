/* Part of the YooGame SDK stand-in (see YooGameSDK): what a sign-in gives. */
package com.yoogame.sdk.common;

public class SignInResult {
    private final String m_uid;
    private final String m_sid;

    public SignInResult(String uid, String sid) {
        m_uid = uid;
        m_sid = sid;
    }

    public String getUid() {
        return m_uid;
    }

    public String getSid() {
        return m_sid;
    }
}
