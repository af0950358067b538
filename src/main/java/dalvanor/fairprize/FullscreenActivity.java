/*
 * Start screen: it goes fullscreen, starts a RevMob session, sets the default Calligraphy font,
 * caches AdBuddiz ads and loads a banner ad, then waits for the button press that opens menu and
 * closes this screen. A loading overlay, carga, covers the screen until a Timer fires after 4000
 * ms. The timer task posts to the main-thread handler, and that handler cancels the timer and
 * hides the overlay. startTimer must run before timer.schedule, because it creates both the Timer
 * and the TimerTask that schedule uses.
 */
package dalvanor.fairprize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class FullscreenActivity extends AppCompatActivity {

    /**
     * The Button.
     */
    ImageButton button, button2;
    FrameLayout carga;

    /**
     * Created on the main thread, so runnables posted to it run there; Timer tasks run on a
     * background thread and cannot touch views directly.
     */
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;

    /**
     * No callback is overridden, so every RevMob event keeps the listener's default handling.
     */
    RevMobAdsListener revmobListener = new RevMobAdsListener() {};
    private RevMob revmob;

    @SuppressWarnings("deprecation")
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        revmob = RevMob.startWithListener(this, revmobListener);

        // Registers the default font path and attribute that Calligraphy-wrapped contexts use,
        // such as the one game1 builds in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        setContentView(R.layout.activity_fullscreen);
        carga = (FrameLayout)findViewById(R.id.carga);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        startTimer();
        // The first run comes after 4000 ms. The 4000 ms period would repeat it, but that first
        // run cancels the timer, so the overlay is hidden once.
        timer.schedule(timerTask, 4000, 4000);

        AdBuddiz.cacheAds(this); // this = current Activity

        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");

        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        this.button = (ImageButton) findViewById(R.id.button);

        this.button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(FullscreenActivity.this,menu.class));

                finish();
            }
        });

    }

    /**
     * Each call creates a new Timer and TimerTask and stores them in the fields that schedule and
     * the hide runnable read.
     */
    public void startTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();


    }

    public void initializeTimerTask() {


        timerTask = new TimerTask() {

            public void run() {


                // use a handler to hide the loading view on the main thread
                handler.post(new Runnable() {

                    public void run() {


                        // The null check makes the hide happen once: after the first run timer is
                        // null, so any later post does nothing.
                        if (timer != null) {

                            timer.cancel();
                            timer = null;
                            carga.setVisibility (View.INVISIBLE);
                        }

                    }

                });

            }

        };

    }
    //Detectar botones del movil
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity, and super.onKeyDown still runs for every key afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK)

            finish();

        if(keyCode == KeyEvent.KEYCODE_HOME)

            finish();

        return super.onKeyDown(keyCode, event);
    }
}
