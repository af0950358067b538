/*
 * Shows a full-screen portrait list of twenty entries, each an image paired with a value read from
 * the app's local database and followed by " €". onCreate first writes row 800 and rows 61 to 80
 * through MiBaseDatos, then reads rows 61 to 80 back to build the list labels. A tap on a row
 * writes that row's pair of numbers, its text code and its row id into row 800, writes the tapped
 * row again, then opens game4 and closes this screen. The back key and the atras handler both open
 * menu and close this screen.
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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Holds no state across calls beyond the list view; each database access builds its own
 * MiBaseDatos from the application context.
 */
public class level4 extends AppCompatActivity {

    ListView listView;
    ImageButton atras;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated later in setContentView
        // use the font path set in onCreate; the wrapper has to be in place before any layout is
        // inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView, so the layout is laid out full screen
        // from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The application context is passed rather than the activity, so the helper does not hold
        // on to this screen.
        MiBaseDatos MDB = new MiBaseDatos(this.getApplicationContext());
        // Row 800 is written before the list is built; the click handler later overwrites it
        // through modificarVALORES.
        MDB.insertarVALORES(800,0,0,"a",0,0);

        //Pongo la fuente por defecto llamada Heavitas por todo el juego
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // The font config is set just above so it is ready when this layout is inflated.
        setContentView(R.layout.activity_level4);

        // Rows 61 to 80 each get 3 as their second argument and a text code; these ids are the
        // ones read back below and the ones the click cases pass on.
        MDB.insertarVALORES(61,3,0,"a",0,0);
        MDB.insertarVALORES(62,3,0,"b",0,0);
        MDB.insertarVALORES(63,3,0,"c",0,0);
        MDB.insertarVALORES(64,3,0,"d",0,0);
        MDB.insertarVALORES(65,3,0,"e",0,0);
        MDB.insertarVALORES(66,3,0,"f",0,0);
        MDB.insertarVALORES(67,3,0,"g",0,0);
        MDB.insertarVALORES(68,3,0,"h",0,0);
        MDB.insertarVALORES(69,3,0,"i",0,0);
        MDB.insertarVALORES(70,3,0,"j",0,0);
        MDB.insertarVALORES(71,3,0,"k",0,0);
        MDB.insertarVALORES(72,3,0,"l",0,0);
        MDB.insertarVALORES(73,3,0,"m",0,0);
        MDB.insertarVALORES(74,3,0,"n",0,0);
        MDB.insertarVALORES(75,3,0,"donsimon",0,0);
        MDB.insertarVALORES(76,3,0,"p",0,0);
        MDB.insertarVALORES(77,3,0,"q",0,0);
        MDB.insertarVALORES(78,3,0,"r",0,0);
        MDB.insertarVALORES(79,3,0,"s",0,0);
        MDB.insertarVALORES(80,3,0,"t",0,0);

        // Array order defines list position: entry p shows drawable level2 plus the p-th letter
        // and the value of row 61 + p, so position 0 shows row 61 and position 19 shows row 80;
        // the switch in registrarEventos relies on this same order.
        Randoom [] randoom_datos = new Randoom[]{
                new Randoom(R.drawable.level2a,MDB.recuperarVALORES(61).getVALUE()+" €"),
                new Randoom(R.drawable.level2b,MDB.recuperarVALORES(62).getVALUE()+" €"),
                new Randoom(R.drawable.level2c,MDB.recuperarVALORES(63).getVALUE()+" €"),
                new Randoom(R.drawable.level2d,MDB.recuperarVALORES(64).getVALUE()+" €"),
                new Randoom(R.drawable.level2e,MDB.recuperarVALORES(65).getVALUE()+" €"),
                new Randoom(R.drawable.level2f,MDB.recuperarVALORES(66).getVALUE()+" €"),
                new Randoom(R.drawable.level2g,MDB.recuperarVALORES(67).getVALUE()+" €"),
                new Randoom(R.drawable.level2h,MDB.recuperarVALORES(68).getVALUE()+" €"),
                new Randoom(R.drawable.level2i,MDB.recuperarVALORES(69).getVALUE()+" €"),
                new Randoom(R.drawable.level2j,MDB.recuperarVALORES(70).getVALUE()+" €"),
                new Randoom(R.drawable.level2k,MDB.recuperarVALORES(71).getVALUE()+" €"),
                new Randoom(R.drawable.level2l,MDB.recuperarVALORES(72).getVALUE()+" €"),
                new Randoom(R.drawable.level2m,MDB.recuperarVALORES(73).getVALUE()+" €"),
                new Randoom(R.drawable.level2n,MDB.recuperarVALORES(74).getVALUE()+" €"),
                new Randoom(R.drawable.level2o,MDB.recuperarVALORES(75).getVALUE()+" €"),
                new Randoom(R.drawable.level2p,MDB.recuperarVALORES(76).getVALUE()+" €"),
                new Randoom(R.drawable.level2q,MDB.recuperarVALORES(77).getVALUE()+" €"),
                new Randoom(R.drawable.level2r,MDB.recuperarVALORES(78).getVALUE()+" €"),
                new Randoom(R.drawable.level2s,MDB.recuperarVALORES(79).getVALUE()+" €"),
                new Randoom(R.drawable.level2t,MDB.recuperarVALORES(80).getVALUE()+" €")
        };

        // The adapter gets the row layout and the array; each list row is built from one Randoom
        // entry.
        RandoomAdapter adapter = new RandoomAdapter(this,R.layout.listview_item_row,randoom_datos);
        listView = (ListView) findViewById(R.id.miLista);

        //asignar el adaptador al ListView
        listView.setAdapter(adapter);

        // getSupportActionBar can return null when the theme has no action bar, hence the check
        // before hiding it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Called last because it looks up the list by id, which only exists once setContentView
        // has run.
        registrarEventos();
    }
    /**
     * Fetches the same ListView again by id and attaches the tap handler that drives the move to
     * game4.
     */
    private void registrarEventos(){

        //Declaramos nuestro objeto ListView y le asignamos el identificador
        //que hemos declarado en el archivo layout
        ListView lista1=(ListView)findViewById(R.id.miLista);
        //Le asignamos un objeto OnItemClickListener o dicho de otro modo
        //Capturamos el evento de pulsar sobre un elemento de la lista
        lista1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //Sobreescribimos el método onItemClick
            public void onItemClick(AdapterView<?> parentView, View childView, int position, long id)
            {
                // A fresh helper is created on each tap with the application context, since the
                // anonymous listener has no access to the one made in onCreate.
                MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
                parentView.getItemAtPosition(position).toString();

                // Position selects the case; every case follows one pattern, passing 800, two
                // numbers, a text code, row id 61 + position and 0 to modificarVALORES, then
                // rewriting that row id with the same code. A position outside 0 to 19 matches no
                // case and nothing happens, but the list holds exactly twenty entries.
                switch(position){
                    case 0:
                        // The fifth argument is the tapped row's id, and the string matches the
                        // one in the insert on the next line, which changes nothing, as onCreate
                        // has already written that row. Both calls finish before game4 is started.
                        MDB.modificarVALORES(800,18.9,28.9,"aai",61,0);
                        MDB.insertarVALORES(61,3,0,"aai",0,0);
                        // game4 is started before finish(), so the new screen is queued before
                        // this one is closed; all case blocks end this way.
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 1:
                        // Position 1 maps to row 62 and passes 9.9 and 19.9; in each case the
                        // second number is larger than the first.
                        MDB.modificarVALORES(800,9.9,19.9,"aaj",62,0);
                        MDB.insertarVALORES(62,3,0,"aaj",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 2:
                        MDB.modificarVALORES(800,29.9,39.9,"aak",63,0);
                        MDB.insertarVALORES(63,3,0,"aak",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 3:
                        MDB.modificarVALORES(800,34.9,44.9,"aal",64,0);
                        MDB.insertarVALORES(64,3,0,"aal",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 4:
                        MDB.modificarVALORES(800,13.9,23.9,"aam",65,0);
                        MDB.insertarVALORES(65,3,0,"aam",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 5:
                        MDB.modificarVALORES(800,10.9,20.9,"aan",66,0);
                        MDB.insertarVALORES(66,3,0,"aan",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 6:
                        MDB.modificarVALORES(800,14.9,24.9,"aao",67,0);
                        MDB.insertarVALORES(67,3,0,"aao",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 7:
                        MDB.modificarVALORES(800,8.9,18.9,"aap",68,0);
                        MDB.insertarVALORES(68,3,0,"aap",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 8:
                        MDB.modificarVALORES(800,5.9,12.9,"aaq",69,0);
                        MDB.insertarVALORES(69,3,0,"aaq",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 9:
                        MDB.modificarVALORES(800,24.9,34.9,"aar",70,0);
                        MDB.insertarVALORES(70,3,0,"aar",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 10:
                        // Position 10 passes a narrower pair, 1.5 and 4.5, a gap of 3 where most
                        // cases above have a gap of 10.
                        MDB.modificarVALORES(800,1.5,4.5,"aas",71,0);
                        MDB.insertarVALORES(71,3,0,"aas",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                    case 11:
                        // Position 11 passes whole numbers 50 and 60, the largest pair in the
                        // switch.
                        MDB.modificarVALORES(800,50,60,"aat",72,0);
                        MDB.insertarVALORES(72,3,0,"aat",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 12:
                        MDB.modificarVALORES(800,38,48,"aau",73,0);
                        MDB.insertarVALORES(73,3,0,"aau",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 13:
                        MDB.modificarVALORES(800,29.4,39.4,"aav",74,0);
                        MDB.insertarVALORES(74,3,0,"aav",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 14:
                        MDB.modificarVALORES(800,22.9,32.9,"aaw",75,0);
                        MDB.insertarVALORES(75,3,0,"aaw",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 15:
                        MDB.modificarVALORES(800,20.9,30.9,"aax",76,0);
                        MDB.insertarVALORES(76,3,0,"aax",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 16:
                        MDB.modificarVALORES(800,17.5,27.5,"aay",77,0);
                        MDB.insertarVALORES(77,3,0,"aay",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 17:
                        MDB.modificarVALORES(800,16.9,26.9,"aaz",78,0);
                        MDB.insertarVALORES(78,3,0,"aaz",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 18:
                        MDB.modificarVALORES(800,14.9,24.9,"aba",79,0);
                        MDB.insertarVALORES(79,3,0,"aba",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;

                    case 19:
                        // Position 19 is the last entry and maps to row 80, the last id written in
                        // onCreate; adding a list entry means adding a row write, an array entry
                        // and a case here in matching order.
                        MDB.modificarVALORES(800,3.9,6.9,"abb",80,0);
                        MDB.insertarVALORES(80,3,0,"abb",0,0);
                        startActivity(new Intent(level4.this, game4.class));
                        finish();
                        break;
                }
            }
        });
    }
    /**
     * Takes a View so it can serve as a click handler; it opens menu and closes this screen, just
     * as the back key does.
     */
    public void atras(View view) {
        startActivity(new Intent(this, menu.class));
        finish();
    }
    /**
     * The back key opens menu and finishes this activity; every key, back included, is still
     * passed on to super.onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, menu.class));
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }
}
