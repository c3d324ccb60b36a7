// Stands in for the room stream player (kkijk, a native ijkplayer build): plays through android.media.MediaPlayer,
// which needs no native libraries to load and no native profiler.
package tv.danmaku.kkijk.media.player;

import android.media.MediaPlayer;

public class KkIjkMediaPlayer extends MediaPlayer implements KkIMediaPlayer {
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
