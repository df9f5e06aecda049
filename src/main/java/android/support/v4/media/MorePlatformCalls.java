/*
 * Static one-line wrappers that pass their arguments to a single Android framework call and return
 * its result, where there is one. They cover colors, StaticLayout building, the
 * notification-permission rationale check and playback parameters. The methods share no state and
 * may be called in any order.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.Resources;
import android.media.PlaybackParams;
import android.text.StaticLayout;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;

public final class MorePlatformCalls {
    public static int getColor(int i, Context context) {
        return context.getColor(i);
    }

    public static void setBreakStrategy(StaticLayout.Builder builder, int i) {
        builder.setBreakStrategy(i);
    }

    public static void setIndents(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
        builder.setIndents(leftIndents, rightIndents);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static boolean shouldShowNotificationPermissionRationale(FragmentActivity fragmentActivity) {
        return fragmentActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }

    public static int getEditModeBackgroundColor(Resources resources) {
        // Passing null as the theme resolves the color from the resources alone, with no theme
        // attributes applied.
        return resources.getColor(R.color.exo_edit_mode_background_color, null);
    }

    public static PlaybackParams setAudioFallbackModeFail(PlaybackParams playbackParams) {
        // Returns the PlaybackParams that the call returns, so the caller can keep chaining
        // setters on it; the fallback mode value passed is 2.
        return playbackParams.setAudioFallbackMode(2);
    }

    public static void n() {
    }
}
