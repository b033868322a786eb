/*
 * Checks the score screen's arithmetic against the answer keys kept in Jawaban, its exit button,
 * and its share path through ShareActivity to Android's chooser. Each test fills Jawaban.jawaban
 * before building the screen it scores.
 */
package zp.bintang.bintangunsmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private ScoreActivity score(String paketSoal) {
        Intent intent = new Intent().putExtra("paketSoal", paketSoal);
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    private String scoreText(ScoreActivity activity) {
        return ((TextView) activity.findViewById(R.id.score)).getText().toString();
    }

    @Test
    public void fortyQuestionPackageScoresTenQuartersPerRightAnswer() {
        Jawaban.jawaban = Arrays.copyOf(Jawaban.ipa3, 50);
        // Three of ipa3's 40 key answers are overwritten. A score of 92 matches 37 right answers
        // at 2.5 each, 92.5 with the fraction dropped, so the test takes ipa3's first key to be
        // other than 1.
        Jawaban.jawaban[0] = 1;
        Jawaban.jawaban[1] = 0;
        Jawaban.jawaban[2] = 0;
        assertEquals("92", scoreText(score("ipa3")));
    }

    @Test
    public void fiftyQuestionPackageScoresTwoPerRightAnswerAndExitClears() {
        Jawaban.jawaban = new int[50];
        Jawaban.jawaban[0] = Jawaban.bing2[0];
        // bing2[1] % 4 + 1 maps a key of 1..4 to a different option (4 becomes 1, 2 becomes 3), so
        // only question 1 is right: one answer at 2 points.
        Jawaban.jawaban[1] = Jawaban.bing2[1] % 4 + 1;
        ScoreActivity activity = score("bing2");
        assertEquals("2", scoreText(activity));

        activity.findViewById(R.id.tombolExit).performClick();
        // Exit clears the answers before closing.
        assertEquals(0, Jawaban.jawaban[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareHandsTheScoreToTheShareSheet() {
        // Copying mat1's whole key makes every answer right, so the shared text must end in 100.
        Jawaban.jawaban = Arrays.copyOf(Jawaban.mat1, 50);
        ScoreActivity activity = score("mat1");
        activity.findViewById(R.id.tombolShare).performClick();
        Intent toShare = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());

        Activity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(": 100"));
        assertTrue(share.isFinishing());
    }
}
