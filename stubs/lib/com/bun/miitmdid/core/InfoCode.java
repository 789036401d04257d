// Stand-in for com.bun.miitmdid.core.InfoCode (the MSA device-identifier SDK, shipped by its
// vendor as an AAR that no registry reached here serves): the answers of MdidSdkHelper.InitSdk.
package com.bun.miitmdid.core;

public class InfoCode {

    /** The identifiers come to the listener. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    /** The identifiers come to the listener later. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;
    /** The device gives no identifiers; the listener is not called. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private InfoCode() {
    }
}
