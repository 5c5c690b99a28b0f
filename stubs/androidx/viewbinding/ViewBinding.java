/** Stand-in for androidx.viewbinding (not served by any registry): the type every generated binding implements. */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
