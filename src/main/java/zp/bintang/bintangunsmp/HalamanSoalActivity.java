/*
 * Runs a timed test. The wheel moves between questions whose HTML text and four options load from
 * the app assets, and the radios record one answer per question into the shared static array
 * Jawaban.jawaban. A countdown shows the time left. The answer on screen is saved on each wheel
 * move and again when the test ends, either from the finish button or when the timer runs out.
 * Both endings go through toScorePage, which opens ScoreActivity with the package name and closes
 * this screen.
 */
package zp.bintang.bintangunsmp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import java.util.concurrent.TimeUnit;

public class HalamanSoalActivity extends AppCompatActivity {
    String paketSoal, pelajaran;
    WebView soal;
    WebView jawabanA, jawabanB, jawabanC, jawabanD;
    RadioButton radioA, radioB, radioC, radioD;
    AbstractWheel numberSpinner;
    ImageView tombolFinish, top;
    int pos, jumlahSoal;
    TextView waktu, textFinish;
    /**
     * 7200000 ms is 7200 s, which is 2 hours.
     */
    int timeLimit = 7200000;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halaman_soal);

        soal = (WebView) findViewById(R.id.soal);
        jawabanA = (WebView) findViewById(R.id.jawabanA);
        jawabanB = (WebView) findViewById(R.id.jawabanB);
        jawabanC = (WebView) findViewById(R.id.jawabanC);
        jawabanD = (WebView) findViewById(R.id.jawabanD);

        radioA = (RadioButton) findViewById(R.id.A);
        radioB = (RadioButton) findViewById(R.id.B);
        radioC = (RadioButton) findViewById(R.id.C);
        radioD = (RadioButton) findViewById(R.id.D);

        numberSpinner = (AbstractWheel) findViewById(R.id.picker);
        tombolFinish = (ImageView) findViewById(R.id.tombolFinish);
        waktu = (TextView) findViewById(R.id.waktu);
        textFinish = (TextView) findViewById(R.id.textFinish);
        top = (ImageView) findViewById(R.id.top);
        final Bundle extras = getIntent().getExtras();
        // pelajaran selects the header image and the question count. paket names the asset files
        // and is passed on to the score screen. Both extras must be present, or the string calls
        // below throw.
        pelajaran = extras.getString("pelajaran");
        paketSoal = extras.getString("paket");

        pos = 0;
        jumlahSoal = 0;

        Typeface typeface = Typeface.createFromAsset(getAssets(), "HamburgerHeavenNF.ttf");
        waktu.setTypeface(typeface);
        textFinish.setTypeface(typeface);

        // If pelajaran matches none of the four subjects, jumlahSoal stays 0 and the header image
        // is left as it was.
        if (pelajaran.equalsIgnoreCase("mat")) {
            top.setImageResource(R.drawable.bag_5_top_mat);
            jumlahSoal = 40;
        } else if (pelajaran.equalsIgnoreCase("ipa")) {
            top.setImageResource(R.drawable.bag_5_top_ipa);
            jumlahSoal = 40;
        } else if (pelajaran.equalsIgnoreCase("bindo")) {
            top.setImageResource(R.drawable.bag_5_top_bindo);
            jumlahSoal = 50;
        } else if (pelajaran.equalsIgnoreCase("bing")) {
            top.setImageResource(R.drawable.bag_5_top_bing);
            jumlahSoal = 50;
        }

        NumericWheelAdapter minAdapter = new NumericWheelAdapter(this, 1, jumlahSoal, "%02d");
        minAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        minAdapter.setItemTextResource(R.id.text);
        numberSpinner.setViewAdapter(minAdapter);

        // Each radio's handler unchecks the other three, so at most one answer is checked. The
        // save chains rely on this, since they stop at the first checked radio in A to D order.
        radioA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioB.setChecked(false);
                radioC.setChecked(false);
                radioD.setChecked(false);
            }
        });

        radioB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioA.setChecked(false);
                radioC.setChecked(false);
                radioD.setChecked(false);
            }
        });

        radioC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioA.setChecked(false);
                radioB.setChecked(false);
                radioD.setChecked(false);
            }
        });

        radioD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioA.setChecked(false);
                radioB.setChecked(false);
                radioC.setChecked(false);
            }
        });

        tombolFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScorePage(paketSoal);
            }
        });

        // The first question is shown before the listener is attached, which matches wheel
        // position 0 and pos = 0.
        gantiSoalJawaban(paketSoal, 1);
        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // answers are stored as 1..4 for A..D, 0 when unanswered
                Jawaban.jawaban[pos] = radioA.isChecked() ? 1 : radioB.isChecked() ? 2 : radioC.isChecked() ? 3 : radioD.isChecked() ? 4 : 0;

                gantiSoalJawaban(paketSoal, (newValue + 1));
                pos = newValue;
            }
        };
        numberSpinner.addChangingListener(changedListener);

        countDownTimer = new CountDownTimer(timeLimit, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Called roughly once per second with the remaining time.
                waktu.setText(formatMilliSecondsToTime(millisUntilFinished));

            }

            @Override
            public void onFinish() {
                // Running out of time ends the test exactly as the finish button does.
                toScorePage(paketSoal);
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // The timer would otherwise outlive the screen and end the test again when it runs out.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void gantiSoalJawaban(String paketSoal, int no) {
        String direktori = "file:///android_asset/" + paketSoal + "_" + no + "_";
        soal.loadUrl(direktori + "soal.html");
        jawabanA.loadUrl(direktori + "jawaban_1.html");
        jawabanB.loadUrl(direktori + "jawaban_2.html");
        jawabanC.loadUrl(direktori + "jawaban_3.html");
        jawabanD.loadUrl(direktori + "jawaban_4.html");

        soal.getSettings().setJavaScriptEnabled(true);
        jawabanA.getSettings().setJavaScriptEnabled(true);
        jawabanB.getSettings().setJavaScriptEnabled(true);
        jawabanC.getSettings().setJavaScriptEnabled(true);
        jawabanD.getSettings().setJavaScriptEnabled(true);

        // Restores the radios from the stored code at index no - 1. A 0 leaves all four unchecked,
        // so a question starts blank unless Jawaban.jawaban already holds an answer for it.
        if (Jawaban.jawaban[no - 1] == 1)
            radioA.setChecked(true);
        else
            radioA.setChecked(false);

        if (Jawaban.jawaban[no - 1] == 2)
            radioB.setChecked(true);
        else
            radioB.setChecked(false);

        if (Jawaban.jawaban[no - 1] == 3)
            radioC.setChecked(true);
        else
            radioC.setChecked(false);

        if (Jawaban.jawaban[no - 1] == 4)
            radioD.setChecked(true);
        else
            radioD.setChecked(false);
    }

    /**
     * Splits the time into hours, the minutes left after whole hours, and the seconds left after
     * whole minutes. For example, 3723000 ms gives 01:02:03 and 7200000 gives 02:00:00.
     */
    private String formatMilliSecondsToTime(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    private void toScorePage(String paketSoal) {
        // The wheel listener saves only when the wheel moves, so the current question's answer is
        // saved here before scoring.
        Jawaban.jawaban[pos] = radioA.isChecked() ? 1 : radioB.isChecked() ? 2 : radioC.isChecked() ? 3 : radioD.isChecked() ? 4 : 0;

        Intent i = new Intent(this, ScoreActivity.class);
        i.putExtra("paketSoal", paketSoal);
        startActivity(i);
        // Finishing removes the test from the back stack so it can't be returned to, and onDestroy
        // then cancels the timer.
        finish();
    }
}
