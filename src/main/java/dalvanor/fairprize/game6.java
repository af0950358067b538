/*
 * Runs one guess-the-price round for a single product. onCreate reads row 800 of MiBaseDatos for
 * the product image and for the id i of the product's own row. It then uses row i's state to pick
 * one of three cases: a won round (stored guess shown, keypad hidden), an interstitial owed from a
 * lost round, or normal play. It also shows the lives left. The digit, coma and borrar handlers
 * build the guess in precio and mirror it in text, and comprobar parses the guess, tests it
 * against row 800's range and writes the result, lives and win counters back to the database.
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

public class game6 extends AppCompatActivity {

    private RevMob revmob;
    ImageView life;
    TextView text;
    /**
     * The typed guess as a string, starting empty. The keypad handlers append to it, borrar trims
     * it, and it is reset to empty after a miss.
     */
    String precio= "";
    TextView vidaText;
    ImageView image;
    Button uno;
    Button dos;
    Button tres;
    Button cuatro;
    Button cinco;
    Button seis;
    Button siete;
    Button ocho;
    Button nueve;
    Button cero;
    Button coma;
    ImageButton borrar;
    ImageButton atras;
    ImageButton menu;
    ImageButton comprobar;
    /**
     * Passed to createFullscreen in comprobar; the interstitial it produces is kept in fullscreen
     * and shown only when lives run out.
     */
    RevMobAdsListener revmobListener = new RevMobAdsListener();
    private RevMobFullscreen fullscreen;

    @Override
    protected void attachBaseContext(Context newBase){
        // Wrapping the base context lets Calligraphy apply the default font set with
        // CalligraphyConfig.initDefault, which level1 sets up, to the views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game6_v2);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        revmob = RevMob.start(this);
        // Loads a banner into adView with a default AdRequest; this is independent of the RevMob
        // interstitials used elsewhere in the class.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        image = (ImageView) findViewById(R.id.imageView);
        text = (TextView) findViewById(R.id.textView);
        vidaText = (TextView) findViewById(R.id.vidaText);
        life = (ImageView) findViewById(R.id.life);
        coma = (Button) findViewById(R.id.coma);
        borrar = (ImageButton) findViewById(R.id.borrar);
        atras = (ImageButton) findViewById(R.id.atras);
        menu = (ImageButton) findViewById(R.id.menu);



        //ACTUALIZAR IMAGEN
        String imagen = MDB.recuperarVALORES(800).getIMAGEN();
        // The image name stored in row 800 is resolved to a drawable resource id by name, so a
        // name N looks up "@drawable/N"; a name with no matching drawable gives 0.
        String img = "@drawable/"+imagen;
        int imageResource = getResources().getIdentifier(img, null, getPackageName());
        image.setImageResource(imageResource);
        // Row 800's GAME field holds the id of this product's own row, which is used below and in
        // comprobar for lives, round state and the stored guess.
        int i = MDB.recuperarVALORES(800).getGAME();

        int juego = MDB.recuperarVALORES(i).getGAME();
        // Row i's GAME field is the round state. 1 means already guessed right, 2 means lives ran
        // out last time, and any other value falls through to normal play.
        switch (juego){
            case 1:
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

                // Hiding the keys stops further guesses on a won round; atras and menu stay
                // visible, so the player can still leave.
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
                double vidaJugada = MDB.recuperarVALORES(i).getMIN();
                int vidasJugada = (int)vidaJugada;
                String videJugada = String.valueOf(vidasJugada);
                vidaText.setText(videJugada);

                break;
            case 2:
                // Shows the interstitial owed from the last lost round, then resets row i to 3
                // lives and state 0 so it is not shown again on the next visit.
                revmob.showFullscreen(this);
                MDB.modificarVALORES(i, 3.0, 0.0,img, 0, 0.0);
                break;
        }


        // Read after the switch, so the case 2 reset to 3 lives is already reflected in the hearts
        // and the counter.
        double vida = MDB.recuperarVALORES(i).getMIN();
        int vidas = (int)vida;
        String vide = String.valueOf(vidas);

        //ACTUALIZAR VIDAS
        switch (vidas){
            // Values outside 1 to 3 match no case and leave the layout's own heart image.
            case 1:life.setImageResource(R.drawable.unalife);break;
            case 2:life.setImageResource(R.drawable.doslife);break;
            case 3:life.setImageResource(R.drawable.treslife);break;
        }
        vidaText.setText(vide);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.hide();
        }

    }

    /**
     * Each digit handler appends its digit to precio and redraws text, with no length limit;
     * pressing 1, 2, coma, 5 gives "12.5".
     */
    public void uno(View v){
        precio = precio + "1";
        text.setText(precio);
    }

    public void dos(View v){
        precio = precio + "2";
        text.setText(precio);
    }

    public void tres(View v){
        precio = precio + "3";
        text.setText(precio);
    }

    public void cuatro(View v){
        precio = precio + "4";
        text.setText(precio);
    }

    public void cinco(View v){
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
     * Drops the last character. For example, "12.5" becomes "12." with coma still blocked, and a
     * second press gives "12" and makes coma clickable again.
     */
    public void borrar(View v){
        try{
            // On an empty string substring(0, -1) throws, and the catch keeps precio empty. Once no
            // point is left, the decimal point is available again.
            precio = precio.substring(0, precio.length() - 1);
            text.setText(precio);
            coma.setClickable(!precio.contains("."));
        }
        catch (Exception e){
            precio = "";}
    }

    public void coma(View v){
        precio = precio + ".";
        text.setText(precio);
        // Only one decimal point is accepted until borrar deletes it or comprobar makes the button
        // clickable again.
        coma.setClickable(false);
    }

    /**
     * Leaves the round for level6 and finishes this activity, so back does not return here.
     */
    public void atras(View v){
        startActivity(new Intent(this, level6.class));
        finish();}

    public void menu(View v){
        startActivity(new Intent(this, menu.class));
        finish();}

    /**
     * Re-enabling coma first means the next guess may use a point even when this one is rejected
     * or fails to parse.
     */
    public void comprobar(View v){
        coma.setClickable(true);
        coma.setVisibility(View.VISIBLE);

        MiBaseDatos MDB = new MiBaseDatos(game6.this.getApplicationContext());
        // Same lookups as onCreate: i is the product's own row, min and max come from row 800, and
        // vidas are the lives stored in row i.
        int i = MDB.recuperarVALORES(800).getGAME();

        String comprobar = String.valueOf(text.getText());
        double min = MDB.recuperarVALORES(800).getMIN();
        double max = MDB.recuperarVALORES(800).getMAX();
        double vida = MDB.recuperarVALORES(i).getMIN();
        int vidas = (int)vida;
        // Prefixing "0" lets partial inputs parse. "" becomes "0" (0.0), ".5" becomes "0.5", "12."
        // becomes "012." (12.0), and "7" becomes "07" (7.0).
        String s = "0"+comprobar;

        try{

            double num = Double.parseDouble(s);
            Double numDouble = num;

            // Both bounds count as correct. With min 0.50 and max 1.20, guesses 0.5 and 1.2 win
            // and 1.21 loses.
            if ((numDouble >= min)&&(numDouble <= max)){
                //BASE DE DATOS
                MDB.modificarVALORES(i, vidas, max,null, 1, numDouble);
                // Rows 801 and 906 keep win counters in their GAME field; each correct guess adds
                // one to both and writes them back with the other fields fixed.
                int cont = MDB.recuperarVALORES(801).getGAME();
                cont++;
                int cont6 = MDB.recuperarVALORES(906).getGAME();
                cont6++;
                MDB.modificarVALORES(801, 0.0 , 0.0, "b",cont, 0.0);
                MDB.modificarVALORES(906, 0.0 , 0.0, "b",cont6, 0.0);
                // This local text hides the TextView field only inside this block.
                CharSequence text = "¡Has acertado!";
                Context context = game6.this.getApplicationContext();
                int duration = Toast.LENGTH_SHORT;
                Toast toast1 = Toast.makeText(context, text, duration);
                toast1.show();
                // recreate reruns onCreate, where state 1 now shows the stored guess and hides the
                // keypad.
                recreate();}

            else{
                // A miss costs one life, going 3, 2, 1, 0. At 2 the interstitial is prepared, and
                // 0 matches no case because the block below resets the hearts.
                vidas--;
                switch (vidas){
                    case 1:life.setImageResource(R.drawable.unalife);break;
                    case 2:life.setImageResource(R.drawable.doslife);
                        fullscreen = revmob.createFullscreen(this, revmobListener);

                        break;
                    case 3:life.setImageResource(R.drawable.treslife);break;

                }
                String vide = String.valueOf(vidas);
                // Clears the guess so the next one starts empty.
                precio = "";
                text.setText(precio);

                vidaText.setText(vide);


                //BASE DE DATOS
                MDB.modificarVALORES(i, vidas, max, null, 0, 0.0);}

            // Entered when a miss takes lives to 0, for example the third miss in a row from 3
            // lives.
            if (vidas <= 0){
                CharSequence text = "¡Ups! Prueba otra vez";
                Context context = game6.this.getApplicationContext();
                int duration = Toast.LENGTH_SHORT;
                Toast toast1 = Toast.makeText(context, text, duration);
                toast1.show();
                // the interstitial is only created once lives drop to 2 in this activity instance
                if (fullscreen != null) {
                    fullscreen.show();
                }
                // Restores 3 lives and stores state 2, so the next onCreate shows an interstitial
                // and then sets the state back to 0.
                vidas = 3;
                //BASE DE DATOS
                MDB.modificarVALORES(i, vidas, max, null, 2, 0.0);
                life.setImageResource(R.drawable.treslife);
                vidaText.setText(String.valueOf(vidas));
            }

        }
        catch (NumberFormatException ex){
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens level6 and finishes this activity before the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            startActivity(new Intent(this, level6.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
