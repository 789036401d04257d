// Stand-in for skin.support.observe.SkinObservable (skin-support), which no registry reached here
// serves. SkinCompatManager extends it: it keeps the registered observers and tells each of them
// when the skin changes.
package skin.support.observe;

import java.util.ArrayList;
import java.util.List;

public class SkinObservable {

    private final List<SkinObserver> observers = new ArrayList<>();

    public synchronized void addObserver(SkinObserver o) {
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    public synchronized void deleteObserver(SkinObserver o) {
        observers.remove(o);
    }

    /** Tells every observer registered now, in the order they were added. */
    public void notifyUpdateSkin() {
        SkinObserver[] current;
        synchronized (this) {
            current = observers.toArray(new SkinObserver[0]);
        }
        for (SkinObserver observer : current) {
            observer.updateSkin(this, null);
        }
    }
}
