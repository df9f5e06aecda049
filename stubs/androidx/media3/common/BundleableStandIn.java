// Stand-in for media3's private Bundle keys and constructors of AdPlaybackState.AdGroup,
// MediaItem.LocalConfiguration, Timeline.Window and MediaMetadata (with its builder's fields), under the
// renamed names that androidx/camera/core/internal/d_2.java reads. Keys are computed as media3 computes them;
// the objects are built through the served public builders.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;
import androidx.media3.common.util.Util;
import java.util.List;

public final class BundleableStandIn {
    private BundleableStandIn() {
    }

    private static String key(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static final class AdGroup {
        public static final String i = key(0);
        public static final String j = key(1);
        public static final String k = key(2);
        public static final String l = key(3);
        public static final String m = key(4);
        public static final String n = key(5);
        public static final String o = key(6);
        public static final String p = key(7);

        public static AdPlaybackState.AdGroup create(long timeUs, int count, int originalCount, int[] states,
                Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            AdPlaybackState.AdGroup group = new AdPlaybackState.AdGroup(timeUs).withOriginalAdCount(originalCount)
                    .withContentResumeOffsetUs(contentResumeOffsetUs).withIsServerSideInserted(isServerSideInserted);
            if (count != C.LENGTH_UNSET) {
                group = group.withAdCount(count);
            }
            for (int index = 0; index < uris.length; index++) {
                if (uris[index] != null) {
                    group = group.withAdMediaItem(MediaItem.fromUri(uris[index]), index);
                }
            }
            for (int index = 0; index < states.length; index++) {
                // States that are unavailable or available are never applied here. A group
                // therefore ends with an available ad only where its URI is non-null, since
                // withAdMediaItem marks that index available. The private constructor in media3
                // instead keeps the states array as given, even when an ad is marked available but
                // has no URI.
                if (states[index] != AdPlaybackState.AD_STATE_UNAVAILABLE
                        && states[index] != AdPlaybackState.AD_STATE_AVAILABLE) {
                    group = group.withAdState(states[index], index);
                }
            }
            return group.withAdDurationsUs(durationsUs);
        }
    }

    public static final class LocalConfiguration {
        public static final String i = key(0);
        public static final String j = key(1);
        public static final String k = key(2);
        public static final String l = key(3);
        public static final String m = key(4);
        public static final String n = key(5);
        public static final String o = key(6);

        public static MediaItem.LocalConfiguration create(Uri uri, String mimeType,
                MediaItem.DrmConfiguration drmConfiguration, MediaItem.AdsConfiguration adsConfiguration,
                List<StreamKey> streamKeys, String customCacheKey,
                List<MediaItem.SubtitleConfiguration> subtitleConfigurations, Object tag) {
            // The configuration comes from MediaItem.Builder.build(), which creates a local
            // configuration only when a URI is set. A null uri therefore returns null here, unlike
            // media3's private constructor, which always makes an object.
            return new MediaItem.Builder().setUri(uri).setMimeType(mimeType)
                    .setDrmConfiguration(drmConfiguration)
                    .setAdsConfiguration(adsConfiguration).setStreamKeys(streamKeys)
                    .setCustomCacheKey(customCacheKey).setSubtitleConfigurations(subtitleConfigurations)
                    .setTag(tag).build().localConfiguration;
        }
    }

    public static final class Window {
        public static final String u = key(1);
        public static final String v_2 = key(2);
        public static final String w = key(3);
        public static final String x = key(4);
        public static final String y = key(5);
        public static final String z = key(6);
        public static final String A = key(7);
        public static final String B = key(8);
        public static final String C = key(9);
        public static final String D = key(10);
        public static final String E = key(11);
        public static final String F = key(12);
        public static final String G = key(13);
    }

    public static final class MediaMetadata {
        public static final String J = key(0);
        public static final String L = key(1);
        public static final String M = key(2);
        public static final String P = key(3);
        public static final String Q = key(4);
        public static final String R = key(5);
        public static final String S = key(6);
        public static final String T = key(8);
        public static final String W = key(9);
        public static final String X = key(10);
        public static final String Y = key(11);
        public static final String Z = key(12);
        public static final String k0 = key(13);
        public static final String R0 = key(14);
        public static final String S0 = key(15);
        public static final String T0 = key(16);
        public static final String U0 = key(17);
        public static final String V0 = key(18);
        public static final String W0 = key(19);
        public static final String X0 = key(20);
        public static final String Y0 = key(21);
        public static final String Z0 = key(22);
        public static final String a1 = key(23);
        public static final String b1 = key(24);
        public static final String c1 = key(25);
        public static final String d1 = key(26);
        public static final String e1 = key(27);
        public static final String f1 = key(28);
        public static final String g1 = key(29);
        public static final String h1 = key(30);
        public static final String i1 = key(31);
        public static final String j1 = key(32);
        public static final String k1 = key(1000);

        /** The served builder's private fields, in its order; build() hands them to its setters. */
        public static final class Builder {
            public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
            public Rating h, i;
            public byte[] j;
            public Integer k, m, n, o, r, s, t, u, v_2, w, A, B, F;
            public Uri l;
            public Boolean p, q;
            public Bundle G;

            public androidx.media3.common.MediaMetadata build() {
                return new androidx.media3.common.MediaMetadata.Builder().setTitle(a).setArtist(b).setAlbumTitle(c)
                        .setAlbumArtist(d).setDisplayTitle(e).setSubtitle(f).setDescription(g).setUserRating(h)
                        .setOverallRating(i).setArtworkData(j, k).setArtworkUri(l).setTrackNumber(m)
                        .setTotalTrackCount(n).setFolderType(o).setIsBrowsable(p).setIsPlayable(q)
                        .setRecordingYear(r).setRecordingMonth(s).setRecordingDay(t).setReleaseYear(u)
                        .setReleaseMonth(v_2).setReleaseDay(w).setWriter(x).setComposer(y).setConductor(z)
                        .setDiscNumber(A).setTotalDiscCount(B).setGenre(C).setCompilation(D).setStation(E)
                        .setMediaType(F).setExtras(G).build();
            }
        }
    }
}
