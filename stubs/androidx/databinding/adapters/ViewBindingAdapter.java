// Stand-in for data binding's ViewBindingAdapter (androidx.databinding:databinding-adapters, not served), under the
// renamed members the generated bindings call: d() is its android:padding adapter, c() its android:paddingStart
// adapter. Called members only.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /** The same padding on all four sides. */
    public static void d(View view, float paddingFloat) {
        int padding = Math.round(paddingFloat);
        view.setPadding(padding, padding, padding, padding);
    }

    /** The start padding; the other sides stay. */
    public static void c(View view, float paddingFloat) {
        view.setPaddingRelative(Math.round(paddingFloat), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
