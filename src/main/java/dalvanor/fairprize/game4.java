/*
 * Runs one price-guessing round. The shared record 800 in MiBaseDatos names the current item's
 * image, that item's record number and the accepted min–max range. The item's own record holds the
 * life count (read with getMIN), a status code (getGAME) and the stored answer (getVALUE).
 * onCreate draws the screen from that state, and the keypad handlers build the typed price in
 * precio. comprobar checks the price and writes the outcome back; on a hit it calls recreate so
 * onCreate redraws the solved item. Status 1 hides the keypad, while status 2, written when lives
 * run out, makes the next onCreate show an interstitial and reset the record.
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

public class game4 extends AppCompatActivity{
    private RevMob revmob;
    private RevMobFullscreen fullscreen;
    Button dos,tres,cuatro,cinco,seis,siete,ocho,nueve,cero,coma,uno;
    ImageButton comprobar,menu,borrar,atras;
    TextView text,vidaText;
    /**
     * Digits and point typed so far. It starts empty and is not filled from the stored answer, so
     * in the solved view the text shown and precio differ.
     */
    String precio="";
    ImageView image,life;
    /**
     * Passed to createFullscreen when the interstitial for a later loss is prepared.
     */
    RevMobAdsListener revmobListener = new RevMobAdsListener();
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font settings to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game2_v2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Inicializar REVMOB
        revmob = RevMob.start(this);

        // The banner needs the layout already set, since findViewById returns null before
        // setContentView.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());

        image=(ImageView)findViewById(R.id.imageView);
        text=(TextView)findViewById(R.id.textView);
        vidaText=(TextView)findViewById(R.id.vidaText);
        life=(ImageView)findViewById(R.id.life);

        coma=(Button)findViewById(R.id.coma);
        borrar=(ImageButton)findViewById(R.id.borrar);
        atras=(ImageButton)findViewById(R.id.atras);
        menu=(ImageButton)findViewById(R.id.menu);


        // The item image is stored by name. getIdentifier resolves "@drawable/name" with a null
        // type because the type is part of the string, and it yields 0 when no drawable has that
        // name.
        String imagen = MDB.recuperarVALORES(800).getIMAGEN();
        String img = "@drawable/" + imagen;
        int imageResource = getResources().getIdentifier(img, null, getPackageName());
        image.setImageResource(imageResource);


        // Record 800's GAME field holds the number of the current item's record, e.g. 12, and that
        // record's own GAME field is the status switched on below.
        int i = MDB.recuperarVALORES(800).getGAME();
        int juego = MDB.recuperarVALORES(i).getGAME();
        switch (juego){
            // Solved item: the stored answer is shown, and the whole keypad plus the check button
            // become invisible, so only back and menu stay usable. The local precio here shadows
            // the field, which stays empty.
            case 1:
                double precio = MDB.recuperarVALORES(i).getVALUE();
                String precioreal = String.valueOf(precio);
                text.setText(precioreal);
                //Relacionar pantallas con botones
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
                borrar=(ImageButton)findViewById(R.id.borrar);
                atras=(ImageButton)findViewById(R.id.atras);
                menu=(ImageButton)findViewById(R.id.menu);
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

                double vida = MDB.recuperarVALORES(i).getMIN();
                int vidas = (int) vida;
                String vide = String.valueOf(vidas);
                vidaText.setText(vide);
                break;
            // Status 2 is written by comprobar when lives reach zero. Here an interstitial is
            // shown, and the record is rewritten with 3 lives, status 0 and the image path, so the
            // item is playable again.
            case 2:
                revmob.showFullscreen(this);
                MDB.modificarVALORES(i,3,0,img,0,0);
                break;
            default:
        }

        // The lives are read again after the switch so a reset done in case 2 shows up. Only 1, 2
        // or 3 lives change the heart image; any other count keeps the layout's default.
        double vida = MDB.recuperarVALORES(i).getMIN();
        int vidas = (int) vida;
        String vide = String.valueOf(vidas);
        switch (vidas)
        {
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
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }
    /**
     * Each digit handler appends its digit and redisplays the whole entry. The public (View)
     * signature is the form Android needs for handlers named by a layout's onClick attribute.
     */
    public void uno(View v){
        precio=precio + "1";
        text.setText(precio);
    }
    public void dos(View v){
        precio=precio + "2";
        text.setText(precio);
    }
    public void tres(View v){
        precio=precio + "3";
        text.setText(precio);
    }
    public void cuatro(View v){
        precio=precio + "4";
        text.setText(precio);
    }
    public void cinco(View v){
        precio=precio + "5";
        text.setText(precio);
    }
    public void seis(View v){
        precio=precio + "6";
        text.setText(precio);
    }
    public void siete(View v){
        precio=precio + "7";
        text.setText(precio);
    }
    public void ocho(View v){
        precio=precio + "8";
        text.setText(precio);
    }
    public void nueve(View v){
        precio=precio + "9";
        text.setText(precio);
    }
    public void cero(View v){
        precio=precio + "0";
        text.setText(precio);
    }

    /**
     * Removes the last character. On an empty entry, substring(0, -1) throws
     * StringIndexOutOfBoundsException, which is caught below, leaving precio empty and the display
     * as it was. After a deletion the point button is enabled again only if no point remains.
     */
    public void borrar(View v){
        try {
            precio = precio.substring(0, precio.length()-1);
            text.setText(precio);
            coma.setClickable(!precio.contains("."));
        }
        catch (Exception e)
        {
            precio="";
        }
    }
    public void coma(View v){
        precio=precio + ".";
        text.setText(precio);
        // Disabling the button after one point keeps a second point out of the entry until
        // deleting that point enables it again.
        coma.setClickable(false);
    }
    /**
     * Goes back to the level4 screen and finishes this activity so it is not left on the back
     * stack; menu does the same with the menu screen.
     */
    public void atras(View v){
        Intent intent = new Intent(this, level4.class);
        startActivity(intent);
        finish();
    }
    public void menu(View v){
        Intent intent = new Intent(this, menu.class);
        startActivity(intent);
        finish();
    }
    /**
     * Checks the displayed entry against record 800's inclusive range. A hit stores status 1 with
     * the guess, bumps the win counters and rebuilds the screen. A miss costs one life and clears
     * the entry, and reaching zero lives shows the prepared interstitial, restores 3 lives and
     * stores status 2.
     */
    public void comprobar(View v) {
        // The point button is re-enabled first so that the next entry, after any outcome, can take
        // a point again.
        coma.setClickable(true);
        coma.setVisibility(View.VISIBLE);
        MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        int i = MDB.recuperarVALORES(800).getGAME();

        String comprobar =String.valueOf(text.getText());

        double min = MDB.recuperarVALORES(800).getMIN();
        double max = MDB.recuperarVALORES(800).getMAX();

        double vida = MDB.recuperarVALORES(i).getMIN();
        int vidas = (int) vida;
        String vide;
        // The leading zero lets an entry such as ".5" parse as 0.5, and it turns an empty entry
        // into 0, which is then judged like any other guess. For example, "12.5" becomes "012.5",
        // which is 12.5.
        String num = "0"+comprobar;
        try
        {
            double num_double = Double.parseDouble(num);
            // Both ends are inclusive: with min 10 and max 20, a guess of 10 or 20 wins and 20.01
            // loses.
            if (num_double>=min&&num_double<=max)
            {
                MDB.modificarVALORES(i,vidas,max,null,1,num_double);
                //se pasa de nivel
                int cont = MDB.recuperarVALORES(801).getGAME();//numero de veces que ha ganado
                // The counters live in the GAME field of records 801 (all wins) and 904 (wins on
                // this level). Each is read, incremented and written back with the other fields
                // zeroed and image "b".
                int cont4 = MDB.recuperarVALORES(904).getGAME();//numero de veces que ha ganado en este nivel
                cont++;
                cont4++;
                MDB.modificarVALORES(801,0,0,"b",cont,0);
                MDB.modificarVALORES(904,0,0,"b",cont4,0);
                Context context = getApplicationContext();
                CharSequence text = "¡Has acertado!";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context,text, duration);
                toast.show();
                // recreate runs onCreate again, which now finds status 1 and shows the solved
                // view.
                recreate();
            }else
            {
                // Worked case: 3 lives, a miss gives 2 (two-heart image, interstitial prepared),
                // another gives 1, and a third gives 0, which the zero-lives block below handles.
                vidas--;
                switch (vidas)
                {
                    case 1:
                        life.setImageResource(R.drawable.unalife);
                        break;
                    case 2:
                        life.setImageResource(R.drawable.doslife);
                        // The interstitial is created at two lives so it can load before being
                        // shown on the last loss. It exists only if this activity instance passed
                        // through two lives.
                        fullscreen = revmob.createFullscreen(this, revmobListener);
                        break;
                    case 3:
                        life.setImageResource(R.drawable.treslife);
                        break;
                }
                vide = String.valueOf(vidas);
                precio="";
                text.setText(precio);
                vidaText.setText(vide);

                // Stores the reduced life count with status 0 and value 0, so reopening the item
                // resumes with the same lives.
                MDB.modificarVALORES(i,vidas,max,null,0,0);
            }
            // Checked after both branches; on a hit, vidas still holds the count read from the
            // record.
            if (vidas<=0)
            {
                Context context = getApplicationContext();
                CharSequence text = "¡Ups! Prueba otra vez";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context,text, duration);
                toast.show();
                if (fullscreen != null) {
                    fullscreen.show();
                }
                // Lives go back to 3 in the record and on screen. Status 2 makes the next onCreate
                // show another interstitial and reset the record again.
                vidas=3;
                MDB.modificarVALORES(i,vidas,max,null,2,0);
                life.setImageResource(R.drawable.treslife);
                vidaText.setText(String.valueOf(vidas));

            }

        }catch( NumberFormatException e)
        {
            //entrada no valida: se ignora
        }
    }
    /**
     * The back key opens the level4 screen and closes this one, instead of only popping the back
     * stack; the event is still handed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, level4.class);
            startActivity(intent);
            finish();
        }

        return super.onKeyDown(keycode, event);
    }
}
