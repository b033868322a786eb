/*
 * Offers three package images, and each one opens PilihPelajaranActivity with a "paket" extra set
 * to the string "1", "2" or "3".
 */
package zp.bintang.bintangunsmp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class PilihPaketActivity extends AppCompatActivity {
    ImageView paket1,paket2,paket3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih_paket);
        paket1 = (ImageView)findViewById(R.id.tombolPaket1);
        paket2 = (ImageView)findViewById(R.id.tombolPaket2);
        paket3 = (ImageView)findViewById(R.id.tombolPaket3);
        paket1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PilihPaketActivity.this, PilihPelajaranActivity.class);
                // The next screen appends this string to a subject code when it starts a test, so
                // this image leads to keys such as "bindo1" or "mat1".
                i.putExtra("paket","1");
                startActivity(i);
            }
        });
        paket2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PilihPaketActivity.this, PilihPelajaranActivity.class);
                i.putExtra("paket","2");
                startActivity(i);
            }
        });
        // The three listeners differ only in the extra value, so adding a package means another
        // image id and another listener here.
        paket3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PilihPaketActivity.this, PilihPelajaranActivity.class);
                i.putExtra("paket","3");
                startActivity(i);
            }
        });
    }
}
