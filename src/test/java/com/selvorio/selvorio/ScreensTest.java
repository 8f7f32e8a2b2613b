/*
 * Checks the screens around the ads: the timed quiz page, its play button, the Thankyou exit
 * prompt, the quiz custom tab, and the path through the two home screens. Clicks and back presses
 * are answered through Robolectric's queue of started activities, which next pops one intent at a
 * time. Delays are driven by moving the main looper's clock with wait, so no real time passes. The
 * static ad settings are restored before each test, and installBrowserOnly switches on activity
 * checking so that the fallback paths run.
 */
package com.selvorio.selvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.ads.nativetemplates.TemplateView;
import com.selvorio.selvorio.ADS.QuerekaActivity;
import com.selvorio.selvorio.ADS.Qrekaaa;
import com.selvorio.selvorio.ADS.Splash;
import com.selvorio.selvorio.ADS.Thankyou;
import com.selvorio.selvorio.Activitiess.Splash_Activity1;
import com.selvorio.selvorio.Activitiess.Splash_Activity_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The source of the started-activity queue and of the package manager changed by
     * installBrowserOnly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts from the same static ad settings.
        Run.resetAds();
    }

    private Intent next() {
        // Pops the oldest started intent, or returns null when none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void wait(int seconds) {
        // Moves the simulated main-looper clock forward and runs any delayed posts that fall due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A browser that is not Chrome, so that an intent pinned to Chrome finds no activity. */
    private void installBrowserOnly() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Registers a browser that matches only https VIEW intents, so store URIs and intents
        // pinned to the Chrome package match nothing.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With checking on, starting an intent that no registered activity matches throws
        // ActivityNotFoundException, which sends the code into its fallback branch.
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void quizPageCountsDownThenGoesHome() {
        // Built without a from extra.
        QuerekaActivity page = Robolectric.buildActivity(QuerekaActivity.class).setup().get();
        TextView label = page.findViewById(R.id.txtAds);
        // The countdown reads 4 at the start and 3 after one second.
        assertEquals("Ad closes in 4", label.getText().toString());
        wait(1);
        assertEquals("Ad closes in 3", label.getText().toString());
        wait(4);
        // After five seconds in total the label is GONE, but no screen has been started yet.
        assertEquals(View.GONE, label.getVisibility());
        assertNull(next());
        wait(3);
        // After eight seconds in total the page starts Splash_Activity1 with the bool extra set to
        // true and finishes itself.
        Intent home = next();
        assertEquals(Splash_Activity1.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("bool", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void quizPageFromElsewhereStays() {
        QuerekaActivity page = Robolectric.buildActivity(QuerekaActivity.class,
                new Intent(app, QuerekaActivity.class).putExtra("from", 1)).setup().get();
        page.cross(null);
        wait(9);
        assertNull(next());
        assertFalse(page.isFinishing());
    }

    @Test
    public void playNowOpensTheQuizInChrome() {
        QuerekaActivity page = Robolectric.buildActivity(QuerekaActivity.class).setup().get();
        // Each case is the other value, the querekaUrl value, and the address the play button is
        // expected to open; qreka picks one fixed page, atmegames and quiz share another, and a
        // blank other falls through to querekaUrl.
        String[][] cases = {{"qreka", "", "https://158.win.qureka.com/"},
                {"atmegames", "", "https://play165.atmequiz.com/"},
                {"quiz", "", "https://play165.atmequiz.com/"}, {"", "https://quiz.example/", "https://quiz.example/"}};
        for (String[] c : cases) {
            Splash.other = c[0];
            QuerekaActivity.querekaUrl = c[1];
            page.playnow(null);
            Intent open = next();
            assertEquals(c[2], open.getDataString());
            // The intent is pinned to the Chrome package.
            assertEquals("com.android.chrome", open.getPackage());
        }
    }

    @Test
    public void playNowFallsBackToAnyBrowser() {
        // With only the test browser registered, the Chrome-pinned intent fails, so the address is
        // opened again without a package for any browser to take.
        installBrowserOnly();
        Splash.other = "qreka";
        Robolectric.buildActivity(QuerekaActivity.class).setup().get().playnow(null);
        Intent open = next();
        assertEquals("https://158.win.qureka.com/", open.getDataString());
        assertNull(open.getPackage());
    }

    @Test
    public void exitPromptFillsItsSlotAndAnswers() {
        Thankyou prompt = Robolectric.buildActivity(Thankyou.class).setup().get();
        // One second lets the AdMob native ad reach the template.
        wait(1);
        assertEquals("AdMob native ad ad-id", ((TemplateView) prompt.findViewById(R.id.my_template1)).getText().toString());
        // Ads on, threshold 3, count 1: the no button starts Splash_Activity_2 and raises the
        // count to 2, which is below the threshold.
        Splash.isads = true;
        Splash.mycounter = 3;
        Splash.myincrement = 1;
        prompt.findViewById(R.id.no).performClick();
        assertEquals(Splash_Activity_2.class.getName(), next().getComponent().getClassName());
        assertEquals(2, Splash.myincrement);

        prompt = Robolectric.buildActivity(Thankyou.class).setup().get();
        // The rate button opens the store details page for this app's own package, as
        // Common.RateUs builds it.
        prompt.findViewById(R.id.rr).performClick();
        assertEquals("market://details?id=com.selvorio.selvorio", next().getDataString());
        // The ok button finishes the prompt.
        prompt.findViewById(R.id.buttonOk).performClick();
        assertTrue(prompt.isFinishing());

        prompt = Robolectric.buildActivity(Thankyou.class).setup().get();
        // A back press also finishes the prompt.
        prompt.onBackPressed();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        // The store URI matches no registered activity, so Common.RateUs catches
        // ActivityNotFoundException and opens the web store page instead.
        installBrowserOnly();
        Robolectric.buildActivity(Thankyou.class).setup().get().findViewById(R.id.rr).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.selvorio.selvorio", next().getDataString());
    }

    @Test
    public void quizTabOpensThePageThatOtherPicks() {
        Thankyou activity = Robolectric.buildActivity(Thankyou.class).setup().get();
        // A blank other opens one quiz page and atmegames opens the other.
        String[][] cases = {{"", "https://158.win.qureka.com/"}, {"atmegames", "https://play165.atmequiz.com/"}};
        for (String[] c : cases) {
            Splash.other = c[0];
            Qrekaaa.intentQuereka(activity);
            Intent tab = next();
            assertEquals(c[1], tab.getDataString());
            assertEquals("com.android.chrome", tab.getPackage());
            // The custom tab must carry this toolbar colour and must show the page title.
            assertEquals(0xFF03DAC5, tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
            assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
        }
    }

    @Test
    public void homeScreensLeadToTheExitPromptAndBack() {
        Splash_Activity1 home = Robolectric.buildActivity(Splash_Activity1.class).setup().get();
        // The next button on the first home screen starts Splash_Activity_2.
        home.findViewById(R.id.next).performClick();
        Intent second = next();
        assertEquals(Splash_Activity_2.class.getName(), second.getComponent().getClassName());
        Splash_Activity_2 screen = Robolectric.buildActivity(Splash_Activity_2.class, second).setup().get();
        // A back press there starts Thankyou and finishes the second screen.
        screen.onBackPressed();
        assertEquals(Thankyou.class.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
