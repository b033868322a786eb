/*
 * Shows a finished test for read-only review. The wheel picks a question number, and the five
 * WebViews load that question's HTML text and four options from the app assets. The four option
 * rows are highlighted from the answer key. The answers given during the test come from the shared
 * static array Jawaban.jawaban, which is indexed from 0. The key comes from the Jawaban array
 * named after the package. pos holds the 0-based index of the question on screen and must stay in
 * step with the wheel.
 */
package zp.bintang.bintangunsmp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

public class HalamanKoreksiActivity extends AppCompatActivity {
    String paketSoal;
    WebView soal;
    WebView jawabanA, jawabanB, jawabanC, jawabanD;
    RadioButton radioA, radioB, radioC, radioD;
    LinearLayout layoutA, layoutB, layoutC, layoutD;
    AbstractWheel numberSpinner;
    ImageView tombolFinish, tombolMenu;
    /**
     * pos is the 0-based wheel position of the shown question, and jumlahSoal is the question
     * count. jumlahSoal stays 0 if the package matches none of the twelve names below.
     */
    int pos, jumlahSoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halaman_koreksi);

        soal = (WebView) findViewById(R.id.soal);
        jawabanA = (WebView) findViewById(R.id.jawabanA);
        jawabanB = (WebView) findViewById(R.id.jawabanB);
        jawabanC = (WebView) findViewById(R.id.jawabanC);
        jawabanD = (WebView) findViewById(R.id.jawabanD);

        radioA = (RadioButton) findViewById(R.id.A);
        radioB = (RadioButton) findViewById(R.id.B);
        radioC = (RadioButton) findViewById(R.id.C);
        radioD = (RadioButton) findViewById(R.id.D);

        // Taps are disabled, so the radios only display the stored answer, and only
        // gantiSoalJawaban changes their checked state.
        radioA.setClickable(false);
        radioB.setClickable(false);
        radioC.setClickable(false);
        radioD.setClickable(false);
        layoutA = (LinearLayout) findViewById(R.id.layoutA);
        layoutB = (LinearLayout) findViewById(R.id.layoutB);
        layoutC = (LinearLayout) findViewById(R.id.layoutC);
        layoutD = (LinearLayout) findViewById(R.id.layoutD);
        numberSpinner = (AbstractWheel) findViewById(R.id.picker);
        tombolFinish = (ImageView) findViewById(R.id.tombolFinish);
        tombolMenu = (ImageView) findViewById(R.id.tombolMenu);

        final Bundle extras = getIntent().getExtras();
        // paketSoal is a subject prefix plus 1, 2 or 3, such as "ipa2". It names the asset files
        // and selects the key array. If the extra is missing, getString returns null and
        // equalsIgnoreCase below throws.
        paketSoal = extras.getString("paketSoal");

        pos = 0;
        jumlahSoal = 0;

        // Matching ignores case. The mat and ipa packages have 40 questions, and the bindo and
        // bing packages have 50.
        if (paketSoal.equalsIgnoreCase("mat1") || paketSoal.equalsIgnoreCase("mat2") || paketSoal.equalsIgnoreCase("mat3")) {
            jumlahSoal = 40;
        } else if (paketSoal.equalsIgnoreCase("ipa1") || paketSoal.equalsIgnoreCase("ipa2") || paketSoal.equalsIgnoreCase("ipa3")) {
            jumlahSoal = 40;
        } else if (paketSoal.equalsIgnoreCase("bindo1") || paketSoal.equalsIgnoreCase("bindo2") || paketSoal.equalsIgnoreCase("bindo3")) {
            jumlahSoal = 50;
        } else if (paketSoal.equalsIgnoreCase("bing1") || paketSoal.equalsIgnoreCase("bing2") || paketSoal.equalsIgnoreCase("bing3")) {
            jumlahSoal = 50;
        }

        // The wheel shows the labels 01 up to jumlahSoal but reports 0-based positions, so label
        // 01 is position 0. That is why the listener adds 1 to get the question number.
        NumericWheelAdapter minAdapter = new NumericWheelAdapter(this, 1, jumlahSoal, "%02d");
        minAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        minAdapter.setItemTextResource(R.id.text);
        numberSpinner.setViewAdapter(minAdapter);

        gantiSoalJawaban(paketSoal, 1);

        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // answers are stored as 1..4 for A..D, 0 when unanswered
                Jawaban.jawaban[pos] = radioA.isChecked() ? 1 : radioB.isChecked() ? 2 : radioC.isChecked() ? 3 : radioD.isChecked() ? 4 : 0;

                // pos must still name the old question while the line above saves, so the new
                // question loads first and pos changes after. For example, label 07 gives newValue
                // 6, question 7, array index 6, and then pos becomes 6.
                gantiSoalJawaban(paketSoal, newValue + 1);
                pos = newValue;
            }
        };
        numberSpinner.addChangingListener(changedListener);

        tombolFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tombolMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also finishes the ScoreActivity instance held in ScoreActivity.ac when it is
                // set, then closes this screen.
                if (ScoreActivity.ac != null) ScoreActivity.ac.finish();
                finish();
            }
        });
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

        Log.d("no soal : ", "" + no);
        Log.d("array : ", "" + (no - 1));
        Log.d("jawaban : ", "" + Jawaban.jawaban[no - 1]);

        Log.d("user jawab : ", "" + kunciJawaban(no - 1));

        // no - 1 turns the 1-based question number into an array index, so no must lie within the
        // array length. A radio is checked only when the stored code equals its own, so an
        // unanswered 0 leaves all four unchecked.
        if (Jawaban.jawaban[no - 1] == 1) {
            radioA.setChecked(true);
            layoutA.setBackgroundColor(Color.parseColor("#8600ba35"));
        } else {
            radioA.setChecked(false);
            layoutA.setBackgroundColor(Color.TRANSPARENT);
        }

        if (Jawaban.jawaban[no - 1] == 2) {
            radioB.setChecked(true);
            layoutB.setBackgroundColor(Color.parseColor("#8600ba35"));
        } else {
            radioB.setChecked(false);
            layoutB.setBackgroundColor(Color.TRANSPARENT);
        }

        if (Jawaban.jawaban[no - 1] == 3) {
            radioC.setChecked(true);
            layoutC.setBackgroundColor(Color.parseColor("#8600ba35"));
        } else {
            radioC.setChecked(false);
            layoutC.setBackgroundColor(Color.TRANSPARENT);
        }

        if (Jawaban.jawaban[no - 1] == 4) {
            radioD.setChecked(true);
            layoutD.setBackgroundColor(Color.parseColor("#8600ba35"));
        } else {
            radioD.setChecked(false);
            layoutD.setBackgroundColor(Color.TRANSPARENT);
        }

        // These key checks run after the answer checks and set every row's background again. The
        // row left highlighted is therefore the key's row, whatever was picked, and the user's
        // choice shows only through the radio.
        if (kunciJawaban(no - 1) == 1)
            layoutA.setBackgroundColor(Color.parseColor("#8600ba35"));
        else
            layoutA.setBackgroundColor(Color.TRANSPARENT);

        if (kunciJawaban(no - 1) == 2)
            layoutB.setBackgroundColor(Color.parseColor("#8600ba35"));
        else
            layoutB.setBackgroundColor(Color.TRANSPARENT);

        if (kunciJawaban(no - 1) == 3)
            layoutC.setBackgroundColor(Color.parseColor("#8600ba35"));
        else
            layoutC.setBackgroundColor(Color.TRANSPARENT);

        if (kunciJawaban(no - 1) == 4)
            layoutD.setBackgroundColor(Color.parseColor("#8600ba35"));
        else
            layoutD.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Reads index pos of the Jawaban array whose name equals paketSoal, ignoring case; for
     * example, "bing3" with pos 0 reads Jawaban.bing3[0]. An unknown package returns 0, which
     * matches no row. The parameter shadows the field pos.
     */
    private int kunciJawaban(int pos) {
        Log.d("test", paketSoal);
        int result = 0;
        if (paketSoal.equalsIgnoreCase("mat1"))
            result = Jawaban.mat1[pos];
        else if (paketSoal.equalsIgnoreCase("mat2"))
            result = Jawaban.mat2[pos];
        else if (paketSoal.equalsIgnoreCase("mat3"))
            result = Jawaban.mat3[pos];
        else if (paketSoal.equalsIgnoreCase("ipa1"))
            result = Jawaban.ipa1[pos];
        else if (paketSoal.equalsIgnoreCase("ipa2"))
            result = Jawaban.ipa2[pos];
        else if (paketSoal.equalsIgnoreCase("ipa3"))
            result = Jawaban.ipa3[pos];
        else if (paketSoal.equalsIgnoreCase("bindo1"))
            result = Jawaban.bindo1[pos];
        else if (paketSoal.equalsIgnoreCase("bindo2"))
            result = Jawaban.bindo2[pos];
        else if (paketSoal.equalsIgnoreCase("bindo3"))
            result = Jawaban.bindo3[pos];
        else if (paketSoal.equalsIgnoreCase("bing1"))
            result = Jawaban.bing1[pos];
        else if (paketSoal.equalsIgnoreCase("bing2"))
            result = Jawaban.bing2[pos];
        else if (paketSoal.equalsIgnoreCase("bing3"))
            result = Jawaban.bing3[pos];
        return result;
    }
}
