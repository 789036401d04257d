// Stand-in for skin.support.SkinCompatManager (skin-support), which no registry reached here
// serves. The app uses it for its night mode only: loadSkin("night", built-in) and
// restoreDefaultTheme. The loaded skin decides which resources SkinCompatResources hands out;
// observers registered through SkinObservable hear each change.
package skin.support;

import android.app.Application;

import skin.support.content.res.SkinCompatResources;
import skin.support.observe.SkinObservable;

public class SkinCompatManager extends SkinObservable {

    /** The loader for skins built into the app: resource "x" is replaced by "x_<skin name>". */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;

    private SkinCompatManager() {
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    /** Sets the manager up for the application; views are not re-skinned automatically. */
    public static SkinCompatManager withoutActivity(Application application) {
        return getInstance();
    }

    /**
     * Loads the skin named skinName. Only built-in skins exist here: after this call
     * SkinCompatResources resolves each resource to its "&lt;name&gt;_&lt;skinName&gt;" twin
     * where the app has one.
     */
    public void loadSkin(String skinName, int strategy) {
        if (strategy == SKIN_LOADER_STRATEGY_BUILD_IN) {
            SkinCompatResources.getInstance().setSkinName(skinName);
            notifyUpdateSkin();
        }
    }

    /** Drops the loaded skin, so every resource resolves to itself again. */
    public void restoreDefaultTheme() {
        SkinCompatResources.getInstance().setSkinName(null);
        notifyUpdateSkin();
    }
}
