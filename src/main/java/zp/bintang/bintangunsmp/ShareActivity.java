package zp.bintang.bintangunsmp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hands the score from the "score" extra to Android's share sheet as text, then closes.
 */
public class ShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "Skor saya di latihan UN SMP: " + getIntent().getExtras().getString("score"));
        startActivity(Intent.createChooser(i, "Share"));
        // Finishing at once means leaving the share sheet returns to the caller, not to this blank
        // screen.
        finish();
    }
}
