/*
 * Grades a finished test by comparing the shared Jawaban.jawaban answers with the answer key named
 * by the "paketSoal" extra, then shows the score and offers share, correction and exit. The key
 * name picks both the key array and how many answers are checked: 40 for mat and ipa, 50 for bindo
 * and bing. Share passes the score as text to ShareActivity, and correction passes the key name to
 * HalamanKoreksiActivity. Exit goes through onBackPressed, which clears the stored answers before
 * the screen closes.
 */
package zp.bintang.bintangunsmp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ScoreActivity extends AppCompatActivity {
    ImageView tombolShare,tombolKoreksi,tombolExit;
    TextView scoreText;
    /**
     * Static handle to the live instance so other screens can reach it; cleared when that instance
     * is destroyed.
     */
    public static Activity ac;
    int score;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ac = this;
        tombolShare = (ImageView)findViewById(R.id.tombolShare);
        tombolKoreksi = (ImageView)findViewById(R.id.tombolKoreksi);
        tombolExit = (ImageView)findViewById(R.id.tombolExit);
        scoreText = (TextView)findViewById(R.id.score);
        // The extra must be present. A value that matches none of the twelve names leaves the
        // score at 0, and the checks ignore case, so "MAT1" picks the mat1 key.
        final String paketSoal = getIntent().getExtras().getString("paketSoal");
        score = 0;int benar = 0;
        // 40-question packages score 2.5 per correct answer, 50-question packages score 2
        if(paketSoal.equalsIgnoreCase("mat1")){
            for(int i=0;i<40;i++){
                // An answer counts only when it equals the key entry at the same index. After a
                // reset the slots hold 0, so a question left untouched counts only if its key
                // entry is also 0.
                if(Jawaban.jawaban[i]==Jawaban.mat1[i]){
                    benar++;
                }
            }
            // benar*10/4 uses integer division before floor, so 7 correct gives 70/4 = 17, not
            // 17.5, and 40 correct gives 100.
            score = (int)Math.floor(benar*10/4);
        }else if(paketSoal.equalsIgnoreCase("mat2")){
            for(int i=0;i<40;i++){
                if(Jawaban.jawaban[i]==Jawaban.mat2[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*10/4);
        }else if(paketSoal.equalsIgnoreCase("mat3")){
            for(int i=0;i<40;i++){
                if(Jawaban.jawaban[i]==Jawaban.mat3[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*10/4);
        }else if(paketSoal.equalsIgnoreCase("ipa1")){
            for(int i=0;i<40;i++){
                if(Jawaban.jawaban[i]==Jawaban.ipa1[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*10/4);
        }else if(paketSoal.equalsIgnoreCase("ipa2")){
            for(int i=0;i<40;i++){
                if(Jawaban.jawaban[i]==Jawaban.ipa2[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*10/4);
        }else if(paketSoal.equalsIgnoreCase("ipa3")){
            for(int i=0;i<40;i++){
                if(Jawaban.jawaban[i]==Jawaban.ipa3[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*10/4);
        }else if(paketSoal.equalsIgnoreCase("bindo1")){
            for(int i=0;i<50;i++){
                if(Jawaban.jawaban[i]==Jawaban.bindo1[i]){
                    benar++;
                }
            }
            // Example: 43 correct gives 86, and 50 correct gives 100, the same top score as in the
            // 40-question branches.
            score = (int)Math.floor(benar*2);
        }else if(paketSoal.equalsIgnoreCase("bindo2")){
            for(int i=0;i<50;i++){
                if(Jawaban.jawaban[i]==Jawaban.bindo2[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*2);
        }else if(paketSoal.equalsIgnoreCase("bindo3")){
            for(int i=0;i<50;i++){
                if(Jawaban.jawaban[i]==Jawaban.bindo3[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*2);
        }else if(paketSoal.equalsIgnoreCase("bing1")){
            for(int i=0;i<50;i++){
                if(Jawaban.jawaban[i]==Jawaban.bing1[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*2);
        }else if(paketSoal.equalsIgnoreCase("bing2")){
            for(int i=0;i<50;i++){
                if(Jawaban.jawaban[i]==Jawaban.bing2[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*2);
        }else if(paketSoal.equalsIgnoreCase("bing3")){
            for(int i=0;i<50;i++){
                if(Jawaban.jawaban[i]==Jawaban.bing3[i]){
                    benar++;
                }
            }
            score = (int)Math.floor(benar*2);
        }
        scoreText.setText(score+"");
        tombolShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent( ScoreActivity.this, ShareActivity.class);
                // The score travels as text, e.g. "86", not as an int extra.
                i.putExtra("score",score+"");
                startActivity(i);
            }
        });
        tombolKoreksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent( ScoreActivity.this, HalamanKoreksiActivity.class);
                // Forwards the same key name that chose the answer key here.
                i.putExtra("paketSoal",paketSoal);
                startActivity(i);
            }
        });
        tombolExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means the exit button also clears the stored
                // answers.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points at this instance, so a newer ScoreActivity
        // that has already set ac keeps it when an older one is destroyed.
        if (ac == this) ac = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This drops the graded answers before leaving, so whichever screen comes next finds a
        // fresh 50-slot array.
        Jawaban.jawaban = new int[50];
        finish();
        super.onBackPressed();
    }
}
