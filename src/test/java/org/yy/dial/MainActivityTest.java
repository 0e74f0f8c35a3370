/*
 * Drives MainActivity under Robolectric with native graphics. The first test starts it and checks
 * that the fragments array holds the contact, custom and settings fragments at indices 0 to 2, and
 * that each tab click shows one of them and hides the one shown before. The second test switches
 * tab, recreates the activity as a turn of the screen would, and checks that the chosen tab and a
 * single set of fragments survive. writePicture draws the decor view into a bitmap and saves it as
 * the screen image.
 */
package org.yy.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.yy.dial.contact.ContactFragment;
import org.yy.dial.custom.CustomFragment;
import org.yy.dial.settings.SettingFragment;

/**
 * Starts the app as its launcher would and opens each tab. It also writes a picture of the
 * first screen to target/screen.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startsAndOpensEachTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted to it, such as pending fragment
        // transactions, so the visibility checks that follow see the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments[0] instanceof ContactFragment);
        assertTrue(activity.fragments[0].isVisible());
        // The picture is taken before any tab is clicked, so it always shows the contact tab as it
        // first appears.
        writePicture(activity.getWindow().getDecorView(), new File("target/screen.png"));

        activity.findViewById(R.id.tabCustom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments[1] instanceof CustomFragment);
        assertTrue(activity.fragments[1].isVisible());
        assertTrue(activity.fragments[0].isHidden());

        activity.findViewById(R.id.tabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments[2] instanceof SettingFragment);
        assertTrue(activity.fragments[2].isVisible());
        assertTrue(activity.findViewById(R.id.tabMine).isSelected());
    }

    @Test
    public void turnedKeepsOnePageOnTheSameTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tabCustom).performClick();
        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only tabs 0 and 1 were ever opened, so a count of 2 means the restored fragments were
        // reused and no second set was added beside them.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.fragments[1].isVisible());
        assertTrue(activity.fragments[0].isHidden());
        assertTrue(activity.findViewById(R.id.tabCustom).isSelected());
        // the import's 完成 and the call notification return to this screen, not a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
    }

    public static void writePicture(View decor, File out) throws Exception {
        // The bitmap takes the decor's laid-out size; createBitmap throws if the width or height
        // is zero, so the view must already be laid out, as it is after setup.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is absent; its false result when the directory already
        // exists is ignored.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect; the assert fails the
            // test if encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }
}
