/*
 * Checks that each of the home screen's three package buttons starts the subject picker with its
 * package number as text.
 */
package zp.bintang.bintangunsmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PilihPaketActivityTest {
    @Test
    public void launcherOpensSubjectPickerForEachPackage() throws Exception {
        // The class under test is found through the app's launch intent, so the test follows
        // whichever activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zp.bintang.bintangunsmp");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        int[] buttons = {R.id.tombolPaket1, R.id.tombolPaket2, R.id.tombolPaket3};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Taking the next started intent removes it, so each pass sees only its own button's
            // intent; button i+1 must send paket "i+1".
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PilihPelajaranActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("paket"));
        }
    }
}
