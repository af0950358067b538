/*
 * Price-guessing screen: it reads the current round from the valores table, shows its image, lives
 * and hearts, and lets the player type a price with on-screen digit buttons. Row 800 holds the
 * round: its image, the id of the level row in its game column, and the accepted min and max
 * price. The level row, with id i, keeps the lives in min and a state in game; state 1 shows the
 * stored guess and hides the keypad. comprobar checks the typed price against the range and either
 * records a hit and recreates the activity, or takes a life, and after the last one resets to
 * three.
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

public class game1 extends AppCompatActivity {

    ImageView image,life;
    String precio ="";
    ImageButton atras,menu,comprobar;
    TextView text;
    Button uno,dos,tres,cuatro,cinco,seis,siete,ocho,nueve,cero,coma;
    ImageButton borrar;
    TextView vidaText;
    private RevMobFullscreen fullscreen;
    RevMobAdsListener revmobListener = new RevMobAdsListener() {};
    private RevMob revmob;

    /**
     * Wrapping the base context lets Calligraphy apply the font configured in FullscreenActivity
     * to the views inflated here.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Revmob
        this.revmob = RevMob.start(this);

        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each recuperarVALORES call opens, queries and closes the database again.
        MiBaseDatos MDB=new MiBaseDatos(getApplicationContext());

        image=(ImageView)findViewById(R.id.imageView);
        text=(TextView) findViewById(R.id.textView);
        vidaText=(TextView) findViewById(R.id.vidaText);
        life=(ImageView) findViewById(R.id.life);
        coma=(Button)findViewById(R.id.coma);
        borrar=(ImageButton)findViewById(R.id.borrar);
        atras=(ImageButton)findViewById(R.id.atras);
        menu=(ImageButton) findViewById(R.id.menu);

        // The stored name becomes a drawable resource id at run time; for example a name "car"
        // turns into "@drawable/car", looked up in this package, and an unknown name gives 0.
        String imagen=MDB.recuperarVALORES(800).getIMAGEN();
        String img="@drawable/" + imagen;
        int imageResource = getResources().getIdentifier(img, null, getPackageName());
        image.setImageResource(imageResource);

        // The lookup takes two steps: row 800's game column gives the level row id, and that row's
        // game column gives its state.
        int i=MDB.recuperarVALORES(800).getGAME();

        int juego=MDB.recuperarVALORES(i).getGAME();


        switch (juego) {
            // State 1 means the level is solved: the stored guess replaces the input text, for
            // example 12.5 shows as "12.5", and the whole keypad is hidden so no new guess can be
            // typed.
            case 1:
                double price=MDB.recuperarVALORES(i).getVALUE();//Precio real

                String precioreal=String.valueOf(price);
                text.setText(precioreal);


                uno=(Button)findViewById(R.id.uno);
                dos=(Button)findViewById(R.id.dos);
                tres=(Button)findViewById(R.id.tres);
                cuatro=(Button)findViewById(R.id.cuatro);
                cinco=(Button)findViewById(R.id.cinco);
                seis=(Button)findViewById(R.id.seis);
                siete=(Button)findViewById(R.id.siete);
                ocho=(Button)findViewById(R.id.ocho);
                nueve=(Button)findViewById(R.id.nueve);
                cero=(Button)findViewById(R.id.cero);
                coma=(Button)findViewById(R.id.coma);
                comprobar=(ImageButton)findViewById(R.id.comprobar);

                borrar = (ImageButton) findViewById(R.id.borrar);

                atras=(ImageButton)findViewById(R.id.atras);
                menu=(ImageButton) findViewById(R.id.menu);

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

                double vida=MDB.recuperarVALORES(i).getMIN();//VidaText

                // The cast drops any fraction of the lives stored as a double in min, for example
                // 2.0 becomes 2.
                int vidas= (int) vida;

                String vide=String.valueOf(vidas);

                vidaText.setText(vide);
                break;

        }

        double vida=MDB.recuperarVALORES(i).getMIN();//VidaText

        int vidas= (int) vida;

        String vide=String.valueOf(vidas);

        // Only 1, 2 or 3 lives change the heart image; any other count keeps the image the layout
        // set.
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


        vidaText.setText(vide);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }


    }
    /**
     * Each digit handler appends one character to precio and shows precio in the text view, so
     * typing "1" then "2" shows "12".
     */
    public void uno(View v) {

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
    public void seis(View v){

        precio = precio + "6";
        text.setText(precio);
    }

    public void siete(View v){

        precio = precio + "7";
        text.setText(precio);
    }

    public void ocho(View v){

        precio = precio + "8";
        text.setText(precio);
    }

    public void nueve(View v){

        precio = precio + "9";
        text.setText(precio);
    }

    public void cero(View v){

        precio = precio + "0";
        text.setText(precio);
    }

    /**
     * Removes the last character; on an empty precio substring throws and the catch keeps the
     * empty text. The point is re-enabled only when none is left, so "12." becomes "12" and coma
     * is clickable again.
     */
    public void borrar(View v){
        try {
            precio = precio.substring(0, precio.length() - 1);
            text.setText(precio);
            coma.setClickable(!precio.contains("."));
        }
        catch (Exception e){

            precio=""+precio;
            text.setText(precio);

        }
    }

    public void coma(View v){

        precio=precio+".";

        text.setText(precio);

        // Disables the point after one press. borrar enables it again once the point is deleted,
        // and comprobar enables it too.
        coma.setClickable(false);

    }

    /**
     * Returns to level1 and finishes this screen, so it leaves the back stack.
     */
    public void atras(View v){
        startActivity(new Intent(this, level1.class));

        finish();
    }
    /**
     * Opens menu and finishes this screen.
     */
    public void menu(View v){
        startActivity(new Intent(this, menu.class));

        finish();
    }
    /**
     * The guess is read from the text view, not precio, and row 800 and the level row are reloaded
     * on every check.
     */
    public void comprobar(View v){
        coma.setClickable(true);
        coma.setVisibility(View.VISIBLE);


        MiBaseDatos MDB=new MiBaseDatos(getApplicationContext());

        int i=MDB.recuperarVALORES(800).getGAME();

        String comprobar=String.valueOf(text.getText());//Precio que Pone el usuario en el text.

        double min=MDB.recuperarVALORES(800).getMIN();//Precio Minimo

        double max=MDB.recuperarVALORES(800).getMAX();//Precio Maximo

        double vida=MDB.recuperarVALORES(i).getMIN();

        int vidas= (int) vida;//Vidas del juego

        // Prefixing "0" lets a leading point parse, so ".5" becomes "0.5"; an empty input becomes
        // "0", and "12" becomes "012", which parses as 12.
        String s = "0" + comprobar;

        try {
            double numDouble = Double.parseDouble(s);
            // Both bounds are inclusive: with min 10 and max 20, both 10 and 20 are accepted.
            if (numDouble >= min && numDouble <= max) {
                // Marks the level solved with the lives left, state 1 and the guess as value.
                MDB.modificarVALORES(i, vidas, max, null, 1, numDouble);

                // Row 801's game column counts all correct guesses, and row 901's those of level 1.
                // Each goes up by one.
                int cont = MDB.recuperarVALORES(801).getGAME();
                int cont1 = MDB.recuperarVALORES(901).getGAME();

                cont++;

                // The other columns of the counter rows are overwritten with zeros and "b" on
                // every hit.
                MDB.modificarVALORES(801, 0.0, 0.0, "b", cont, 0.0);

                MDB.modificarVALORES(901, 0.0, 0.0, "b", cont1 + 1, 0.0);


                Context context = getApplicationContext();

                Toast toast = Toast.makeText(context, "¡Has acertado!", Toast.LENGTH_SHORT);

                toast.show();

                // recreate runs onCreate again, which now finds state 1 and shows the stored guess
                // with the keypad hidden.
                recreate();

            }
            else {
                // A miss costs one life; going from 3 to 2 also builds the RevMob fullscreen ad in
                // the case below.
                --vidas;

                switch (vidas) {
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
                String vide=String.valueOf(vidas);
                precio ="";
                text.setText(precio);
                vidaText.setText(vide);

                // Stores the new life count in min and state 0, sets value to 0 and writes null
                // into image.
                MDB.modificarVALORES(i, vidas, max,null, 0, 0);
            }

            // With 1 life left, a miss brings vidas to 0, and this block resets the level to 3
            // lives with state 2.
            if (vidas <= 0) {

                Context context = getApplicationContext();
                Toast toast = Toast.makeText(context, "¡Ups! Prueba otra vez", Toast.LENGTH_SHORT);

                toast.show();

                // the ad is only created when dropping to two lives in this session
                if (fullscreen != null)
                    fullscreen.show();

                vidas = 3;
                MDB.modificarVALORES(i, vidas, max, null, 2, 0);

                life.setImageResource(R.drawable.treslife);
                vidaText.setText(String.valueOf(vidas));

            }
        }
        catch (Exception e){

            // A parse or database failure reopens level1 and finishes this screen.
            startActivity(new Intent(this, level1.class));
            finish();

        }

        }


    //Detectar botones del movil
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens level1 and finishes this screen before super handles the key.
        if(keyCode == KeyEvent.KEYCODE_BACK)

          {
              startActivity(new Intent(this, level1.class));

              finish();
          }
        return super.onKeyDown(keyCode, event);
    }
}
