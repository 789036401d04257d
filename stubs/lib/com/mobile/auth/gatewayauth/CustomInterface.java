// Stand-in for com.mobile.auth.gatewayauth.CustomInterface (the carrier one-click login SDK),
// which no registry reached here serves. A click on a view the app adds to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
