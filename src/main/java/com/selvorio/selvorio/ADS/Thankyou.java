/*
 * Exit screen that shows native ads and offers three actions: OK closes every activity in the task
 * with finishAffinity, No goes back to Splash_Activity_2 with an interstitial, and the image opens
 * Common.RateUs.
 */
package com.selvorio.selvorio.ADS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.selvorio.selvorio.Activitiess.Splash_Activity_2;
import com.selvorio.selvorio.R;

public class Thankyou extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        CardView qqrekka = findViewById(R.id.qqrekka1);
        FrameLayout startapp = findViewById(R.id.startupnative1);

        // Passes all four candidate ad containers to Commannatives.shownativeads.
        Commannatives.shownativeads(Thankyou.this, qqrekka, findViewById(R.id.my_template1),  findViewById(R.id.facebook_native_layB1), startapp);
        Button buttonOk = findViewById(R.id.buttonOk);
        Button no = findViewById(R.id.no);
        ImageView rate=findViewById(R.id.rr);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Thankyou.this, Splash_Activity_2.class);
                startActivity(i);
                finish();
                // The interstitial is shown after Splash_Activity_2 is started and this screen
                // finished, so the ad covers the new screen.
                InterstitialAdsUtils.showinterstitalAd(Thankyou.this);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.RateUs(Thankyou.this);
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
