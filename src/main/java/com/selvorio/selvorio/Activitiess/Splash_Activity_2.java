/*
 * Fills the same two banner slots as Splash_Activity1, from activity_splash2, and sends back
 * presses to Thankyou.
 */
package com.selvorio.selvorio.Activitiess;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvorio.selvorio.ADS.Thankyou;
import com.selvorio.selvorio.ADS.bannerAdsUtils;
import com.selvorio.selvorio.R;

/**
 * Second home screen: the banner slot; back opens the exit prompt.
 */
public class Splash_Activity_2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        bannerAdsUtils.showBannerAd(this, findViewById(R.id.banner_layout), findViewById(R.id.startapp_banner));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back handling does not run.
        startActivity(new Intent(this, Thankyou.class));
        // finish removes this screen, so it is not left under the exit prompt.
        finish();
    }
}
