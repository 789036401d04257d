// Stand-in for androidx.viewbinding.ViewBinding (the runtime interface of Android view binding),
// which no registry reached here serves. The generated *Binding classes implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
