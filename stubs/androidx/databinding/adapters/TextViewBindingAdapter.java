// Stand-in for data binding's TextViewBindingAdapter (androidx.databinding:databinding-adapters, not served), under
// the renamed member the generated bindings call: a() is its setText adapter. Called members only.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets [text] unless the view shows the same text already. */
    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
