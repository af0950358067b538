/*
 * Shows a list of twenty entries, each an image with a euro amount read from MiBaseDatos, and
 * turns a tap into a database update followed by a switch to game3. onCreate writes the row with
 * id 800 and rows 41 to 60 first, then reads rows 41 to 60 back to build the list, so the writes
 * must come before the reads. The tap handler rewrites row 800 with numbers tied to the tapped
 * position and writes that position's row again. The atras handler and the hardware back key both
 * open menu and close this screen.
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

public class level3 extends AppCompatActivity {

    /**
     * Holds the list found in onCreate. registrarEventos looks up the same id again, so both refer
     * to one view.
     */
    ListView listView;

    ImageButton atras;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fonts when this activity inflates
        // views. It must happen here because attachBaseContext runs before onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //quitar la barra superior

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Orientation is fixed to portrait, so turning the device does not recreate the activity
        // and rerun the writes below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        
        // Sets the default font path and the attribute id Calligraphy reads. It runs before
        // setContentView so the layout inflated next uses this configuration.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        setContentView(R.layout.activity_level3);

        MiBaseDatos MDB= new MiBaseDatos(getApplicationContext());


        // Row 800 starts with zeros before any choice. The click handler later updates this same
        // id through modificarVALORES.
        MDB.insertarVALORES(800,0,0,"a",0,0);

        // Rows 41 to 60 each get 3 as the second argument and a one-letter code in order. Id 55 is
        // the exception and takes a longer string where its letter would fall. These ids match the
        // ones read back for the list and used by the tap handler.
        MDB.insertarVALORES(41,3,0,"a",0,0);
        MDB.insertarVALORES(42,3,0,"b",0,0);
        MDB.insertarVALORES(43,3,0,"c",0,0);
        MDB.insertarVALORES(44,3,0,"d",0,0);
        MDB.insertarVALORES(45,3,0,"e",0,0);
        MDB.insertarVALORES(46,3,0,"f",0,0);
        MDB.insertarVALORES(47,3,0,"g",0,0);
        MDB.insertarVALORES(48,3,0,"h",0,0);
        MDB.insertarVALORES(49,3,0,"i",0,0);
        MDB.insertarVALORES(50,3,0,"j",0,0);
        MDB.insertarVALORES(51,3,0,"k",0,0);
        MDB.insertarVALORES(52,3,0,"l",0,0);
        MDB.insertarVALORES(53,3,0,"m",0,0);
        MDB.insertarVALORES(54,3,0,"n",0,0);
        MDB.insertarVALORES(55,3,0,"donsimon",0,0);
        MDB.insertarVALORES(56,3,0,"p",0,0);
        MDB.insertarVALORES(57,3,0,"q",0,0);
        MDB.insertarVALORES(58,3,0,"r",0,0);
        MDB.insertarVALORES(59,3,0,"s",0,0);
        MDB.insertarVALORES(60,3,0,"t",0,0);

        // Array order sets list order. Position p shows the p-th level3 drawable and the value of
        // row 41 + p, so position 0 shows row 41 and position 19 shows row 60. Each value becomes
        // text with String.valueOf plus a space and the euro sign.
        Randoom[] randoom_datos = new Randoom[]{
                new Randoom(R.drawable.level3a, String.valueOf(MDB.recuperarVALORES(41).getVALUE())+" €"),
                new Randoom(R.drawable.level3b, String.valueOf(MDB.recuperarVALORES(42).getVALUE())+" €"),
                new Randoom(R.drawable.level3c, String.valueOf(MDB.recuperarVALORES(43).getVALUE())+" €"),
                new Randoom(R.drawable.level3d, String.valueOf(MDB.recuperarVALORES(44).getVALUE())+" €"),
                new Randoom(R.drawable.level3e, String.valueOf(MDB.recuperarVALORES(45).getVALUE())+" €"),
                new Randoom(R.drawable.level3f, String.valueOf(MDB.recuperarVALORES(46).getVALUE())+" €"),
                new Randoom(R.drawable.level3g, String.valueOf(MDB.recuperarVALORES(47).getVALUE())+" €"),
                new Randoom(R.drawable.level3h, String.valueOf(MDB.recuperarVALORES(48).getVALUE())+" €"),
                new Randoom(R.drawable.level3i, String.valueOf(MDB.recuperarVALORES(49).getVALUE())+" €"),
                new Randoom(R.drawable.level3j, String.valueOf(MDB.recuperarVALORES(50).getVALUE())+" €"),
                new Randoom(R.drawable.level3k, String.valueOf(MDB.recuperarVALORES(51).getVALUE())+" €"),
                new Randoom(R.drawable.level3l, String.valueOf(MDB.recuperarVALORES(52).getVALUE())+" €"),
                new Randoom(R.drawable.level3m, String.valueOf(MDB.recuperarVALORES(53).getVALUE())+" €"),
                new Randoom(R.drawable.level3n, String.valueOf(MDB.recuperarVALORES(54).getVALUE())+" €"),
                new Randoom(R.drawable.level3o, String.valueOf(MDB.recuperarVALORES(55).getVALUE())+" €"),
                new Randoom(R.drawable.level3p, String.valueOf(MDB.recuperarVALORES(56).getVALUE())+" €"),
                new Randoom(R.drawable.level3q, String.valueOf(MDB.recuperarVALORES(57).getVALUE())+" €"),
                new Randoom(R.drawable.level3r, String.valueOf(MDB.recuperarVALORES(58).getVALUE())+" €"),
                new Randoom(R.drawable.level3s, String.valueOf(MDB.recuperarVALORES(59).getVALUE())+" €"),
                new Randoom(R.drawable.level3t, String.valueOf(MDB.recuperarVALORES(60).getVALUE())+" €"),
        };
        // The adapter gets this activity, the row layout and the array, so the list shows one row
        // per element, twenty in all.
        RandoomAdapter adapter= new RandoomAdapter(this,R.layout.listview_item_row,randoom_datos);

        listView = (ListView)findViewById(R.id.miLista);
        listView.setAdapter(adapter);
        


        // getSupportActionBar returns null when the theme provides no action bar, hence the check
        // before hiding it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Called last because it looks the list up by id, which works only after setContentView
        // has inflated the layout.
        registrarEventos();

    }



    /**
     * Attaches one click listener to the list. The position it receives indexes the array built in
     * onCreate.
     */
    private void registrarEventos() {
        final ListView lista1 = (ListView)findViewById(R.id.miLista);
        lista1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MiBaseDatos MDB= new MiBaseDatos(getApplicationContext());
                adapterView.getItemAtPosition(position).toString();

                // Every case runs the same four steps with its own numbers: update row 800, write
                // the chosen row again, start game3, then finish. For example, position 0 gives
                // row 800 the numbers 445 and 545, the code "ao" and id 41, then writes row 41
                // with 3 and "ao". Positions outside 0 to 19 match no case and do nothing.
                switch(position) {
                    case 0:

                        // The fifth argument is 41 + position, the id whose value the tapped row
                        // displays.
                        MDB.modificarVALORES(800,445,545,"ao",41,0); //maximo

                        // The chosen row is inserted again with the code that row 800 just got.
                        // onCreate has already written that row, so the insert changes nothing.
                        MDB.insertarVALORES(41,3,0,"ao",0,0);
                        // Calling finish after startActivity keeps this list from staying beneath
                        // game3 on the back stack.
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;

                    case 1:
                        // Position 1 passes 49 and 99, which are 50 apart, while position 0 passed
                        // two numbers 100 apart. The pairs differ from case to case, so check each
                        // one on its own.
                        MDB.modificarVALORES(800,49,99,"ap",42,0); //maximo

                        MDB.insertarVALORES(42,3,0,"ap",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 2:

                        MDB.modificarVALORES(800,129,229,"aq",43,0); //maximo
                        MDB.insertarVALORES(43,3,0,"aq",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;

                    case 3:

                        MDB.modificarVALORES(800,199,299,"ar",44,0); //maximo

                        MDB.insertarVALORES(44,3,0,"ar",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 4:

                        MDB.modificarVALORES(800,249,349,"as",45,0); //maximo

                        MDB.insertarVALORES(45,3,0,"as",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 5:

                        MDB.modificarVALORES(800,129,229,"at",46,0); //maximo

                        MDB.insertarVALORES(46,3,0,"at",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 6:

                        MDB.modificarVALORES(800,69,169,"au",47,0); //maximo

                        MDB.insertarVALORES(47,3,0,"au",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 7:

                        MDB.modificarVALORES(800,270,370,"av",48,0); //maximo

                        MDB.insertarVALORES(48,3,0,"av",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 8:

                        // Position 8 has the narrowest pair, 50 and 80, only 30 apart.
                        MDB.modificarVALORES(800,50,80,"aw",49,0); //maximo

                        MDB.insertarVALORES(49,3,0,"aw",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 9:

                        MDB.modificarVALORES(800,139,239,"ax",50,0); //maximo

                        MDB.insertarVALORES(50,3,0,"ax",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 10:

                        MDB.modificarVALORES(800,329,429,"ay",51,0); //maximo

                        MDB.insertarVALORES(51,3,0,"ay",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 11:

                        MDB.modificarVALORES(800,149,249,"az",52,0); //maximo

                        MDB.insertarVALORES(52,3,0,"az",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 12:

                        // The codes run from "ao" through "az" at position 11, then go on as "aaa"
                        // here, up to "aah" at position 19.
                        MDB.modificarVALORES(800,549,649,"aaa",53,0); //maximo

                        MDB.insertarVALORES(53,3,0,"aaa",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 13:

                        MDB.modificarVALORES(800,69,169,"aab",54,0); //maximo

                        MDB.insertarVALORES(54,3,0,"aab",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 14:

                        MDB.modificarVALORES(800,249,349,"aac",55,0); //maximo

                        MDB.insertarVALORES(55,3,0,"aac",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 15:

                        MDB.modificarVALORES(800,209,309,"aad",56,0); //maximo

                        MDB.insertarVALORES(56,3,0,"aad",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 16:

                        MDB.modificarVALORES(800,250,350,"aae",57,0); //maximo

                        MDB.insertarVALORES(57,3,0,"aae",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 17:

                        // Position 17 has the widest pair, 750 and 900, which are 150 apart.
                        MDB.modificarVALORES(800,750,900,"aaf",58,0); //maximo

                        MDB.insertarVALORES(58,3,0,"aaf",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 18:

                        MDB.modificarVALORES(800,250,350,"aag",59,0); //maximo

                        MDB.insertarVALORES(59,3,0,"aag",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;
                    case 19:

                        // The last position, 19, pairs with id 60, the final row written in
                        // onCreate.
                        MDB.modificarVALORES(800,599,699,"aah",60,0); //maximo

                        MDB.insertarVALORES(60,3,0,"aah",0,0);
                        startActivity(new Intent(level3.this, game3.class));
                        finish();
                        break;

                }

            }

        });

    }

    /**
     * Being public, void and taking one View gives it the signature Android needs for a method
     * named in a layout's onClick attribute. Like the back key, it opens menu and closes this
     * screen.
     */
    public void atras(View view) {
        startActivity(new Intent(this,menu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Only the back key is handled here. The event still goes on to super.onKeyDown, as every
        // other key does, so the default handling runs as well.
        if(keyCode== KeyEvent.KEYCODE_BACK) {

            startActivity(new Intent(this,menu.class));
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }
}
