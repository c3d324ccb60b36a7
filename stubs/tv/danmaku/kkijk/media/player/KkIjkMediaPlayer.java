// Stands in for the room's native ijkplayer build (kkijk): plays through android.media.MediaPlayer.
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
