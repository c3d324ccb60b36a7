// Stands in for the cocos2dx gift-effect engine (not rebuilt): draws nothing and reports each gift played at once.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class GiftPlayCenter {
    public enum ViewModel {
        NORMAL
    }

    public interface GiftPlayListener {
        void onGiftPlayEnd();

        void onNotify(String msg);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static View glView;
    private static Cocos2dxRenderer.SurfaceState surfaceState = Cocos2dxRenderer.SurfaceState.NONE;
    private static Cocos2dxRenderer.SurfaceViewListener surfaceViewListener;

    public static void initHelper(Context context) {
    }

    /** Makes the (empty) gift view; the listener hears when it is on screen and when it is gone. */
    public static void initCenter(Context context, Cocos2dxRenderer.SurfaceViewListener listener, ViewModel viewModel) {
        surfaceViewListener = listener;
        glView = new View(context);
        glView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (v == glView && surfaceState == Cocos2dxRenderer.SurfaceState.NONE) {
                    surfaceState = Cocos2dxRenderer.SurfaceState.CREATED;
                    if (surfaceViewListener != null) {
                        surfaceViewListener.onSurfaceViewCreated();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static View getGLView() {
        return glView;
    }

    public static Cocos2dxRenderer.SurfaceState getSurfaceState() {
        return surfaceState;
    }

    public static void destroyCocos2d() {
        if (glView == null) {
            return;
        }
        surfaceState = Cocos2dxRenderer.SurfaceState.DESTROYING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Cocos2dxRenderer.SurfaceViewListener listener = surfaceViewListener;
                surfaceViewListener = null;
                if (listener != null) {
                    listener.onSurfaceViewDestroyed();
                }
                glView = null;
                surfaceState = Cocos2dxRenderer.SurfaceState.NONE;
            }
        });
    }

    /** Plays nothing and reports the gift played on the next turn of the main loop. */
    public static GiftPlayHandler createGiftAnimate(GiftAnimationType type, String resPath, int count, String key,
                                                    final GiftPlayListener listener) {
        final GiftPlayHandler playHandler = new GiftPlayHandler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!playHandler.cancelled) {
                    listener.onGiftPlayEnd();
                }
            }
        });
        return playHandler;
    }

    public static void hasSound(boolean hasSound) {
    }

    public static void endSound() {
    }
}
