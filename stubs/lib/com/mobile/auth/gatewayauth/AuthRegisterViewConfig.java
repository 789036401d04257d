// Stand-in for com.mobile.auth.gatewayauth.AuthRegisterViewConfig (the carrier one-click login
// SDK), which no registry reached here serves. A view the app adds to the login page; that page
// is never shown here (one-click login is not available), so the builder keeps nothing.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    /** Where on the login page the view goes. */
    public static class RootViewId {
        public static final int ROOT_VIEW_ID_BODY = 1;
    }

    private AuthRegisterViewConfig() {
    }

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
