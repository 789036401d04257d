// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener (the carrier one-click login SDK),
// which no registry reached here serves. Receives the SDK's results as JSON text (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
