/*
 * Plays one price-guessing round for the item chosen in database record 800. Digit and decimal
 * buttons build a price string, and comprobar tests it against record 800's inclusive MIN to MAX
 * range. The item's own record, whose id is record 800's GAME value, keeps its state in GAME (1
 * guessed, 2 just lost, 0 in play), its lives in MIN and the accepted guess in VALUE. onCreate
 * draws the screen from that record, and comprobar updates it: a hit saves state 1 and rebuilds
 * the activity, a miss costs a life, and running out resets the lives to three with state 2. Ads
 * come from an AdMob banner and a RevMob full-screen ad.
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

public class game3 extends AppCompatActivity{

    /**
     * The typed entry, built by the keypad handlers, trimmed by borrar and emptied by a miss; each
     * new instance from recreate() starts with it empty.
     */
    String precio = "";
    /**
     * The digit buttons are looked up only when the item is already guessed, in order to hide
     * them; in other states these fields stay null.
     */
    Button uno, dos, tres, cuatro, cinco, seis, siete, ocho, nueve, cero, coma;
    ImageButton comprobar, borrar, atras, menu;
    TextView text, vidaText;
    ImageView image, life;

    /**
     * Created only when a miss leaves two lives, and shown later only by the same instance.
     */
    private RevMobFullscreen fullscreen;
    private RevMob revmob;
    RevMobAdsListener revmobListener = new RevMobAdsListener();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context before the activity uses it, so its font handling reaches
        // every inflated view.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game4_v2);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //RevMob
        revmob = RevMob.start(this);

        //AdMob
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new banner request is made on each creation, so also after every recreate().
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

        //Encontrar id de imagen
        String imagen = MDB.recuperarVALORES(800).getIMAGEN();
        String img = "@drawable/" + imagen;
        // getIdentifier looks up the drawable by its "@drawable/name" form in this app's package;
        // img is reused when a lost item is reset.
        final int imageResource = getResources().getIdentifier(img, null, getPackageName());
        image.setImageResource(imageResource);

        //Encontrar el producto actual
        int i = MDB.recuperarVALORES(800).getGAME();
        //Encontrar online o offline
        int juego = MDB.recuperarVALORES(i).getGAME();
        // State 1 shows the saved price and hides the keypad. State 2 shows an ad and writes three
        // lives with state 0. Other states leave the keypad usable.
        switch (juego) {
            case 1: //Ya acertado: mostrar el precio y ocultar el teclado

                // String.valueOf formats the saved double, so a stored 7 appears as 7.0.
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

                // With the keypad and the check button invisible, only navigation remains, so a
                // guessed item cannot be checked again through the buttons.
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
                // The ad comes before the reset, and the reset stores state 0, so this branch does
                // not repeat on the next creation unless another round is lost.
                revmob.showFullscreen(this);
                MDB.modificarVALORES(i, 3, 0, img, 0, 0);//Modificar la base de datos a 3 vidas y cambiar el estado de offline a 0
                break;
        }

        //Encontrar vida real
        double vida = MDB.recuperarVALORES(i).getMIN();
        // Lives are read again after the switch so that a case 2 reset is reflected; the int cast
        // truncates the stored double.
        int vidas = (int) vida;
        String vide = String.valueOf(vidas);
        //Enseñar vida según MIN
        switch (vidas) {
            // Counts outside 1 to 3 leave the life image as the layout defines it.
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
        // Digits are appended as characters, so leading zeros stay in the text and the entry has
        // no length cap.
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
            // For an empty entry the end index is -1, so substring throws, and the catch keeps
            // precio empty without touching the display.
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
        // At most one dot per entry until the dot is deleted or a check runs.
        coma.setClickable(false);
    }
    //---------------------------------------------------------------------------

    //MINIBOTONES-----------------------------------------------------------------
    public void atras(View v) {
        // Opens level3 and finishes this activity, so back does not return to it.
        startActivity(new Intent(this, level3.class));
        finish();
    }

    public void menu(View v) {
        startActivity(new Intent(this, menu.class));
        finish();
    }

    public void comprobar(View v) {
        // Re-enabling the decimal key first covers every outcome, including input that fails to
        // parse.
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
        // The range bounds are read from record 800, while the lives come from the item record i.
        double max = MDB.recuperarVALORES(800).getMAX();
        //Encontrar vida real
        double vida = MDB.recuperarVALORES(i).getMIN();
        int vidas = (int) vida;

        // The leading zero makes "" parse as 0 and ".25" as 0.25, while "3" becomes "03", which is
        // still 3.
        String s = "0" + comprobar;

        try {

            // A NumberFormatException here skips both branches, and the empty catch means no life
            // is lost and nothing is saved.
            double numDouble = Double.parseDouble(s);

            // Both ends count as hits. With min 4.5 and max 5, input 5 gives "05", which parses to
            // 5.0 and is a hit; 5.5 is a miss.
            if (numDouble>=min && numDouble <= max) {
                //Guardar como acertado
                MDB.modificarVALORES(i, vidas, max, null, 1, numDouble);
                //Sumar acierto
                int cont = MDB.recuperarVALORES(801).getGAME();
                cont = cont + 1;
                // The counter in record 903's GAME field goes up by one together with record
                // 801's; both are written with fixed values in their other fields.
                int cont3 = MDB.recuperarVALORES(903).getGAME();
                cont3 = cont3 + 1;
                MDB.modificarVALORES(801, 0, 0, "b", cont, 0);
                MDB.modificarVALORES(903, 0, 0, "b", cont3, 0);


                // After the toast, recreate() rebuilds the screen, and onCreate then finds state 1
                // and hides the keypad.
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
                    // The image follows the decremented count. Dropping to 2 also prepares the ad,
                    // and 0 is left to the reset block below.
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
                // The reduced lives are stored with state 0, so leaving and returning keeps them.
                vidaText.setText(vide);//Muestra las vidas reales

                //Modificar base de datos
                MDB.modificarVALORES(i, vidas, max, null, 0, 0); //Modifica la base de datos a las vidas seleccionadas
            }

            //Ganar vidas
            if (vidas <= 0) {
                // Checked after both branches. With 1 life left, a miss stores 0, and this block
                // then stores 3 lives with state 2, so the next onCreate shows an ad and sets the
                // state back to 0.
                Context context = getApplicationContext();
                CharSequence text = "\u00a1Ups! Prueba otra vez";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();

                //Comprobar revmob
                if (fullscreen != null) {
                    // The ad exists only if this same instance saw a miss that left two lives;
                    // otherwise nothing is shown.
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

        // Hardware back behaves like atras and goes to level3, but the event is still handed to
        // the superclass rather than consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, level3.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
