/*
 * Reaches the answer-review screen as a user would, through the score screen for package mat1, and
 * checks how the chosen answer and the key are marked as the wheel moves between questions.
 * Answers live in the shared static Jawaban.jawaban, where 1 means A, and the review must leave
 * them unchanged.
 */
package zp.bintang.bintangunsmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RadioButton;

import antistatic.spinnerwheel.AbstractWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HalamanKoreksiActivityTest {
    private static final int TINT = Color.parseColor("#8600ba35");

    /**
     * A row passes when its radio button's checked state matches and its layout background is
     * exactly TINT when tinted, or fully transparent otherwise; a background that is not a
     * ColorDrawable fails the cast.
     */
    private void assertRow(HalamanKoreksiActivity activity, int radio, int layout, boolean checked, boolean tinted) {
        assertEquals(checked, ((RadioButton) activity.findViewById(radio)).isChecked());
        int color = ((ColorDrawable) activity.findViewById(layout).getBackground()).getColor();
        assertEquals(tinted ? TINT : Color.TRANSPARENT, color);
    }

    @Test
    public void marksTheUsersChoiceAndTheKeysRowThenMenuLeavesBothScreens() {
        // mat1's key: question 1 is C, question 2 is A.
        Jawaban.jawaban = new int[50];
        // Both answers are A, so question 1 is wrong (A chosen, C tinted as the key) and question
        // 2 is right (A both chosen and tinted).
        Jawaban.jawaban[0] = 1;
        Jawaban.jawaban[1] = 1;
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                new Intent().putExtra("paketSoal", "mat1")).setup().get();
        score.findViewById(R.id.tombolKoreksi).performClick();
        // Starting from the intent the score screen sent keeps whatever extras it passes along.
        HalamanKoreksiActivity activity = Robolectric.buildActivity(HalamanKoreksiActivity.class,
                shadowOf(score).getNextStartedActivity()).setup().get();

        assertFalse(activity.findViewById(R.id.A).isClickable());
        assertRow(activity, R.id.A, R.id.layoutA, true, false);
        assertRow(activity, R.id.C, R.id.layoutC, false, true);
        AbstractWheel wheel = activity.findViewById(R.id.picker);
        wheel.setCurrentItem(1);
        assertRow(activity, R.id.A, R.id.layoutA, true, true);
        assertRow(activity, R.id.C, R.id.layoutC, false, false);
        // Moving the wheel must not write answers back into Jawaban.jawaban.
        wheel.setCurrentItem(2);
        assertEquals(1, Jawaban.jawaban[0]);
        assertEquals(1, Jawaban.jawaban[1]);

        activity.findViewById(R.id.tombolMenu).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(score.isFinishing());
    }

    @Test
    public void finishReturnsToTheScore() {
        HalamanKoreksiActivity activity = Robolectric.buildActivity(HalamanKoreksiActivity.class,
                new Intent().putExtra("paketSoal", "bindo1")).setup().get();
        activity.findViewById(R.id.tombolFinish).performClick();
        assertTrue(activity.isFinishing());
    }
}
