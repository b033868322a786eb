/*
 * Runs the question screen on the local JVM under Robolectric and reads which asset pages its
 * WebViews last loaded to tell which question and options are shown. The tests cover saving and
 * restoring a radio choice per question as the wheel moves, the question count per subject, and
 * both ways to the score screen: the finish button and the clock running out.
 */
package zp.bintang.bintangunsmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HalamanSoalActivityTest {
    /**
     * Resets the shared static answers before each launch, since the screen writes the chosen
     * option into Jawaban.jawaban by question index.
     */
    private ActivityController<HalamanSoalActivity> start(String pelajaran, String paket) {
        Jawaban.jawaban = new int[50];
        Intent intent = new Intent().putExtra("pelajaran", pelajaran).putExtra("paket", paket);
        return Robolectric.buildActivity(HalamanSoalActivity.class, intent).setup();
    }

    private String url(HalamanSoalActivity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    private void assertScoreStarted(HalamanSoalActivity activity, String paket) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paket, next.getStringExtra("paketSoal"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answersAreSavedAndRestoredWhenTheWheelMoves() {
        HalamanSoalActivity activity = start("mat", "mat1").get();
        // Pages follow paket_question_soal.html and paket_question_jawaban_n.html, with n running
        // from 1 for A to 4 for D.
        assertEquals("file:///android_asset/mat1_1_soal.html", url(activity, R.id.soal));
        assertEquals("file:///android_asset/mat1_1_jawaban_4.html", url(activity, R.id.jawabanD));
        RadioButton b = activity.findViewById(R.id.B);
        RadioButton d = activity.findViewById(R.id.D);
        AbstractWheel wheel = activity.findViewById(R.id.picker);

        d.performClick();
        b.performClick();
        assertFalse(d.isChecked());
        // Item 2 is question 3, which has no answer yet, so no option is checked.
        wheel.setCurrentItem(2);
        assertFalse(b.isChecked());
        assertEquals("file:///android_asset/mat1_3_jawaban_1.html", url(activity, R.id.jawabanA));
        d.performClick();
        wheel.setCurrentItem(0);
        assertTrue(b.isChecked());
        // Question 1 kept B (2), question 2 stays 0, and question 3 got D (4).
        assertArrayEquals(new int[]{2, 0, 4}, Arrays.copyOf(Jawaban.jawaban, 3));

        // The wheel clamps 99 to its last item, so mat shows question 40.
        wheel.setCurrentItem(99);
        assertEquals("file:///android_asset/mat1_40_soal.html", url(activity, R.id.soal));
    }

    @Test
    public void languageSubjectHasFiftyQuestions() {
        HalamanSoalActivity activity = start("bindo", "bindo2").get();
        ((AbstractWheel) activity.findViewById(R.id.picker)).setCurrentItem(99);
        assertEquals("file:///android_asset/bindo2_50_soal.html", url(activity, R.id.soal));
    }

    @Test
    public void finishSavesTheQuestionOnScreenAndOpensTheScoreOnce() {
        ActivityController<HalamanSoalActivity> controller = start("ipa", "ipa2");
        HalamanSoalActivity activity = controller.get();
        activity.findViewById(R.id.C).performClick();
        activity.findViewById(R.id.tombolFinish).performClick();
        // The choice on screen is saved even though the wheel never moved.
        assertEquals(3, Jawaban.jawaban[0]);
        assertScoreStarted(activity, "ipa2");

        // After destroy, three hours of idle time must not start the score screen again, so the
        // clock must not fire once the screen is gone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void timeUpOpensTheScore() {
        HalamanSoalActivity activity = start("bing", "bing1").get();
        TextView waktu = activity.findViewById(R.id.waktu);
        // This matches a two-hour countdown: 2:00:00 minus 30:30.5 leaves 1:29:29.5, shown
        // truncated as 01:29:29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30 * 60 + 30).plusMillis(500));
        assertEquals("01:29:29", waktu.getText().toString());
        assertFalse(activity.isFinishing());
        // Ninety more minutes take the elapsed time past two hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90));
        assertScoreStarted(activity, "bing1");
    }
}
