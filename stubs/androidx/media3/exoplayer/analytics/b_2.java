// Stand-in for media3's analytics listener under its renamed name: the first commit's event classes call
// it by renamed methods that the served AnalyticsListener's methods can't be matched to from their use.
// Called members only; a_2 is the event time that each event carries.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;

public interface b_2 {
    /** A position discontinuity: its reason, the old and the new position. */
    void f(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, a_2 eventTime);

    void k(a_2 eventTime, boolean value);

    /** The surface size changed. */
    void i(a_2 eventTime, int width, int height);

    void A(a_2 eventTime, boolean value);

    /** An int state of the player changed. */
    default void j(@androidx.annotation.Nullable a_2 eventTime, int value) {
    }

    /** When an analytics event happened. */
    final class a_2 {
    }
}
