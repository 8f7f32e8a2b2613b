/*
 * Builds the first home screen from activity_splash1 and hands both of its banner views to
 * bannerAdsUtils in one call; the next button is the only other behaviour.
 */
package com.selvorio.selvorio.Activitiess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvorio.selvorio.ADS.InterstitialAdsUtils;
import com.selvorio.selvorio.ADS.bannerAdsUtils;
import com.selvorio.selvorio.R;

/**
 * First home screen: the banner slot, and a button that opens Splash_Activity_2 and counts an
 * interstitial.
 */
public class Splash_Activity1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        // Both views are looked up in activity_splash1; findViewById returns null for an id the
        // layout lacks.
        bannerAdsUtils.showBannerAd(this, findViewById(R.id.banner_layout), findViewById(R.id.startapp_banner));
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash_Activity1.this, Splash_Activity_2.class));
                // The interstitial call comes after startActivity, so Splash_Activity_2 is already
                // requested whatever the ad call does.
                InterstitialAdsUtils.showinterstitalAd(Splash_Activity1.this);
            }
        });
    }
}
