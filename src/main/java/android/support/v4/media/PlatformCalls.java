/*
 * Static wrappers that each pass their arguments to one Android framework method. They cover text
 * appearance, keystore key specs, StaticLayout building, audio writes, media descriptions and
 * color state lists. They hold no state. The StaticLayout and MediaDescription wrappers change the
 * builder passed in, while the KeyGenParameterSpec ones return a builder so calls can be chained.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

import java.nio.ByteBuffer;

public final class PlatformCalls {
    public static void setNitroTooltipTextAppearance(TextView textView) {
        textView.setTextAppearance(R.style.NitroTooltip_default);
    }

    public static void setCartCreditsTextAppearance(SushiCheckBox checkBox) {
        checkBox.setTextAppearance(R.style.CartCreditsCheckStyle);
    }

    public static KeyGenParameterSpec.Builder setKeySize256(KeyGenParameterSpec.Builder builder) {
        // Returns the builder that setKeySize returns, so it can follow
        // newEncryptDecryptKeySpecBuilder in one chain before build.
        return builder.setKeySize(256);
    }

    public static KeyGenParameterSpec.Builder newEncryptDecryptKeySpecBuilder(String str) {
        // Makes a builder for the key alias in str with the purposes value 3; no other spec
        // setting is applied here.
        return new KeyGenParameterSpec.Builder(str, 3);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static int writeNonBlocking(AudioTrack audioTrack, ByteBuffer byteBuffer, int i, long j) {
        // Writes up to i bytes from byteBuffer with write mode 1 and presentation timestamp j, and
        // returns what AudioTrack.write returns: the bytes written, or a negative error code.
        return audioTrack.write(byteBuffer, i, 1, j);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static ColorStateList getColorStateList(int i, Context context) {
        return context.getColorStateList(i);
    }
}
