package com.galbevio.kbdao.base.utils;

import android.content.Context;

import com.bun.miitmdid.core.InfoCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the MSA SDK and hands it to the updater exactly once. Whenever
 * the SDK gives none (its native library missing, the device not supported, the id turned off)
 * the updater gets "", so the caller falls back to its own id.
 */
public class MSAHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    private final AppIdsUpdater appIdsUpdater;
    private final String libName;
    private boolean isNotified = false;

    /**
     * libName is the SDK's native library, loaded before the SDK starts.
     */
    public MSAHelper(AppIdsUpdater appIdsUpdater, String libName) {
        this.appIdsUpdater = appIdsUpdater;
        this.libName = libName;
    }

    public void getDeviceIdsWithRequestPermission(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        int code;
        try {
            System.loadLibrary(libName);
            code = MdidSdkHelper.InitSdk(context, false, isGetOAID, isGetVAID, isGetAAID, this);
        } catch (Throwable e) {
            LogUtils.e("MSA SDK not available: " + e);
            code = InfoCode.INIT_ERROR_DEVICE_NOSUPPORT;
        }
        // OK and DELAY answer through onSupport; every other code means no answer comes.
        if (code != InfoCode.INIT_INFO_RESULT_OK && code != InfoCode.INIT_INFO_RESULT_DELAY) {
            notifyIds("");
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null || !supplier.isSupported()) {
            notifyIds("");
            return;
        }
        notifyIds(supplier.getOAID());
    }

    private synchronized void notifyIds(String ids) {
        if (isNotified) {
            return;
        }
        isNotified = true;
        if (appIdsUpdater != null) {
            appIdsUpdater.onIdsValid(ids);
        }
    }
}
