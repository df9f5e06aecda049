// Stand-in for media3's audio focus manager under its R8-renamed name (package-private in media3-exoplayer):
// its focus state, the audio attributes in use and the player commands it hands on. The platform's audio
// focus itself is not requested here. Called members only.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;

public final class e_2 {
    /** No audio focus is held. */
    public static final int STATE_NO_FOCUS = 0;

    /** The audio attributes in use, or null. */
    @Nullable
    public b_2 d;

    private final c_2 playerControl;
    private int focusState = STATE_NO_FOCUS;

    public e_2(c_2 playerControl) {
        this.playerControl = playerControl;
    }

    /** Sets the focus state. */
    public void d(int state) {
        focusState = state;
    }

    /** Hands a player command on (e.g. play, wait, don't play). */
    public void b(int playerCommand) {
        playerControl.a(playerCommand);
    }

    /** Gives the focus up when it is held. */
    public void a() {
        if (focusState != STATE_NO_FOCUS) {
            d(STATE_NO_FOCUS);
        }
    }

    /** The player that the commands go to. */
    public interface c_2 {
        void a(int playerCommand);
    }

    /** Audio attributes; [a] is the content type (1 = speech). */
    public static final class b_2 {
        public final int a;

        public b_2(int contentType) {
            a = contentType;
        }
    }

    /** The listener of the platform's focus changes, bound to its manager. */
    public static final class a_2 {
        public final e_2 this$0;

        public a_2(e_2 manager) {
            this$0 = manager;
        }
    }
}
