/*
 * Shows a list of twenty entries for level 6, each pairing a drawable with a value read through
 * MiBaseDatos. Tapping an entry writes a fixed pair of numbers for it into the record with ID 800,
 * then opens game6. onCreate first calls insertarVALORES for ID 800 and for IDs 101 to 120, then
 * reads each of 101..120 back with recuperarVALORES to build the Randoom array that RandoomAdapter
 * shows. List position p always corresponds to ID 101 + p and to the letter suffix in
 * lvl6a..lvl6t, so the array order, the insert calls and the switch in registrarEventos must stay
 * aligned.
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

public class level6 extends AppCompatActivity {

    /**
     * Set in onCreate; registrarEventos looks the same view up again by R.id.miLista instead of
     * reading this field.
     */
    ListView listView;
    ImageButton atras;



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy's wrapper so views inflated by this activity go
        // through its font handling; this has to happen in attachBaseContext, which Android calls
        // before onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initDefault stores one static default for the whole process, so this Heavitas setting
        // replaces whatever another activity configured earlier; menu sets GROBOLD the same way.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        setContentView(R.layout.activity_level6);

        //ID de las BBDD
        final MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        // Runs on every onCreate: ID 800 with zero numbers and tag "a", and each list ID 101..120
        // with 3.00 as its second argument. All of these calls come before the recuperarVALORES
        // reads below on the same IDs.
        MDB.insertarVALORES(800, 0.0, 0.0, "a",0,0.0);
        MDB.insertarVALORES(101, 3.00, 0.0, "lvl6a",0,0.0);
        MDB.insertarVALORES(102, 3.00, 0.0, "lvl6b",0,0.0);
        MDB.insertarVALORES(103, 3.00, 0.0, "lvl6c",0,0.0);
        MDB.insertarVALORES(104, 3.00, 0.0, "lvl6d",0,0.0);
        MDB.insertarVALORES(105, 3.00, 0.0, "lvl6e",0,0.0);
        MDB.insertarVALORES(106, 3.00, 0.0, "lvl6f",0,0.0);
        MDB.insertarVALORES(107, 3.00, 0.0, "lvl6g",0,0.0);
        MDB.insertarVALORES(108, 3.00, 0.0, "lvl6h",0,0.0);
        MDB.insertarVALORES(109, 3.00, 0.0, "lvl6i",0,0.0);
        MDB.insertarVALORES(110, 3.00, 0.0, "lvl6j",0,0.0);
        MDB.insertarVALORES(111, 3.00, 0.0, "lvl6k",0,0.0);
        MDB.insertarVALORES(112, 3.00, 0.0, "lvl6l",0,0.0);
        MDB.insertarVALORES(113, 3.00, 0.0, "lvl6m",0,0.0);
        MDB.insertarVALORES(114, 3.00, 0.0, "lvl6n",0,0.0);
        MDB.insertarVALORES(115, 3.00, 0.0, "lvl6o",0,0.0);
        MDB.insertarVALORES(116, 3.00, 0.0, "lvl6p",0,0.0);
        MDB.insertarVALORES(117, 3.00, 0.0, "lvl6q",0,0.0);
        MDB.insertarVALORES(118, 3.00, 0.0, "lvl6r",0,0.0);
        MDB.insertarVALORES(119, 3.00, 0.0, "lvl6s",0,0.0);
        MDB.insertarVALORES(120, 3.00, 0.0, "lvl6t",0,0.0);


        // Entry i uses drawable level6<letter> and the text String.valueOf(getVALUE()) + " €" from
        // ID 101 + i. For example, index 0 reads ID 101, and if getVALUE() returns the double 3.0,
        // it shows "3.0 €".
        Randoom[] randoom_datos = new Randoom[]{
                new Randoom(R.drawable.level6a, String.valueOf(MDB.recuperarVALORES(101).getVALUE())+" €"),
                new Randoom(R.drawable.level6b, String.valueOf(MDB.recuperarVALORES(102).getVALUE())+" €"),
                new Randoom(R.drawable.level6c, String.valueOf(MDB.recuperarVALORES(103).getVALUE())+" €"),
                new Randoom(R.drawable.level6d, String.valueOf(MDB.recuperarVALORES(104).getVALUE())+" €"),
                new Randoom(R.drawable.level6e, String.valueOf(MDB.recuperarVALORES(105).getVALUE())+" €"),
                new Randoom(R.drawable.level6f, String.valueOf(MDB.recuperarVALORES(106).getVALUE())+" €"),
                new Randoom(R.drawable.level6g, String.valueOf(MDB.recuperarVALORES(107).getVALUE())+" €"),
                new Randoom(R.drawable.level6h, String.valueOf(MDB.recuperarVALORES(108).getVALUE())+" €"),
                new Randoom(R.drawable.level6i, String.valueOf(MDB.recuperarVALORES(109).getVALUE())+" €"),
                new Randoom(R.drawable.level6j, String.valueOf(MDB.recuperarVALORES(110).getVALUE())+" €"),
                new Randoom(R.drawable.level6k, String.valueOf(MDB.recuperarVALORES(111).getVALUE())+" €"),
                new Randoom(R.drawable.level6l, String.valueOf(MDB.recuperarVALORES(112).getVALUE())+" €"),
                new Randoom(R.drawable.level6m, String.valueOf(MDB.recuperarVALORES(113).getVALUE())+" €"),
                new Randoom(R.drawable.level6n, String.valueOf(MDB.recuperarVALORES(114).getVALUE())+" €"),
                new Randoom(R.drawable.level6o, String.valueOf(MDB.recuperarVALORES(115).getVALUE())+" €"),
                new Randoom(R.drawable.level6p, String.valueOf(MDB.recuperarVALORES(116).getVALUE())+" €"),
                new Randoom(R.drawable.level6q, String.valueOf(MDB.recuperarVALORES(117).getVALUE())+" €"),
                new Randoom(R.drawable.level6r, String.valueOf(MDB.recuperarVALORES(118).getVALUE())+" €"),
                new Randoom(R.drawable.level6s, String.valueOf(MDB.recuperarVALORES(119).getVALUE())+" €"),
                new Randoom(R.drawable.level6t, String.valueOf(MDB.recuperarVALORES(120).getVALUE())+" €")
        };

        // RandoomAdapter renders each Randoom with the listview_item_row layout; an entry's index
        // in this array is the position that onItemClick receives.
        RandoomAdapter adapter = new RandoomAdapter(this, R.layout.listview_item_row, randoom_datos);
        listView = (ListView)findViewById(R.id.miLista);
        listView.setAdapter(adapter);

        // getSupportActionBar returns null when the theme supplies no action bar, hence the check
        // before hiding it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Attached after the adapter is set, so positions reported by taps index the array built
        // above.
        registrarEventos();



    }
    /**
     * Installs the handler that turns a tap on list position p into an update of record 800 with
     * that entry's fixed numbers and ID 101 + p, then opens game6.
     */
    private void registrarEventos(){
        ListView lista = (ListView) findViewById(R.id.miLista);
        lista.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each tap creates its own MiBaseDatos from the application context, separate from
                // the instance used in onCreate.
                final MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
                adapterView.getItemAtPosition(position).toString();

                // Every case follows one pattern: modificarVALORES(800, a, b, "lvl6<letter>", 101
                // + position, 0.0), then insertarVALORES on that same ID with 3.00, then start
                // game6 and finish. For position 0 that gives a = 4.45, b = 4.75, tag lvl6a and ID
                // 101. A position outside 0..19 matches no case, and the tap does nothing.
                switch(position){
                    case 0:
                        // Issued before startActivity, so the call on record 800 has returned by
                        // the time game6 is launched.
                        MDB.modificarVALORES(800, 4.45, 4.75, "lvl6a",101,0.0);
                        // Repeats for the tapped ID the same arguments that onCreate passes for
                        // it: 3.00, 0.0, its tag, 0 and 0.0.
                        MDB.insertarVALORES(101, 3.00, 0.0, "lvl6a",0,0.0);

                        // finish removes this list from the back stack, so leaving game6 does not
                        // return to this screen.
                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 1:
                        MDB.modificarVALORES(800, 3.85, 4.15, "lvl6b",102,0.0);
                        MDB.insertarVALORES(102, 3.00, 0.0, "lvl6b",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 2:
                        MDB.modificarVALORES(800, 1.60, 1.90, "lvl6c",103,0.0);
                        MDB.insertarVALORES(103, 3.00, 0.0, "lvl6c",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 3:
                        MDB.modificarVALORES(800, 1.35, 1.65, "lvl6d",104,0.0);
                        MDB.insertarVALORES(104, 3.00, 0.0, "lvl6d",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 4:
                        MDB.modificarVALORES(800, 1.70, 2.00, "lvl6e",105,0.0);
                        MDB.insertarVALORES(105, 3.00, 0.0, "lvl6e",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 5:
                        MDB.modificarVALORES(800, 2.60, 2.90, "lvl6f",106,0.0);
                        MDB.insertarVALORES(106, 3.00, 0.0, "lvl6f",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 6:
                        MDB.modificarVALORES(800, 1.75, 2.05, "lvl6g",107,0.0);
                        MDB.insertarVALORES(107, 3.00, 0.0, "lvl6g",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 7:
                        MDB.modificarVALORES(800, 3.40, 3.70, "lvl6h",108,0.0);
                        MDB.insertarVALORES(108, 3.00, 0.0, "lvl6h",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 8:
                        // Position 8 carries the largest pair in the switch, 9.40 and 9.70, for ID
                        // 109.
                        MDB.modificarVALORES(800, 9.40, 9.70, "lvl6i",109,0.0);
                        MDB.insertarVALORES(109, 3.00, 0.0, "lvl6i",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 9:
                        MDB.modificarVALORES(800, 4.34, 4.64, "lvl6j",110,0.0);
                        MDB.insertarVALORES(110, 3.00, 0.0, "lvl6j",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 10:
                        MDB.modificarVALORES(800, 3.64, 3.94, "lvl6k",111,0.0);
                        MDB.insertarVALORES(111, 3.00, 0.0, "lvl6k",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 11:
                        MDB.modificarVALORES(800, 2.82, 3.12, "lvl6l", 112,0.0);
                        MDB.insertarVALORES(112, 3.00, 0.0, "lvl6l",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 12:
                        MDB.modificarVALORES(800, 1.10, 1.40, "lvl6m",113, 0.0);
                        MDB.insertarVALORES(113, 3.00, 0.0, "lvl6m",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 13:
                        MDB.modificarVALORES(800, 1.64, 1.94, "lvl6n",114, 0.0);
                        MDB.insertarVALORES(114, 3.00, 0.0, "lvl6n",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 14:
                        MDB.modificarVALORES(800, 2.40, 2.70, "lvl6o",115,0.0);
                        MDB.insertarVALORES(115, 3.00, 0.0, "lvl6o",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 15:
                        MDB.modificarVALORES(800, 1.84, 2.14, "lvl6p",116,0.0);
                        MDB.insertarVALORES(116, 3.00, 0.0, "lvl6p",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 16:
                        // In every case except this one, b exceeds a by 0.30; position 16 uses
                        // 3.60 and 4.00, a gap of 0.40.
                        MDB.modificarVALORES(800, 3.60, 4.00, "lvl6q",117,0.0);
                        MDB.insertarVALORES(117, 3.00, 0.0, "lvl6q",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 17:
                        MDB.modificarVALORES(800, 3.10, 3.40, "lvl6r",118,0.0);
                        MDB.insertarVALORES(118, 3.00, 0.0, "lvl6r",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 18:
                        MDB.modificarVALORES(800, 2.60, 2.90, "lvl6s",119,0.0);
                        MDB.insertarVALORES(119, 3.00, 0.0, "lvl6s",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;
                    case 19:
                        MDB.modificarVALORES(800, 1.73, 2.03, "lvl6t",120,0.0);
                        MDB.insertarVALORES(120, 3.00, 0.0, "lvl6t",0,0.0);

                        startActivity(new Intent(level6.this, game6.class));
                        finish();
                        break;

                }
            }
        });
    }

    //Vuelve atras

    public void atras (View v) {
        // Opens menu and finishes this activity, so the level list is not left underneath the
        // menu.
        startActivity(new Intent(this, menu.class));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens menu and finishes this activity. For every key, back included, the
        // call then still falls through to super.onKeyDown and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, menu.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
