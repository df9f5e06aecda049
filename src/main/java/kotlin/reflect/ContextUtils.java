package kotlin.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * App helper that R8 moved into this package: the activity a view's context belongs to. Java, because
 * Kotlin sources may not declare the kotlin package.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The activity behind [context] (unwrapping context wrappers), or null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
