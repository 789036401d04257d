/*
 * Hands out one ACache per cache directory, keyed in a static map by absolute path, so every call
 * with a Context of the same app returns the same instance.
 */
package com.galbevio.kbdao.base.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A file cache in the app's cache directory ("ACache"), one instance per directory.
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Synchronized, so two threads cannot build two instances for one directory.
     */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }
}
