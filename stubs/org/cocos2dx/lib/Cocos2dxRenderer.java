// Stands in for the gift-effect engine's renderer: only the surface states and the surface listener that the app uses.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    public enum SurfaceState {
        NONE, CREATED, DESTROYING
    }

    public interface SurfaceViewListener {
        void onSurfaceViewCreated();

        void onSurfaceViewDestroyed();
    }
}
