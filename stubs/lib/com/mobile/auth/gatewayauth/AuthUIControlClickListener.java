// Stand-in for com.mobile.auth.gatewayauth.AuthUIControlClickListener (the carrier one-click login
// SDK), which no registry reached here serves. Clicks on the SDK's login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
