// Stand-in for com.bun.miitmdid.core.MdidSdkHelper (the MSA device-identifier SDK, shipped by its
// vendor as an AAR that no registry reached here serves). There is no identifier service here:
// InitSdk answers that the device is not supported and calls no listener, so the app falls back
// to its own device id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    /** Starts reading the asked identifiers; returns an InfoCode. */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return InfoCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
