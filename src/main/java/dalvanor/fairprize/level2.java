/*
 * Shows a full-screen, portrait list of twenty entries, each an image with a stored value followed
 * by a euro sign. On every creation it inserts twenty rows with ids 21 to 40 into the app
 * database, then reads each row back to build the list labels. A tap on list position i updates
 * the row with id i + 21 through a fresh database helper, opens game2 and closes this screen. The
 * on-screen back action and the system back key both open menu and close this screen.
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

public class level2 extends AppCompatActivity {

    /**
     * Set in onCreate to the same miLista view that registrarEventos looks up again by id.
     */
    ListView listView;
    ImageButton atras;

    /**
     * Wraps the base context with Calligraphy so that views inflated later can take the font paths
     * it configures.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { //metodo onCreate que inicia el listview de personajes, base de datos y actualiza datos
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is built without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The application context is used rather than the activity, so the helper does not hold on
        // to this screen.
        MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());

        //Seleccion de fuente del texto
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setContentView(R.layout.activity_level2);



        // These inserts run on every onCreate with the same ids, so what a repeat call does to an
        // existing row is decided inside MiBaseDatos. Ids run from 21 to 40 in list order, and the
        // click handler depends on that order.
        MDB.insertarVALORES(21, 3,0,"u", 0, 0);
        MDB.insertarVALORES(22, 3,0,"mar", 0, 0);
        MDB.insertarVALORES(23, 3,0,"w", 0, 0);
        MDB.insertarVALORES(24, 3,0,"x", 0, 0);
        MDB.insertarVALORES(25, 3,0,"y", 0, 0);
        MDB.insertarVALORES(26, 3,0,"z", 0, 0);
        MDB.insertarVALORES(27, 3,0,"aa", 0, 0);
        MDB.insertarVALORES(28, 3,0,"ab", 0, 0);
        MDB.insertarVALORES(29, 3,0,"ac", 0, 0);
        MDB.insertarVALORES(30, 3,0,"ad", 0, 0);
        MDB.insertarVALORES(31, 3,0,"ae", 0, 0);
        MDB.insertarVALORES(32, 3,0,"af", 0, 0);
        MDB.insertarVALORES(33, 3,0,"ag", 0, 0);
        MDB.insertarVALORES(34, 3,0,"ah", 0, 0);
        MDB.insertarVALORES(35, 3,0,"ai", 0, 0);
        MDB.insertarVALORES(36, 3,0,"aj", 0, 0);
        MDB.insertarVALORES(37, 3,0,"ak", 0, 0);
        MDB.insertarVALORES(38, 3,0,"al", 0, 0);
        MDB.insertarVALORES(39, 3,0,"am", 0, 0);
        MDB.insertarVALORES(40, 3,0,"an", 0, 0);

        // Position k in this array reads row id 21 + k and shows drawable level5a to level5t in
        // the same order. For example, position 0 shows level5a with row 21's value, and position
        // 19 shows level5t with row 40's value. Reordering these entries without changing the
        // switch in registrarEventos would make a tap update a different row from the one shown.
        Randoom[] randoom_datos = new Randoom[]{ //Creación clase personajes para cada personaje
                new Randoom(R.drawable.level5a, MDB.recuperarVALORES(21).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5b, MDB.recuperarVALORES(22).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5c, MDB.recuperarVALORES(23).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5d, MDB.recuperarVALORES(24).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5e, MDB.recuperarVALORES(25).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5f, MDB.recuperarVALORES(26).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5g, MDB.recuperarVALORES(27).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5h, MDB.recuperarVALORES(28).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5i, MDB.recuperarVALORES(29).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5j, MDB.recuperarVALORES(30).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5k, MDB.recuperarVALORES(31).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5l, MDB.recuperarVALORES(32).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5m, MDB.recuperarVALORES(33).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5n, MDB.recuperarVALORES(34).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5o, MDB.recuperarVALORES(35).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5p, MDB.recuperarVALORES(36).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5q, MDB.recuperarVALORES(37).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5r, MDB.recuperarVALORES(38).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5s, MDB.recuperarVALORES(39).getVALUE() + " \u20ac"),
                new Randoom(R.drawable.level5t, MDB.recuperarVALORES(40).getVALUE() + " \u20ac"),



        };
        // The adapter draws each Randoom with the listview_item_row layout. The array length,
        // twenty, sets how many positions a click can report.
        RandoomAdapter adapter = new RandoomAdapter(this,R.layout.listview_item_row,randoom_datos); //Creación del Adapter para lanzar los datos a la lista
        listView = (ListView)findViewById(R.id.miLista);
        listView.setAdapter(adapter);

        // getSupportActionBar returns null when the theme has no action bar, so the check avoids a
        // NullPointerException.
        ActionBar actionBar = getSupportActionBar(); //Ocultar la barra de opciones arriba para que aparezca la modo inmersivo
        if (actionBar != null) {actionBar.hide();}


        // This must run after setContentView, since registrarEventos finds miLista by id.
        registrarEventos();
    }

    /**
     * Attaches the click listener that maps a list position to a row update and a jump to game2.
     */
    private void registrarEventos() { //Metodo para registrar los eventos de cada personaje

        ListView lista1 = (ListView) findViewById(R.id.miLista);

        lista1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new helper is built on each tap instead of reusing the one from onCreate,
                // which is a local variable there.
                MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
                adapterView.getItemAtPosition(i).toString();

                // Each case passes 800, two numbers, the row's name string and the row id, which
                // is position + 21. For example, case 3 passes 28000, 33000, "x" and 24. In every
                // case the third argument is at least the second. Positions outside 0 to 19 match
                // no case, so nothing happens.
                switch (i) {
                    case 0:
                        MDB.modificarVALORES(800, 11500, 13500, "u", 21, 0);
                        // finish follows startActivity in each case, so this screen leaves the
                        // back stack once game2 opens.
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 1:
                        // For position 1, the row is updated and then insertarVALORES is called
                        // again with the same values used in onCreate.
                        MDB.modificarVALORES(800, 15600, 17600, "mar", 22, 0);
                        MDB.insertarVALORES(22, 3,0,"mar", 0, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 2:
                        MDB.modificarVALORES(800, 19000, 21700, "w", 23, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 3:
                        MDB.modificarVALORES(800, 28000, 33000, "x", 24, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 4:
                        MDB.modificarVALORES(800, 35000, 37000, "y", 25, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 5:
                        MDB.modificarVALORES(800, 37700, 39760, "z", 26, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 6:
                        MDB.modificarVALORES(800, 39000, 42000, "aa", 27, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;
                    case 7:
                        // Here the two numeric arguments are equal, at 46000, while every other
                        // case passes a larger third argument.
                        MDB.modificarVALORES(800, 46000, 46000, "ab", 28, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 8:
                        MDB.modificarVALORES(800, 62000, 64000, "ac", 29, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 9:
                        MDB.modificarVALORES(800, 90000, 94000, "ad", 30, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 10:
                        MDB.modificarVALORES(800, 95000, 120000, "ae", 31, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 11:
                        MDB.modificarVALORES(800, 144000, 165000, "af", 32, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 12:
                        MDB.modificarVALORES(800, 300000, 320000, "ag", 33, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;


                    case 13:
                        MDB.modificarVALORES(800, 346000, 366000, "ah", 34, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 14:
                        // From this case on the values pass one million, well inside int range.
                        MDB.modificarVALORES(800, 1050000, 1350000, "ai", 35, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 15:
                        MDB.modificarVALORES(800, 1350000, 1650000, "aj", 36, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 16:
                        MDB.modificarVALORES(800, 2350000, 2650000, "ak", 37, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 17:
                        MDB.modificarVALORES(800, 3150000, 3350000, "al", 38, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 18:
                        MDB.modificarVALORES(800, 4300000, 4700000, "am", 39, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;

                    case 19:
                        // The last position, 19, maps to row 40, which matches the final insert
                        // and the final array entry in onCreate.
                        MDB.modificarVALORES(800, 4500000, 4900000, "an", 40, 0);
                        startActivity(new Intent(level2.this, game2.class));
                        finish();
                        break;
                }

            }
        });
    }

    /**
     * Its public signature with a single View parameter is the form Android needs for a method
     * named in a layout android:onClick attribute. It does the same as the system back key: it
     * opens menu and finishes this screen.
     */
    public void atras(View view) { //Metodo para ir hacia atras y dirigirse al menu
        startActivity(new Intent(level2.this, menu.class));
        finish();
    }

    /**
     * Only the back key is handled here. Every other key goes straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Opens menu and finishes this screen before the key is passed to the superclass, so
            // back leads to menu and not to whatever screen came before.
            case KeyEvent.KEYCODE_BACK: //Boton atrás del sistema para volver al menu
                startActivity(new Intent(level2.this, menu.class));
                finish();
                break;
        }
        // The key event is still passed to the superclass after the back handling, so its default
        // processing runs as well.
        return super.onKeyDown(keyCode, event);

    }
}
