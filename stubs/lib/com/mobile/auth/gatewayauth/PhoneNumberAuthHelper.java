// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (the carrier one-click login
// SDK), which no registry reached here serves. One-click login is not available here: the
// environment check and the token request fail through the listener's onTokenFailed, on the main
// thread after the call returns, so the app falls back to its SMS-code login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /**
     * The failure reported: not one of the success codes (600000 token, 600001 page shown,
     * 600024 environment ready) and not 700000 (the user closed the page).
     */
    private static final String CODE_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    /** The helper, now reporting to listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    /** Checks whether one-click login can run; here it never can. */
    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    /** Asks for a login token; here there is none to give. */
    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addPrivacyRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    /** Closes the login page; none is ever open here. */
    public void quitLoginPage() {
    }

    /** Closes the privacy pop-up; none is ever open here. */
    public void quitPrivacyPage() {
    }

    public void hideLoginLoading() {
    }

    private void reportUnavailable() {
        final String result;
        try {
            result = new JSONObject()
                    .put("code", CODE_UNAVAILABLE)
                    .put("msg", "one-click login is not available")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when delivered: a listener removed with setAuthListener(null) gets nothing.
                TokenResultListener listener = mListener;
                if (listener != null) {
                    listener.onTokenFailed(result);
                }
            }
        });
    }
}
