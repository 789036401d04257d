// Stand-in for skin.support.observe.SkinObserver (skin-support), which no registry reached here
// serves. Whoever registers one with SkinCompatManager hears each skin load or reset.
package skin.support.observe;

public interface SkinObserver {

    /** Called after a skin was loaded or the default theme restored. */
    void updateSkin(SkinObservable observable, Object o);
}
