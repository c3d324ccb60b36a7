// The README's start command (mvn test -Dtest=AppLauncherRun): both servers, the launcher as Android starts it, a PNG and the text of each screen.
package com.zalmelio.connotations;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncherRun extends AppTest {

    @Test
    public void run() throws Exception {
        System.out.println("content server " + server.baseUrl() + ", live server " + System.getProperty("kk.HTTP_SERVER"));
        post(user("first_user"), "text", "Hello from the replacement server");
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        show(welcome, "1-welcome");
        waitFor(welcome::isFinishing);
        MainActivity main = next();
        waitFor(() -> true);
        show(main, "2-main");
        ViewPager tabs = main.findViewById(R.id.vp_pager);
        for (int i = 1; i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i, false);
            int tab = i;
            waitFor(() -> tab > 1 || text(main.getWindow().getDecorView()).contains("Hello from the replacement server"));
            show(main, (i + 2) + "-tab-" + tabs.getAdapter().getPageTitle(i));
        }
    }

    public static void show(Activity activity, String name) throws Exception {
        show(activity.getWindow().getDecorView(), name);
    }

    /** Draws the popup window shown last, once the main looper has laid out its window. */
    public static void showPopup(String name) throws Exception {
        android.widget.PopupWindow popup = null;
        for (int i = 0; i < 50 && (popup == null || !popup.isShowing() || popup.getContentView().getRootView().getWidth() == 0); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        if (popup != null) show(popup.getContentView().getRootView(), name);
    }

    /** Draws a view (a popup's content, which has its own window) into target/screens/<name>.png. */
    public static void show(View root, String name) throws Exception {
        if (root.isLayoutRequested()) { // lay out what changed since the last frame, as the next frame would
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        if (root.getWidth() == 0 || root.getHeight() == 0) { // another window came over it before it was laid out
            System.out.println("screen " + name + " not drawn: not laid out");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + root.getContext().getClass().getSimpleName() + " -> " + file + "\n  shows: " + text(root));
    }
}
