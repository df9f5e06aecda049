package android.support.v4.media.session;

/** String-joining helpers that the shrinker pulled out of the app's string concatenations. */
public final class StringConcatUtils {

    private StringConcatUtils() {
    }

    /** Appends {@code first} then {@code second} to {@code builder} and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Appends the number {@code value} then {@code suffix} to {@code builder} and returns the whole text. */
    public static String concatInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The number {@code value} followed by {@code suffix}. */
    public static String intWithSuffix(int value, String suffix) {
        return value + suffix;
    }
}
