/*
 * Presents six level buttons, of which only the first is clickable until a progress count read
 * through MiBaseDatos unlocks the rest. onCreate loads the ad banner, calls insertarVALORES for ID
 * 801 and IDs 901..906, then reads getGAME() from ID 801 as the unlock total and from 901..906 as
 * per-level counts shown as "n/20". Each buttonN method opens one level activity and finishes the
 * menu. The button numbers do not follow the level numbers: button2 opens level4 and button5 opens
 * level2. Back, by the button or the key, returns to FullscreenActivity.
 */
package dalvanor.fairprize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class menu extends AppCompatActivity {

    ImageButton atras;

    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;

    /**
     * Text views for the "n/20" counts. Only contador1 is always filled; the others are set only
     * when their button unlocks.
     */
    TextView contador1;
    TextView contador2;
    TextView contador3;
    TextView contador4;
    TextView contador5;
    TextView contador6;



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // As in level6, initDefault replaces the process-wide default font, here with GROBOLD.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/GROBOLD.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        setContentView(R.layout.activity_menuv2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //ADMOB
        //Recogemos la vista del xml para el bloque AdView
        AdView mAdView = (AdView) findViewById(R.id.adView);
        //Prepara la solicitud AdView de tipo AdRequest, es un bloque .Builder para construir la clase AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        //Establecemos la vista de anuncio AdView con la AdRequest
        mAdView.loadAd(adRequest);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }


        //BUTTON BLOQUEOS Y DESBLOQUEOS

        button1 = (Button) findViewById (R.id.button1);
        button2 = (Button) findViewById (R.id.button2);
        button3 = (Button) findViewById (R.id.button3);
        button4 = (Button) findViewById (R.id.button4);
        button5 = (Button) findViewById (R.id.button5);
        button6 = (Button) findViewById (R.id.button6);

        // Buttons 2 to 6 start unclickable; the checks on the 801 count below are the only places
        // that make them clickable again.
        button2.setClickable(false);

        button3.setClickable(false);

        button4.setClickable(false);

        button5.setClickable(false);

        button6.setClickable(false);



        //ID de las BBDD
        final MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        // All seven calls use tag "b" with zero numbers. They run before the recuperarVALORES
        // reads below on the same IDs.
        MDB.insertarVALORES(801, 0.0, 0.0, "b", 0, 0.0);
        MDB.insertarVALORES(901, 0.0, 0.0, "b", 0, 0.0);
        MDB.insertarVALORES(902, 0.0, 0.0, "b", 0, 0.0);
        MDB.insertarVALORES(903, 0.0, 0.0, "b", 0, 0.0);
        MDB.insertarVALORES(904, 0.0, 0.0, "b", 0, 0.0);
        MDB.insertarVALORES(905, 0.0, 0.0, "b", 0, 0.0);
        MDB.insertarVALORES(906, 0.0, 0.0, "b", 0, 0.0);

        //CONTADOR
        contador1 = (TextView) findViewById(R.id.contador1);
        contador2 = (TextView) findViewById(R.id.contador2);
        contador3 = (TextView) findViewById(R.id.contador3);
        contador4 = (TextView) findViewById(R.id.contador4);
        contador5 = (TextView) findViewById(R.id.contador5);
        contador6 = (TextView) findViewById(R.id.contador6);

        // cont, the GAME value of ID 801, drives every unlock below; cont1 from ID 901 is the
        // count for button1, which is always shown.
        int cont = MDB.recuperarVALORES(801).getGAME();
        int cont1 = MDB.recuperarVALORES(901).getGAME();


        String conta1 = String.valueOf(cont1);
        contador1.setText(conta1 + "/20");

        // The thresholds are cumulative: with cont = 40, the 15 and 30 checks pass, so buttons 2
        // and 3 become clickable and contador2 and contador3 get text. Buttons 4 to 6 stay
        // unclickable, and their counters are not set here.
        if (cont >= 15){
            button2.setClickable(true);

            // Each unlocked button shows the count of a different ID: button2 reads 904, button3
            // 905, button4 903, button5 902 and button6 906.
            int cont2 = MDB.recuperarVALORES(904).getGAME();
            String conta2 = String.valueOf(cont2);
            contador2.setText(conta2 + "/20");

        }
        if (cont >= 30){
            button3.setClickable(true);

            int cont3 = MDB.recuperarVALORES(905).getGAME();
            String conta3 = String.valueOf(cont3);
            contador3.setText(conta3 + "/20");

        }
        if (cont >= 45){
            button4.setClickable(true);

            int cont4 = MDB.recuperarVALORES(903).getGAME();
            String conta4 = String.valueOf(cont4);
            contador4.setText(conta4 + "/20");

        }
        if (cont >= 65){
            button5.setClickable(true);

            int cont5 = MDB.recuperarVALORES(902).getGAME();
            String conta5 = String.valueOf(cont5);
            contador5.setText(conta5 + "/20");

        }
        if (cont >= 80){
            button6.setClickable(true);

            int cont6 = MDB.recuperarVALORES(906).getGAME();
            String conta6 = String.valueOf(cont6);
            contador6.setText(conta6 + "/20");

        }



    }
    /**
     * Each handler takes a View, as a click handler does, starts its level and finishes the menu;
     * level6 returns by starting menu again, which re-runs this onCreate and its checks.
     */
    public void button1(View v) {
        startActivity(new Intent(this, level1.class));
        finish();
    }
    public void button2(View v) {


        startActivity(new Intent(this, level4.class));
        finish();

    }
    public void button3(View v) {

        startActivity(new Intent(this, level5.class));
        finish();

    }
    public void button4(View v) {

        startActivity(new Intent(this, level3.class));
        finish();

    }
    public void button5(View v) {

        startActivity(new Intent(this, level2.class));
        finish();

    }
    public void button6(View v) {

        startActivity(new Intent(this, level6.class));
        finish();

    }

    public void atras (View v) {
        // CLEAR_TOP with SINGLE_TOP brings an existing FullscreenActivity in the task to the
        // front, finishing the activities above it, and delivers the intent to that instance
        // instead of creating a new one. menu itself does not call finish.
        startActivity(new Intent(getBaseContext(), FullscreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same navigation as atras; the key event is then still passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(getBaseContext(), FullscreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        return super.onKeyDown(keyCode, event);
    }

}
