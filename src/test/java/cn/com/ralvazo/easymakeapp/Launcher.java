/*
 * Runs the app under Robolectric with native graphics on a 360x640 dp screen. It waits on three
 * conditions in order: four main tabs, a pager with at least one page, and the loading image no
 * longer shown. It then collects the visible texts and renders the decor view to a PNG.
 */
package cn.com.ralvazo.easymakeapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn test -Dtest=Launcher): opens the app on the server stand-in, waits for
 * the main tabs and the home channels, prints the texts on the screen and writes target/launcher.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launcher extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        LinearLayout tabs = activity.findViewById(R.id.ll_main_tabs);
        waitFor("the main tabs", () -> tabs.getChildCount() == 4);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor("the home channels", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        View root = activity.getWindow().getDecorView();
        // The loading image no longer being shown is taken as the sign that the first channel's
        // news has arrived.
        waitFor("the first channel's news", () -> !((View) activity.findViewById(R.id.iv_loading)).isShown());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen texts:\n" + texts);
        // The bitmap takes the decor view's laid-out size, so the capture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that skips a hidden view along with its whole subtree, since isShown is
     * false when the view or any ancestor is not visible. Empty texts are left out.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
