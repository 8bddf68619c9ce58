// Stand-in for the YouTube Android Player API's player (the YouTubePlayer implementation and its
// binder), under the obfuscated names the app's files use. A plain stand-in that shows no video: it
// keeps the cued or loaded video id, the playing state, the position, the duration, the style and
// the fullscreen flag, and calls the registered listeners when those change. Every video lasts
// VIDEO_MILLIS; the position runs on the uptime clock while playing.
package d.c.b.e.a.g;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.youtube.player.YouTubePlayer;

public class r implements YouTubePlayer {
    public static final int VIDEO_MILLIS = 180000;

    /** The player's binder: binder calls land on the player itself. */
    public final r b = this;

    public String videoId;
    public boolean playing;
    public boolean fullscreen;
    public int fullscreenFlags;
    public YouTubePlayer.PlayerStyle style = YouTubePlayer.PlayerStyle.DEFAULT;

    private int positionMillis;
    private long playingSince;
    private o fullscreenListener;
    private p stateListener;
    private q playbackListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::end;

    /** The video's duration in milliseconds (0 without a video). */
    public int a() {
        return videoId == null ? 0 : VIDEO_MILLIS;
    }

    /** Sets the player style. */
    public void b(YouTubePlayer.PlayerStyle style) {
        this.style = style;
    }

    /** Sets fullscreen. */
    public void B2(boolean fullscreen) throws RemoteException {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.listener.onFullscreen(fullscreen);
            }
        }
    }

    /** Whether the video is playing. */
    public boolean P4() throws RemoteException {
        return playing;
    }

    /** Plays the cued or loaded video. */
    public void o() throws RemoteException {
        if (videoId != null && !playing) {
            if (positionMillis >= a()) {
                positionMillis = 0;
            }
            start();
        }
    }

    /** Pauses. */
    public void l0() throws RemoteException {
        if (playing) {
            halt();
            if (playbackListener != null) {
                playbackListener.listener.onPaused();
            }
        }
    }

    /** Adds a fullscreen control flag. */
    public void X4(int flag) throws RemoteException {
        fullscreenFlags |= flag;
    }

    /** Sets the fullscreen listener. */
    public void T6(o listener) throws RemoteException {
        fullscreenListener = listener;
    }

    /** The fullscreen control flags. */
    public int h2() throws RemoteException {
        return fullscreenFlags;
    }

    /** Sets the player state listener. */
    public void J1(p listener) throws RemoteException {
        stateListener = listener;
    }

    /** Sets the playback listener. */
    public void Z6(q listener) throws RemoteException {
        playbackListener = listener;
    }

    /** Sets the fullscreen control flags. */
    public void q3(int flags) throws RemoteException {
        fullscreenFlags = flags;
    }

    /** Cues a video: it waits for play. */
    public void F4(String videoId, int startMillis) throws RemoteException {
        take(videoId, startMillis);
    }

    /** Loads a video and plays it. */
    public void l3(String videoId, int startMillis) throws RemoteException {
        take(videoId, startMillis);
        if (stateListener != null) {
            stateListener.listener.onVideoStarted();
        }
        start();
    }

    /** Seeks. */
    public void b7(int millis) throws RemoteException {
        positionMillis = Math.max(0, Math.min(millis, a()));
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, a() - positionMillis);
        }
        if (playbackListener != null) {
            playbackListener.listener.onSeekTo(positionMillis);
        }
    }

    /** The position in milliseconds. */
    public int W5() throws RemoteException {
        return position();
    }

    private int position() {
        if (!playing) {
            return positionMillis;
        }
        return (int) Math.min(a(), positionMillis + SystemClock.uptimeMillis() - playingSince);
    }

    private void take(String videoId, int startMillis) {
        halt();
        this.videoId = videoId;
        positionMillis = Math.max(0, Math.min(startMillis, a()));
        if (stateListener != null) {
            stateListener.listener.onLoaded(videoId);
        }
    }

    private void start() {
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(end, a() - positionMillis);
        if (playbackListener != null) {
            playbackListener.listener.onPlaying();
        }
    }

    private void halt() {
        positionMillis = position();
        playing = false;
        handler.removeCallbacks(end);
    }

    private void end() {
        halt();
        positionMillis = a();
        if (playbackListener != null) {
            playbackListener.listener.onStopped();
        }
        if (stateListener != null) {
            stateListener.listener.onVideoEnded();
        }
    }
}
