// Stand-in for skin.support.content.res.SkinCompatResources (skin-support), which no registry
// reached here serves. It hands out colors and drawables of the loaded built-in skin.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {

    private static final SkinCompatResources sInstance = new SkinCompatResources();

    /** Name of the loaded built-in skin, or null for the default theme. */
    private volatile String mSkinName;

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    /** Called by SkinCompatManager when a built-in skin is loaded (or dropped, with null). */
    public void setSkinName(String skinName) {
        mSkinName = TextUtils.isEmpty(skinName) ? null : skinName;
    }

    /** The color resId names, from the loaded skin's twin when there is one. */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, sInstance.resolve(context, resId));
    }

    /** The drawable resId names, from the loaded skin's twin when there is one. */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, sInstance.resolve(context, resId));
    }

    /**
     * With a skin loaded, the id of the resource of the same type named
     * "&lt;name&gt;_&lt;skin&gt;" (for example color/font1_night), if the app has one; otherwise
     * resId itself.
     */
    private int resolve(Context context, int resId) {
        String skin = mSkinName;
        if (skin == null) {
            return resId;
        }
        Resources res = context.getResources();
        try {
            String twin = res.getResourceEntryName(resId) + "_" + skin;
            int id = res.getIdentifier(twin, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
