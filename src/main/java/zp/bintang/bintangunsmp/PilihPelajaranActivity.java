/*
 * Lets the user step through four subjects for the package chosen on the previous screen, then
 * start a test. The right and left arrows move pos up or down and fold it into indeksPelajaran,
 * then swap the middle image and the instruction text to match. Start sends HalamanSoalActivity
 * both the subject code and a key made of subject plus package. Each time the screen comes back
 * into view, onResume replaces the shared Jawaban.jawaban array, so a new attempt begins with
 * empty answers.
 */
package zp.bintang.bintangunsmp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PilihPelajaranActivity extends AppCompatActivity {
    ImageView tombolKiri,tombolKanan,tombolMenu,tombolStart,mid;
    TextView petunjukPengerjaan;
    /**
     * pos counts presses and may go negative or grow without bound; indeksPelajaran is pos folded
     * into 0..3 and is the only value used as an index.
     */
    int pos,indeksPelajaran;
    /**
     * The order sets what each index means: 0..3 pick the drawable suffix and the keys sent on
     * start, so reordering changes what every arrow press selects.
     */
    String [] jenisPelajaran;
    String paket,petunjuk1,petunjuk2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih_pelajaran);
        jenisPelajaran = new String[]{"bindo","bing","mat","ipa"};
        pos = 0;indeksPelajaran = 0;
        // petunjuk1 states 50 questions and petunjuk2 states 40, which matches the 50 and 40
        // answers ScoreActivity checks for bindo/bing and for mat/ipa.
        petunjuk1 = "1.\tJumlah soal sebanyak 50 butir dan pada setiap butir soal terdapat 4 (empat) pilihan jawaban.\n" +
                "2.\tTersedia waktu 120 menit untuk mengerjakan paket tes tersebut.\n" +
                "3.\tKlik jawaban A, B, C, atau D yang menurut Anda benar.\n" +
                "4.\tJika sudah selesai klik finish pada ikon di kiri atas.\n" +
                "5.\tUntuk memulai klik start pada ikon di bawah ini. ";
        petunjuk2 = "1.\tJumlah soal sebanyak 40 butir dan pada setiap butir soal terdapat 4 (empat) pilihan jawaban.\n" +
                "2.\tTersedia waktu 120 menit untuk mengerjakan paket tes tersebut.\n" +
                "3.\tKlik jawaban A, B, C, atau D yang menurut Anda benar.\n" +
                "4.\tJika sudah selesai klik finish pada ikon di kiri atas.\n" +
                "5.\tUntuk memulai klik start pada ikon di bawah ini. ";
        // The starting Intent must carry a "paket" extra, because getExtras() returns null when an
        // Intent has no extras at all.
        paket = getIntent().getExtras().getString("paket");
        tombolMenu = (ImageView)findViewById(R.id.tombolMenu);
        tombolStart = (ImageView)findViewById(R.id.tombolStart);
        tombolKiri = (ImageView)findViewById(R.id.tombolKiri);
        tombolKanan = (ImageView)findViewById(R.id.tombolKanan);
        mid = (ImageView)findViewById(R.id.pilihPelajaranMid);
        petunjukPengerjaan = (TextView)findViewById(R.id.petunjukPengerjaan);
        // The layout shows bindo's image, so the first subject's text shows from the start too.
        petunjukPengerjaan.setText(petunjuk1);
        tombolMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tombolKanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from pos 0, one right press gives pos 1 and index 1, so bag_4_mid_bing
                // and petunjuk1 show. A fourth press gives pos 4 and index 0, which is bindo
                // again.
                pos++;
                indeksPelajaran = pos%4;
                // keep the index in 0..3 when pos is negative
                if(indeksPelajaran<0){
                    indeksPelajaran += 4;
                }
                Log.d("pos",pos+"");
                Log.d("mod",indeksPelajaran+"");
                String uri1 = "bag_4_mid_"+jenisPelajaran[indeksPelajaran];
                // getIdentifier looks up the drawable by name at run time and returns 0 when no
                // drawable has that name, so every subject code needs a matching bag_4_mid_ image.
                int imageResource1 = getResources().getIdentifier(uri1, "drawable", getPackageName());
                mid.setImageResource(imageResource1);
                if(jenisPelajaran[indeksPelajaran].equalsIgnoreCase("mat")||jenisPelajaran[indeksPelajaran].equalsIgnoreCase("ipa")) {
                    petunjukPengerjaan.setText(petunjuk2);
                }else{
                    petunjukPengerjaan.setText(petunjuk1);
                }
            }
        });
        tombolKiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a left press from pos 0 gives pos -1, and -1 % 4 is -1 in Java. Adding
                // 4 makes index 3, so ipa shows together with petunjuk2.
                pos--;
                indeksPelajaran = pos%4;
                // keep the index in 0..3 when pos is negative
                if(indeksPelajaran<0){
                    indeksPelajaran += 4;
                }
                Log.d("pos",pos+"");
                Log.d("mod",indeksPelajaran+"");
                String uri1 = "bag_4_mid_"+jenisPelajaran[indeksPelajaran];
                int imageResource1 = getResources().getIdentifier(uri1, "drawable", getPackageName());
                mid.setImageResource(imageResource1);
                if(jenisPelajaran[indeksPelajaran].equalsIgnoreCase("mat")||jenisPelajaran[indeksPelajaran].equalsIgnoreCase("ipa")) {
                    petunjukPengerjaan.setText(petunjuk2);
                }else{
                    petunjukPengerjaan.setText(petunjuk1);
                }
            }
        });
        tombolStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PilihPelajaranActivity.this, HalamanSoalActivity.class);
                i.putExtra("pelajaran",jenisPelajaran[indeksPelajaran]);
                // The key joins the subject code and the package number, e.g. index 2 with paket
                // "3" sends "mat3".
                i.putExtra("paket",jenisPelajaran[indeksPelajaran]+paket);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from a test, so the next attempt starts
        // from zeros. Fifty slots cover the largest package.
        Jawaban.jawaban = new int[50];
    }
}
