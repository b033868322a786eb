/*
 * Checks the subject picker for one package. The arrow buttons step through the subjects, and each
 * subject is shown by its middle image and by a question count in the instructions. The start
 * button opens the question screen with the subject and the subject-plus-package name. Returning
 * to the picker clears the shared answers.
 */
package zp.bintang.bintangunsmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PilihPelajaranActivityTest {
    private PilihPelajaranActivity activity;

    /**
     * Compares the image's source resource id and looks for the phrase "sebanyak N butir" in the
     * instruction text.
     */
    private void assertSubject(int drawable, String count) {
        ImageView mid = activity.findViewById(R.id.pilihPelajaranMid);
        assertEquals(drawable, shadowOf(mid.getDrawable()).getCreatedFromResId());
        TextView petunjuk = activity.findViewById(R.id.petunjukPengerjaan);
        assertTrue(petunjuk.getText().toString().contains("sebanyak " + count + " butir"));
    }

    @Test
    public void cyclesSubjectsBothWaysAndStartsTheChosenOne() {
        Intent intent = new Intent().putExtra("paket", "3");
        activity = Robolectric.buildActivity(PilihPelajaranActivity.class, intent).setup().get();
        // Package 3 opens on bindo; left gives ipa, and going right runs ipa, bindo, bing, mat.
        assertSubject(R.drawable.bag_4_mid_bindo, "50");
        activity.findViewById(R.id.tombolKiri).performClick();
        assertSubject(R.drawable.bag_4_mid_ipa, "40");
        activity.findViewById(R.id.tombolKanan).performClick();
        assertSubject(R.drawable.bag_4_mid_bindo, "50");
        activity.findViewById(R.id.tombolKanan).performClick();
        assertSubject(R.drawable.bag_4_mid_bing, "50");
        activity.findViewById(R.id.tombolKanan).performClick();
        assertSubject(R.drawable.bag_4_mid_mat, "40");

        activity.findViewById(R.id.tombolStart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HalamanSoalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mat", next.getStringExtra("pelajaran"));
        // Subject mat with package 3 gives the name mat3.
        assertEquals("mat3", next.getStringExtra("paket"));

        // The menu button closes the picker.
        activity.findViewById(R.id.tombolMenu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackClearsTheAnswers() {
        ActivityController<PilihPelajaranActivity> controller = Robolectric
                .buildActivity(PilihPelajaranActivity.class, new Intent().putExtra("paket", "1")).setup();
        Jawaban.jawaban[0] = 2;
        // A pause and resume is enough to clear the answer written before it.
        controller.pause().resume();
        assertEquals(0, Jawaban.jawaban[0]);
    }
}
