// Stand-in for CameraX's old VideoCapture use case (camera-core is not on the class path; the served
// versions no longer have it) under its R8-renamed fields: the audio recorder [G] feeding the audio encoder
// [y] and the video encoder [x], whose outputs go to the muxer [B] once the tracks are added. The recorder,
// encoders and muxer are handed in; no camera is opened here. Written in Java so that the fields the
// recording loop clears ([B], [N], [O]) keep platform types. Called members only.
package androidx.camera.core;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Size;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VideoCapture {
    /** Told when recording ends: the saved output [a], or an error code, a message and the cause [b]. */
    public interface d_2 {
        void a(f_2 results);

        void b(int code, String message, Throwable cause);
    }

    /** The callback the recording loop reports to (wraps the caller's [d_2]). */
    public interface g_2 extends d_2 {
    }

    /** Where a recording is written: the file [a]. */
    public static final class e_2 {
        public final File a;

        public e_2(File a) {
            this.a = a;
        }
    }

    /** What a finished recording was saved to: the uri [a]. */
    public static final class f_2 {
        public Uri a;
    }

    /** The audio encoder. */
    public final MediaCodec y;
    /** The audio recorder. */
    public final AudioRecord G;
    /** The muxer; cleared once it is released. */
    public MediaMuxer B;
    /** The video encoder. */
    public MediaCodec x;
    /** The saved recording's uri, until it is reported. */
    public Uri N;
    /** The output file descriptor, until it is closed. */
    public ParcelFileDescriptor O;

    protected VideoCapture(MediaCodec y, AudioRecord G, MediaMuxer B) {
        this.y = y;
        this.G = G;
        this.B = B;
    }

    /** Whether audio is being recorded. */
    public boolean I = false;
    /** Set to ask the audio loop to stop. */
    public final AtomicBoolean o = new AtomicBoolean(false);
    /** The size of one audio read, in bytes. */
    public final int H = 1024;
    /** The last audio and video encoder outputs' info. */
    public final MediaCodec.BufferInfo q = new MediaCodec.BufferInfo();
    public final MediaCodec.BufferInfo l = new MediaCodec.BufferInfo();
    /** Guards starting the muxer. */
    public final Object m = new Object();
    /** The muxer's audio and video track indexes (-1 until added). */
    public int E = -1;
    public int D = -1;
    /** Whether the muxer has started. */
    public final AtomicBoolean C = new AtomicBoolean(false);
    /** Set once the audio loop has ended. */
    public final AtomicBoolean n = new AtomicBoolean(false);
    /** Whether audio is recorded beside the video. */
    public final AtomicBoolean P_2 = new AtomicBoolean(false);
    /** Whether a video key frame has been written. */
    public final AtomicBoolean r = new AtomicBoolean(false);
    /** Whether the next video sample is the recording's first. */
    public final AtomicBoolean p = new AtomicBoolean(true);

    /** Writes the audio encoder's output buffer [index] to the muxer; true once the end of the stream was written. */
    public boolean J(int index) {
        ByteBuffer buffer = y.getOutputBuffer(index);
        if (buffer != null && C.get() && E >= 0 && q.size > 0) {
            B.writeSampleData(E, buffer, q);
        }
        y.releaseOutputBuffer(index, false);
        return (q.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    /** Writes the video encoder's output buffer [index] to the muxer; true once the end of the stream was written. */
    public boolean K(int index) {
        ByteBuffer buffer = x.getOutputBuffer(index);
        if (buffer != null && C.get() && D >= 0 && l.size > 0) {
            if ((l.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                r.set(true);
            }
            p.set(false);
            B.writeSampleData(D, buffer, l);
        }
        x.releaseOutputBuffer(index, false);
        return (l.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    /** Whether the recording holds a video key frame; a recording without one has its file deleted. */
    public boolean F(e_2 options) {
        if (r.get()) {
            return true;
        }
        if (options.a != null) {
            options.a.delete();
        }
        return false;
    }

    /** Starts recording to [options]: with no camera bound, [callback] is told so on [executor]. */
    public void H(e_2 options, Executor executor, d_2 callback) {
        if (a() == null) {
            executor.execute(() -> callback.b(5, "Not bound to a camera", null));
        }
    }

    /** The encoder's input surface; cleared when the encoder is reset. */
    public Object z = null;
    /** The size the use case is attached at. */
    public Size g = null;

    /** The camera the use case is bound to, or null. */
    public abstract Object a();

    /** The bound camera's id. */
    public abstract String c();

    /** Sets the encoder up again for [cameraId] at [resolution]. */
    public abstract void G(String cameraId, Size resolution);

    /** Tells the camera that the use case was reset. */
    public abstract void l();
}
