/*
 * Shows a full-screen, portrait-only list of twenty entries, each an image and a euro amount read
 * from the local MiBaseDatos store. onCreate first writes a selection row (id 800) and twenty item
 * rows (ids 81 to 100) through insertarVALORES, then reads each item row back by id to build the
 * Randoom array that RandoomAdapter renders. Tapping position i, from 0 to 19, overwrites row 800
 * with two numbers, a three-letter tag and the id 81 + i, then opens game5 and closes this screen.
 * The back key and the atras handler both return to menu and close this screen.
 */
package dalvanor.fairprize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
 * Screen for this level; the list's order must stay in step with the item ids and with the switch
 * in registrarEventos.
 */
public class level5 extends AppCompatActivity {
    /**
     * Set in onCreate to the miLista view; registrarEventos looks the same view up again by id.
     */
    ListView listView;
    ImageButton atras;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fonts to views inflated later, using
        // the default configured in onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and orientation are set before setContentView, so the layout is first laid
        // out under these window settings.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // initDefault runs before setContentView so the inflated layout already picks up Heavitas
        // as its default font; moving it after inflation would leave the first layout without that
        // default.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setContentView(R.layout.activity_level5);

        // Built from the application context rather than the activity, so the store is not tied to
        // this screen's lifetime.
        MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        // Row 800 is seeded with the tag "a" and zeros; it is the row that each list tap later
        // overwrites with the selected item's data.
        MDB.insertarVALORES(800, 0, 0, "a", 0,0);
        //A
        MDB.insertarVALORES(81, 3, 0, "a", 0,0);
        //B
        MDB.insertarVALORES(82, 3, 0, "b", 0,0);
        //C
        MDB.insertarVALORES(83, 3, 0, "c", 0,0);
        //D
        MDB.insertarVALORES(84, 3, 0, "d", 0,0);
        //E
        MDB.insertarVALORES(85, 3, 0, "e", 0,0);
        //F
        MDB.insertarVALORES(86, 3, 0, "f", 0,0);
        //G
        MDB.insertarVALORES(87, 3, 0, "g", 0,0);
        //H
        MDB.insertarVALORES(88, 3, 0, "h", 0,0);
        //I
        MDB.insertarVALORES(89, 3, 0, "i", 0,0);
        //J
        MDB.insertarVALORES(90, 3, 0, "j", 0,0);
        //K
        MDB.insertarVALORES(91, 3, 0, "k", 0,0);
        //L
        MDB.insertarVALORES(92, 3, 0, "l", 0,0);
        //M
        MDB.insertarVALORES(93, 3, 0, "m", 0,0);
        //N
        MDB.insertarVALORES(94, 3, 0, "n", 0,0);
        //O
        MDB.insertarVALORES(95, 3, 0, "donsimon", 0,0);
        //P
        MDB.insertarVALORES(96, 3, 0, "p", 0,0);
        //Q
        MDB.insertarVALORES(97, 3, 0, "q", 0,0);
        //R
        MDB.insertarVALORES(98, 3, 0, "r", 0,0);
        //S
        MDB.insertarVALORES(99, 3, 0, "s", 0,0);
        //T
        MDB.insertarVALORES(100, 3, 0, "t", 0,0);

        // Element k reads row 81 + k, so list position i shows the value stored for id 81 + i. For
        // example, position 4 shows row 85's value followed by " €". The switch in
        // registrarEventos relies on this same mapping, so reordering these entries without
        // changing the cases would pair a tap with the wrong row.
        Randoom[] randoom_datos = new Randoom[] {
                new Randoom(R.drawable.level4a, String.valueOf(MDB.recuperarVALORES(81).getVALUE()) + " €"),
                new Randoom(R.drawable.level4b, String.valueOf(MDB.recuperarVALORES(82).getVALUE()) + " €"),
                new Randoom(R.drawable.level4c, String.valueOf(MDB.recuperarVALORES(83).getVALUE()) + " €"),
                new Randoom(R.drawable.level4d, String.valueOf(MDB.recuperarVALORES(84).getVALUE()) + " €"),
                new Randoom(R.drawable.level4e, String.valueOf(MDB.recuperarVALORES(85).getVALUE()) + " €"),
                new Randoom(R.drawable.level4f, String.valueOf(MDB.recuperarVALORES(86).getVALUE()) + " €"),
                new Randoom(R.drawable.level4g, String.valueOf(MDB.recuperarVALORES(87).getVALUE()) + " €"),
                new Randoom(R.drawable.level4h, String.valueOf(MDB.recuperarVALORES(88).getVALUE()) + " €"),
                new Randoom(R.drawable.level4i, String.valueOf(MDB.recuperarVALORES(89).getVALUE()) + " €"),
                new Randoom(R.drawable.level4j, String.valueOf(MDB.recuperarVALORES(90).getVALUE()) + " €"),
                new Randoom(R.drawable.level4k, String.valueOf(MDB.recuperarVALORES(91).getVALUE()) + " €"),
                new Randoom(R.drawable.level4l, String.valueOf(MDB.recuperarVALORES(92).getVALUE()) + " €"),
                new Randoom(R.drawable.level4m, String.valueOf(MDB.recuperarVALORES(93).getVALUE()) + " €"),
                new Randoom(R.drawable.level4n, String.valueOf(MDB.recuperarVALORES(94).getVALUE()) + " €"),
                new Randoom(R.drawable.level4o, String.valueOf(MDB.recuperarVALORES(95).getVALUE()) + " €"),
                new Randoom(R.drawable.level4p, String.valueOf(MDB.recuperarVALORES(96).getVALUE()) + " €"),
                new Randoom(R.drawable.level4q, String.valueOf(MDB.recuperarVALORES(97).getVALUE()) + " €"),
                new Randoom(R.drawable.level4r, String.valueOf(MDB.recuperarVALORES(98).getVALUE()) + " €"),
                new Randoom(R.drawable.level4s, String.valueOf(MDB.recuperarVALORES(99).getVALUE()) + " €"),
                new Randoom(R.drawable.level4t, String.valueOf(MDB.recuperarVALORES(100).getVALUE()) + " €")

        };

        // Each array element is inflated into its own list row with listview_item_row; the adapter
        // takes the array in the order built above.
        RandoomAdapter adapter = new RandoomAdapter(this, R.layout.listview_item_row, randoom_datos);
        listView = (ListView) findViewById(R.id.miLista);
        listView.setAdapter(adapter);

        // getSupportActionBar returns null when the theme has no action bar, so hide is only
        // called when one exists.
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.hide();
        }

        // Registered last because the listener looks up miLista, which exists only after
        // setContentView.
        registrarEventos();
    }

    /**
     * Attaches the click listener that records which item was chosen and moves on to game5; only
     * positions 0 to 19 lead anywhere.
     */
    private void registrarEventos() {
        final ListView lista1 = (ListView) findViewById(R.id.miLista);
        lista1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A fresh store object is made on every tap rather than reusing the one from
                // onCreate.
                MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
                adapterView.getItemAtPosition(i).toString();

                // Case i writes id 81 + i as the fifth argument and tags run "abc", "abd" and so
                // on, one letter further per case. The two numbers vary per case with no formula:
                // in every case the second is larger than the first, by 10 to 30.
                switch (i) {
                    case 0:
                        // Each case writes two numbers, a short tag and the tapped row's id into
                        // row 800, then inserts the tapped row again before opening game5. For
                        // example, position 4 writes 25, 35, tag "abg" and id 85, then inserts
                        // row 85, which onCreate has already written, so nothing changes there.
                        MDB.modificarVALORES(800, 70, 130, "abc", 81, 0);
                        MDB.insertarVALORES(81, 3, 0, "abc", 0,0);
                        // startActivity is called before finish so game5 is queued before this
                        // screen closes and is removed from the back stack.
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        finish();
                        break;

                    case 1:
                        // Position 1 stores 64, 74, tag "abd" and id 82, which matches the second
                        // list entry built from row 82.
                        MDB.modificarVALORES(800, 64, 74, "abd", 82, 0);
                        MDB.insertarVALORES(82, 3, 0, "abd", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 2:
                        MDB.modificarVALORES(800, 44, 54, "abe", 83, 0);
                        MDB.insertarVALORES(83, 3, 0, "abe", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 3:
                        MDB.modificarVALORES(800, 40, 50, "abf", 84, 0);
                        MDB.insertarVALORES(84, 3, 0, "abf", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 4:
                        MDB.modificarVALORES(800, 25, 35, "abg", 85, 0);
                        MDB.insertarVALORES(85, 3, 0, "abg", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 5:
                        // Position 5 has the widest pair in this stretch, 85 and 105, and points
                        // at row 86.
                        MDB.modificarVALORES(800, 85, 105, "abh", 86, 0);
                        MDB.insertarVALORES(86, 3, 0, "abh", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 6:
                        MDB.modificarVALORES(800, 34, 44, "abi", 87, 0);
                        MDB.insertarVALORES(87, 3, 0, "abi", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 7:
                        MDB.modificarVALORES(800, 10, 20, "abj", 88, 0);
                        MDB.insertarVALORES(88, 3, 0, "abj", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 8:
                        MDB.modificarVALORES(800, 52, 62, "abk", 89, 0);
                        MDB.insertarVALORES(89, 3, 0, "abk", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 9:
                        MDB.modificarVALORES(800, 50, 60, "abl", 90, 0);
                        MDB.insertarVALORES(90, 3, 0, "abl", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 10:
                        // Position 10 stores 61 and 77, a gap of 16, and id 91.
                        MDB.modificarVALORES(800, 61, 77, "abm", 91, 0);
                        MDB.insertarVALORES(91, 3, 0, "abm", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 11:
                        MDB.modificarVALORES(800, 20, 40, "abn", 92, 0);
                        MDB.insertarVALORES(92, 3, 0, "abn", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 12:
                        MDB.modificarVALORES(800, 20, 40, "abo", 93, 0);
                        MDB.insertarVALORES(93, 3, 0, "abo", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 13:
                        MDB.modificarVALORES(800, 79, 99, "abp", 94, 0);
                        MDB.insertarVALORES(94, 3, 0, "abp", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 14:
                        MDB.modificarVALORES(800, 24, 34, "abq", 95, 0);
                        MDB.insertarVALORES(95, 3, 0, "abq", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 15:
                        // Position 15 stores 77 and 101, a gap of 24, and id 96.
                        MDB.modificarVALORES(800, 77, 101, "abr", 96, 0);
                        MDB.insertarVALORES(96, 3, 0, "abr", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 16:
                        MDB.modificarVALORES(800, 24, 34, "abs", 97, 0);
                        MDB.insertarVALORES(97, 3, 0, "abs", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 17:
                        MDB.modificarVALORES(800, 25, 55, "abt", 98, 0);
                        MDB.insertarVALORES(98, 3, 0, "abt", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 18:
                        MDB.modificarVALORES(800, 54, 74, "abu", 99, 0);
                        MDB.insertarVALORES(99, 3, 0, "abu", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    case 19:
                        // The last list position writes id 100, the highest item id set up in
                        // onCreate.
                        MDB.modificarVALORES(800, 48, 62, "abv", 100, 0);
                        MDB.insertarVALORES(100, 3, 0, "abv", 0,0);
                        startActivity(new Intent(level5.this, game5.class));
                        finish();
                        break;

                    // Any position beyond 19 falls through here: nothing is written and the screen
                    // stays open.
                    default:
                        break;
                }
            }
        });

    }
    /**
     * Has the public void (View) shape that an android:onClick attribute in a layout needs; it
     * opens menu and closes this screen.
     */
    public void atras(View v){
        startActivity(new Intent(this, menu.class));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, menu is started and this screen finished before the event continues; other keys
        // only reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {startActivity(new Intent(this, menu.class));
            finish();}
        // The event is still handed to the superclass after the back branch, so its default key
        // handling also runs.
        return super.onKeyDown(keyCode, event);
    }
}
