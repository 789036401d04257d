// Stand-in for com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (the carrier one-click login
// SDK), which no registry reached here serves. Sets up a layout the app adds to an SDK page once
// it is inflated; those pages are never shown here, so onViewCreated is never called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** A view of the added layout; null here, where that layout is never inflated. */
    public View findViewById(int id) {
        return null;
    }
}
