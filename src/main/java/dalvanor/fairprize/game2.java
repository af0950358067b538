/*
 * Runs one price-guessing round. The player taps digit and decimal buttons to build a price
 * string, and a check compares it with the inclusive MIN to MAX range stored in database record
 * 800. Record 800's GAME field gives the id i of the current item's record. That record's GAME
 * field holds the item's state (1 guessed, 2 just lost, 0 in play) and its MIN field holds the
 * remaining lives. onCreate draws the screen from these values, and comprobar writes each outcome
 * back; on a hit it calls recreate() so that onCreate redraws from the saved state. A RevMob
 * full-screen ad is prepared when the lives fall to two and shown when they run out, and an AdMob
 * banner loads on every creation.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class game2 extends AppCompatActivity {

    /**
     * The entry as typed. The keypad handlers append to it and borrar trims it; a miss empties it,
     * and recreate() starts a new instance where it is empty again. It is a different variable
     * from the local double of the same name in onCreate.
     */
    String precio = "";
    /**
     * The digit buttons are looked up only in the guessed branch of onCreate, so in other states
     * they stay null; coma is looked up on every creation because the handlers toggle it.
     */
    Button uno, dos, tres, cuatro, cinco, seis, siete, ocho, nueve, cero, coma;
    ImageButton comprobar, borrar, atras, menu;
    TextView text, vidaText;
    ImageView image, life;

    /**
     * Stays null until a miss in this instance leaves exactly two lives; the out-of-lives path
     * shows it only if that happened.
     */
    private RevMobFullscreen fullscreen;
    private RevMob revmob;
    RevMobAdsListener revmobListener = new RevMobAdsListener();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy before the activity uses it, so its font
        // handling applies to the inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game5_v2);

        //RevMob
        revmob = RevMob.start(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //AdMob
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A banner request is made on every creation, including each rebuild after recreate().
        mAdView.loadAd(adRequest);

        //Base de datos-------------------------------------------------------------------------
        MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        //--------------------------------------------------------------------------------------

        //Encontrar views
        image = (ImageView) findViewById(R.id.imageView);
        text = (TextView) findViewById(R.id.textView);
        vidaText = (TextView) findViewById(R.id.vidaText);
        life = (ImageView) findViewById(R.id.life);
        coma = (Button) findViewById(R.id.coma);
        borrar = (ImageButton) findViewById(R.id.borrar);
        atras = (ImageButton) findViewById(R.id.atras);
        menu = (ImageButton) findViewById(R.id.menu);
        //------------------------------------------------------------

        //Encontrar id de imagen
        String imagen = MDB.recuperarVALORES(800).getIMAGEN();
        String img = "@drawable/" + imagen;
        // Turns the image name stored in record 800 into a drawable id in this package. The same
        // "@drawable/" string is written back to the item record when a lost round is reset.
        final int imageResource = getResources().getIdentifier(img, null, getPackageName());
        image.setImageResource(imageResource);

        //Encontrar el producto actual
        int i = MDB.recuperarVALORES(800).getGAME();
        //Encontrar online o offline
        int juego = MDB.recuperarVALORES(i).getGAME();

            // Branches on the item's state. 1 means it was already guessed, so the stored price
            // replaces the keypad. 2 means the last check ran out of lives, so an ad is shown and
            // the record is reset to three lives with state 0. Any other value leaves the keypad
            // in play.
            switch (juego) {
                case 1: //Ya acertado: mostrar el precio y ocultar el teclado
                    // The saved guess is shown through String.valueOf(double), so a stored 12
                    // appears as 12.0.
                    double precio = MDB.recuperarVALORES(i).getVALUE();
                    String precioreal = String.valueOf(precio);
                    text.setText(precioreal);

                    uno = (Button) findViewById(R.id.uno);
                    dos = (Button) findViewById(R.id.dos);
                    tres = (Button) findViewById(R.id.tres);
                    cuatro = (Button) findViewById(R.id.cuatro);
                    cinco = (Button) findViewById(R.id.cinco);
                    seis = (Button) findViewById(R.id.seis);
                    siete = (Button) findViewById(R.id.siete);
                    ocho = (Button) findViewById(R.id.ocho);
                    nueve = (Button) findViewById(R.id.nueve);
                    cero = (Button) findViewById(R.id.cero);
                    coma = (Button) findViewById(R.id.coma);
                    comprobar = (ImageButton) findViewById(R.id.comprobar);
                    borrar = (ImageButton) findViewById(R.id.borrar);
                    atras = (ImageButton) findViewById(R.id.atras);
                    menu = (ImageButton) findViewById(R.id.menu);

                    // INVISIBLE keeps each button's layout space, so the screen does not shift.
                    // atras and menu stay visible, so the player can still leave.
                    uno.setVisibility(View.INVISIBLE);
                    dos.setVisibility(View.INVISIBLE);
                    tres.setVisibility(View.INVISIBLE);
                    cuatro.setVisibility(View.INVISIBLE);
                    cinco.setVisibility(View.INVISIBLE);
                    seis.setVisibility(View.INVISIBLE);
                    siete.setVisibility(View.INVISIBLE);
                    ocho.setVisibility(View.INVISIBLE);
                    nueve.setVisibility(View.INVISIBLE);
                    cero.setVisibility(View.INVISIBLE);
                    comprobar.setVisibility(View.INVISIBLE);
                    coma.setVisibility(View.INVISIBLE);
                    borrar.setVisibility(View.INVISIBLE);

                    //Encontrar vida real
                    double vida = MDB.recuperarVALORES(i).getMIN();
                    int vidas = (int) vida;
                    String vide = String.valueOf(vidas);
                    vidaText.setText(vide);
                    break;
                case 2:
                    revmob.showFullscreen(this);
                    MDB.modificarVALORES(i, 3, 0, img, 0, 0);//Modificar la base de datos a 3 vidas y cambiar el estado de offline a 0
                    break;
        }

        //Encontrar vida real
        double vida = MDB.recuperarVALORES(i).getMIN();
        // Lives are read again after the switch so that the case 2 reset is reflected. The stored
        // double is truncated by the int cast.
        int vidas = (int) vida;
        String vide = String.valueOf(vidas);
        //Enseñar vida según MIN
        switch (vidas) {
            case 1:
                life.setImageResource(R.drawable.unalife);
                break;
            case 2:
                life.setImageResource(R.drawable.doslife);
                break;
            case 3:
                life.setImageResource(R.drawable.treslife);
                break;
        }
        vidaText.setText(vide);//Muestra las vidas reales

        //Ocultar el titulo
        ActionBar actionBar = getSupportActionBar();
        if( actionBar != null ){
            actionBar.hide();
        }
    }

    //CÓDIGO NUMÉRICO-------------------------------------------------------------
    public void uno(View v) {
        // Each digit handler appends one character and redisplays the whole string, so leading
        // zeros stay and the entry grows without a limit.
        precio = precio + "1";
        text.setText(precio);
    }

    public void dos(View v) {
        precio = precio + "2";
        text.setText(precio);
    }

    public void tres(View v) {
        precio = precio + "3";
        text.setText(precio);
    }

    public void cuatro(View v) {
        precio = precio + "4";
        text.setText(precio);
    }

    public void cinco(View v) {
        precio = precio + "5";
        text.setText(precio);
    }

    public void seis(View v) {
        precio = precio + "6";
        text.setText(precio);
    }

    public void siete(View v) {
        precio = precio + "7";
        text.setText(precio);
    }

    public void ocho(View v) {
        precio = precio + "8";
        text.setText(precio);
    }

    public void nueve(View v) {
        precio = precio + "9";
        text.setText(precio);
    }

    public void cero(View v) {
        precio = precio + "0";
        text.setText(precio);
    }

    public void borrar(View v) {
        try {
            // On an empty string length() - 1 is -1, so substring throws
            // StringIndexOutOfBoundsException, and the catch leaves precio empty and the display
            // unchanged.
            precio = precio.substring(0, precio.length() - 1);
            text.setText(precio);
            // The decimal key is usable again once no dot is left.
            coma.setClickable(!precio.contains("."));
        }
        catch(Exception e){
            precio = "";
        }
    }

    public void coma(View v) {
        precio = precio + ".";
        text.setText(precio);
        // Disabled after one press so a second dot can't be typed until the dot is deleted or a
        // check runs.
        coma.setClickable(false);
    }
    //---------------------------------------------------------------------------

    //MINIBOTONES-----------------------------------------------------------------
    public void atras(View v) {
        // Opens level2 and finishes this activity, so back does not return to it.
        startActivity(new Intent(this, level2.class));
        finish();
    }

    public void menu(View v) {
        startActivity(new Intent(this, menu.class));
        finish();
    }

    public void comprobar(View v) {
        // The decimal key is re-enabled first, so it works again after a hit, a miss or input that
        // fails to parse.
        coma.setClickable(true);
        coma.setVisibility(View.VISIBLE);

        //Base de datos---------------------------------------------------------------------
        MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        //----------------------------------------------------------------------------------
        //Encontrar el producto actual
        int i = MDB.recuperarVALORES(800).getGAME();
        //----------------------------------------------------------------------------------
        //Encontrar precio introducido
        String comprobar = String.valueOf(text.getText());
        //Encontrar MIN y MAX reales
        double min = MDB.recuperarVALORES(800).getMIN();
        // The accepted range comes from record 800, while the lives come from the item record i.
        double max = MDB.recuperarVALORES(800).getMAX();
        //Encontrar vida real
        double vida = MDB.recuperarVALORES(i).getMIN();
        int vidas = (int) vida;

        // A leading zero lets empty or dot-first input parse: "" becomes "0", a guess of 0, and
        // ".5" becomes "0.5".
        String s = "0" + comprobar;

        try {

            // The value is read from the TextView rather than from precio, so it is whatever is
            // displayed. If parsing throws NumberFormatException, the empty catch below skips both
            // branches, so no life is lost and nothing is saved.
            double numDouble = Double.parseDouble(s);

            // Both bounds are inclusive. With min 10 and max 12, a typed 11.5 becomes "011.5",
            // parses to 11.5 and is a hit, while 12.01 is a miss.
            if (numDouble>=min && numDouble <= max) {
                    //Guardar como acertado
                    MDB.modificarVALORES(i, vidas, max, null, 1, numDouble);
                    //Sumar acierto
                    int cont = MDB.recuperarVALORES(801).getGAME();
                    // Records 801 and 902 each keep a counter in their GAME field. Each counter is
                    // read, raised by one and written back with fixed values in the other fields.
                    int cont2 = MDB.recuperarVALORES(902).getGAME();
                    cont2 = cont2 + 1;
                    cont = cont + 1;
                    MDB.modificarVALORES(801, 0, 0, "b", cont, 0);
                    MDB.modificarVALORES(902, 0, 0, "b", cont2, 0);


                // The recreate() below rebuilds the activity, so onCreate sees the state 1 just
                // saved and shows the guessed price with the keypad hidden.
                Context context = getApplicationContext();
                CharSequence text = "\u00a1Has acertado!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                //-----------------

                //Reiniciar
                recreate();

            } else {

                //Restar vida
                vidas = vidas - 1;

                //Mostrar vidas
                switch (vidas) {
                    // A miss costs one life. Reaching 2 also prepares the full-screen ad, and
                    // reaching 0 changes no image here because the block below resets the lives to
                    // three.
                    case 1:
                        life.setImageResource(R.drawable.unalife);
                        break;
                    case 2:
                        life.setImageResource(R.drawable.doslife);
                        fullscreen = revmob.createFullscreen(this, revmobListener);
                        break;
                    case 3:
                        life.setImageResource(R.drawable.treslife);
                        break;
                }

                //Encontrar vida real
                String vide = String.valueOf(vidas);

                //Limpiar precio
                precio = "";
                text.setText(precio);
                // The reduced lives are saved with state 0, so leaving and coming back keeps the
                // lower count and the keypad stays in play.
                vidaText.setText(vide);//Muestra las vidas reales

                //Modificar base de datos
                MDB.modificarVALORES(i, vidas, max, null, 0, 0); //Modifica la base de datos a las vidas seleccionadas
                }


            //Ganar vidas
                if (vidas <= 0) {
                // Runs after either branch, so a miss that reaches zero becomes an immediate
                // reset. With 1 life left, a miss writes 0, then this block writes 3 lives with
                // state 2, which makes the next onCreate show an ad and set the state back to 0.
                Context context = getApplicationContext();
                CharSequence text = "\u00a1Ups! Prueba otra vez";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();

                //Comprobar revmob
                if (fullscreen != null) {
                    // Shows the ad prepared at two lives; if that miss happened in an earlier
                    // instance, for example before a rebuild, fullscreen is null and no ad is
                    // shown here.
                    fullscreen.show();
                }

                //Modificar base de datos
                vidas = 3;
                MDB.modificarVALORES(i, vidas, max, null, 2, 0); //Modifica la base de datos a las vidas seleccionadas
                life.setImageResource(R.drawable.treslife);
                vidaText.setText(String.valueOf(vidas));
                }
        } catch (NumberFormatException nfe) {
        }

    }
    //------------------------------------------------------------------------------------

    //ATRÁS FÍSICO---------------------------------------------------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key opens level2 just as atras does. The event still goes to the
        // superclass, and its result is returned instead of the event being consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, level2.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
