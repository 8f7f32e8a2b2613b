package com.selvorio.selvorio.ADS;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvorio.selvorio.Activitiess.Splash_Activity1;
import com.selvorio.selvorio.R;

/**
 * Full-screen promo screen. A five-second countdown label runs alongside an eight-second timer
 * that returns to Splash_Activity1. playnow opens querekaUrl when it is set, and otherwise a page
 * picked from Splash.other; it tries Chrome first and falls back to any browser. The timer
 * callback is removed in onDestroy so callHome never runs for a destroyed screen.
 */
public class QuerekaActivity extends AppCompatActivity {

    /**
     * Static and shared across instances. An empty value makes playnow choose its page from
     * Splash.other instead.
     */
    public static String querekaUrl = "";
    TextView txtAds;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quereka);
        txtAds = findViewById(R.id.txtAds);
        waitFor8sec();
        // Ticks once a second, and millisUntilFinished / 1000 counts the label down from about 5
        // to 1. The label is hidden at five seconds, three seconds before the automatic return.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                txtAds.setText(getString(R.string.adtext) + " " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                txtAds.setVisibility(View.GONE);
            }

        }.start();
    }


    public void waitFor8sec() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callHome();
            }
        }, 8000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the eight-second callHome.
        handler.removeCallbacksAndMessages(null);
    }

    public void callHome() {
        // Activities started without a "from" extra read the default 0 and are sent home. A
        // nonzero "from" makes both the timer and cross() do nothing.
        if (getIntent().getIntExtra("from", 0) == 0) {
            startActivity(new Intent(QuerekaActivity.this, Splash_Activity1.class)
                    .putExtra("bool", true)
            );
            finish();
        }
    }

    /**
     * The public (View) signature fits an android:onClick handler in the layout.
     */
    public void playnow(View view) {

        Intent launchIntent;
        if (querekaUrl.equalsIgnoreCase("")) {
            if (Splash.other.equals("qreka")) {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://158.win.qureka.com/"));
            } else if (Splash.other.equals("atmegames")) {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play165.atmequiz.com/"));
            } else launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play165.atmequiz.com/"));
            // NEW_TASK is required because the intent is started from the application context, not
            // from an activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setPackage("com.android.chrome");
            try {
                getApplicationContext().startActivity(launchIntent);
            } catch (ActivityNotFoundException ex) {
                // Chrome not installed: let any browser handle it
                launchIntent.setPackage(null);
                getApplicationContext().startActivity(launchIntent);
            }
        } else {
            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(querekaUrl));
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setPackage("com.android.chrome");
            try {
                getApplicationContext().startActivity(launchIntent);
            } catch (ActivityNotFoundException ex) {
                // Chrome not installed: let any browser handle it
                launchIntent.setPackage(null);
                getApplicationContext().startActivity(launchIntent);
            }
        }
    }

    /**
     * Same exit path as the timer, so the "from" rule applies to this close action too.
     */
    public void cross(View view) {
        callHome();
    }
}
