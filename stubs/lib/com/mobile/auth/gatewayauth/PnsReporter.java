// Stand-in for com.mobile.auth.gatewayauth.PnsReporter (the carrier one-click login SDK), which no
// registry reached here serves. The SDK's logger; nothing is logged here.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
    }
}
