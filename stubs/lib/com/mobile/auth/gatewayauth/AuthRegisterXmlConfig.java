// Stand-in for com.mobile.auth.gatewayauth.AuthRegisterXmlConfig (the carrier one-click login
// SDK), which no registry reached here serves. A layout the app adds to the SDK's pages; those
// pages are never shown here (one-click login is not available), so the builder keeps nothing.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    private AuthRegisterXmlConfig() {
    }

    public static class Builder {

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
