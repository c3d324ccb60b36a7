// Stands in for EpMedia's ffmpeg EpEditor: beyond what android.media does here, so each edit ends in onFailure.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

public class EpEditor {
    public static void compressVideo(String inPath, long duration, int width, int height, String outPath,
                                     OnEditorListener listener) {
        fail(listener);
    }

    public static void execCmd(CmdList cmd, long duration, OnEditorListener listener) {
        fail(listener);
    }

    private static void fail(final OnEditorListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }
}
