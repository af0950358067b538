/*
 * Lists the first level's twenty products, each with its picture and a price label read from rows
 * 1 to 20 of MiBaseDatos, and starts a round when one is tapped. onCreate first inserts row 800
 * and those twenty rows, then builds the list from them. A tap writes the chosen product's price
 * range, image name and row id into row 800 and opens game1. game6 reads its range, image and
 * product row from the same row 800. atras and the back key both return to menu.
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
import android.widget.ListView;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class level1 extends AppCompatActivity {

    /**
     * Holds the list after setAdapter; registrarEventos looks the same view up again by id instead
     * of using this field.
     */
    ListView listView;

    @Override
    protected void attachBaseContext(Context newBase){
        // Lets Calligraphy restyle the inflated views with the default font configured a few lines
        // below.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Row 800 carries the current selection between screens; it is inserted here with zeroed
        // fields and a placeholder image name.
        final MiBaseDatos MDB = new MiBaseDatos(getApplicationContext());
        MDB.insertarVALORES(800, 0.0 , 0.0,"a", 0, 0.0);
        //PRODUCTOS
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Heavitas.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setContentView(R.layout.activity_level1);
        // Seeds rows 1 to 20, where row n belongs to list position n-1. Each row gets 3.0 in the
        // field game6 reads as lives, an image name, state 0 and value 0.0.
        MDB.insertarVALORES(1, 3.0 , 0.0,"a", 0, 0.0);
        MDB.insertarVALORES(2, 3.0 , 0.0,"b", 0, 0.0);
        MDB.insertarVALORES(3, 3.0 , 0.0,"c", 0, 0.0);
        MDB.insertarVALORES(4, 3.0 , 0.0,"d", 0, 0.0);
        MDB.insertarVALORES(5, 3.0 , 0.0,"e", 0, 0.0);
        MDB.insertarVALORES(6, 3.0 , 0.0,"f", 0, 0.0);
        MDB.insertarVALORES(7, 3.0 , 0.0,"g", 0, 0.0);
        MDB.insertarVALORES(8, 3.0 , 0.0,"h", 0, 0.0);
        MDB.insertarVALORES(9, 3.0 , 0.0,"i", 0, 0.0);
        MDB.insertarVALORES(10, 3.0 , 0.0,"j", 0, 0.0);
        MDB.insertarVALORES(11, 3.0 , 0.0,"k", 0, 0.0);
        MDB.insertarVALORES(12, 3.0 , 0.0,"l", 0, 0.0);
        MDB.insertarVALORES(13, 3.0 , 0.0,"m", 0, 0.0);
        MDB.insertarVALORES(14, 3.0 , 0.0,"n", 0, 0.0);
        MDB.insertarVALORES(15, 3.0 , 0.0,"donsimon", 0, 0.0);
        MDB.insertarVALORES(16, 3.0 , 0.0,"p", 0, 0.0);
        MDB.insertarVALORES(17, 3.0 , 0.0,"q", 0, 0.0);
        MDB.insertarVALORES(18, 3.0 , 0.0,"r", 0, 0.0);
        MDB.insertarVALORES(19, 3.0 , 0.0,"s", 0, 0.0);
        MDB.insertarVALORES(20, 3.0 , 0.0,"t", 0, 0.0);
        // The label for position p is row p+1's VALUE followed by " €". A value of 1.25 shows
        // "1.25 €", and String.valueOf on a double keeps at least one decimal, so 0.0 shows "0.0
        // €".
        final Randoom[] randoom_datos = new Randoom[]{
                new Randoom(R.drawable.level1a, String.valueOf(MDB.recuperarVALORES(1).getVALUE())+" €"),
                new Randoom(R.drawable.level1b, String.valueOf(MDB.recuperarVALORES(2).getVALUE())+" €"),
                new Randoom(R.drawable.level1c, String.valueOf(MDB.recuperarVALORES(3).getVALUE())+" €"),
                new Randoom(R.drawable.level1d, String.valueOf(MDB.recuperarVALORES(4).getVALUE())+" €"),
                new Randoom(R.drawable.level1e, String.valueOf(MDB.recuperarVALORES(5).getVALUE())+" €"),
                new Randoom(R.drawable.level1f, String.valueOf(MDB.recuperarVALORES(6).getVALUE())+" €"),
                new Randoom(R.drawable.level1g, String.valueOf(MDB.recuperarVALORES(7).getVALUE())+" €"),
                new Randoom(R.drawable.level1h, String.valueOf(MDB.recuperarVALORES(8).getVALUE())+" €"),
                new Randoom(R.drawable.level1i, String.valueOf(MDB.recuperarVALORES(9).getVALUE())+" €"),
                new Randoom(R.drawable.level1j, String.valueOf(MDB.recuperarVALORES(10).getVALUE())+" €"),
                new Randoom(R.drawable.level1k, String.valueOf(MDB.recuperarVALORES(11).getVALUE())+" €"),
                new Randoom(R.drawable.level1l, String.valueOf(MDB.recuperarVALORES(12).getVALUE())+" €"),
                new Randoom(R.drawable.level1m, String.valueOf(MDB.recuperarVALORES(13).getVALUE())+" €"),
                new Randoom(R.drawable.level1n, String.valueOf(MDB.recuperarVALORES(14).getVALUE())+" €"),
                new Randoom(R.drawable.level1o, String.valueOf(MDB.recuperarVALORES(15).getVALUE())+" €"),
                new Randoom(R.drawable.level1p, String.valueOf(MDB.recuperarVALORES(16).getVALUE())+" €"),
                new Randoom(R.drawable.level1q, String.valueOf(MDB.recuperarVALORES(17).getVALUE())+" €"),
                new Randoom(R.drawable.level1r, String.valueOf(MDB.recuperarVALORES(18).getVALUE())+" €"),
                new Randoom(R.drawable.level1s, String.valueOf(MDB.recuperarVALORES(19).getVALUE())+" €"),
                new Randoom(R.drawable.level1t, String.valueOf(MDB.recuperarVALORES(20).getVALUE())+" €")


        };


        // Binds the twenty entries to the list, one listview_item_row each, in array order, so
        // list positions match array indexes.
        RandoomAdapter adapter = new RandoomAdapter(this, R.layout.listview_item_row, randoom_datos);
        listView = (ListView) findViewById(R.id.miLista);
        listView.setAdapter(adapter);

        // Must run after setContentView, since registrarEventos finds the list by id.
        registrarEventos();
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.hide();
        }

    }

    /**
     * Attaches the tap handler that turns a list position into a selection stored in row 800.
     */
    private void registrarEventos()
    {
        ListView lista1 = (ListView) findViewById(R.id.miLista);
        lista1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // A fresh MiBaseDatos is opened per tap, and row 800 is inserted again before it
                // is modified.
                MiBaseDatos MDB = new MiBaseDatos(level1.this.getApplicationContext());
                MDB.insertarVALORES(800, 0.0 , 0.0, "a", 0, 0.0);
                adapterView.getItemAtPosition(position).toString();
                // Position p stores (low, high, image name, p+1, 0.0) in row 800. For example,
                // position 3 stores the range 1.25 to 2.40, image "d" and row 4. Every one of the
                // twenty positions has a case, and each case finishes this activity after starting
                // game1.
                switch (position)
                {
                    // Positions 0 and 1 share the range 0.17 to 0.80 but store different image
                    // names and row ids.
                    case 0:MDB.modificarVALORES(800, 0.17 , 0.80,"a", 1, 0.0); // 0    
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 1:MDB.modificarVALORES(800, 0.17 , 0.80,"b", 2, 0.0); // 1
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 2:MDB.modificarVALORES(800, 0.50 , 1.20,"c", 3, 0.0); // 2
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 3:MDB.modificarVALORES(800, 1.25 , 2.40,"d", 4, 0.0); // 3
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 4:MDB.modificarVALORES(800, 0.50 , 1.40,"e", 5, 0.0); // 4
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 5:MDB.modificarVALORES(800, 1.40 , 2.40,"f", 6, 0.0); // 5
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 6:MDB.modificarVALORES(800, 0.99 , 5.30,"g", 7, 0.0); // 6
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 7:MDB.modificarVALORES(800, 1.50 , 3.20, "h", 8, 0.0); // 7
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 8:MDB.modificarVALORES(800, 1.20 , 2.75,"i", 9, 0.0); //8
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 9:MDB.modificarVALORES(800, 0.80 , 2.00,"j", 10, 0.0); //9
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 10:MDB.modificarVALORES(800, 1.40 , 2.90,"k", 11, 0.0); //10
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 11:MDB.modificarVALORES(800, 2.75 , 4.50,"l",12, 0.0); //11
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 12:MDB.modificarVALORES(800, 1.23 , 2.20,"m", 13, 0.0); //12
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 13:MDB.modificarVALORES(800, 0.70 , 1.80,"n", 14, 0.0); //13
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 14:MDB.modificarVALORES(800, 0.59 , 1.40,"donsimon", 15, 0.0); //14
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 15:MDB.modificarVALORES(800, 0.80 , 4.80,"p", 16, 0.0);//15
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 16:MDB.modificarVALORES(800, 1.35 , 3.40,"q", 17, 0.0);//16
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 17:MDB.modificarVALORES(800, 0.80 , 2.30,"r", 18, 0.0); //17
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 18:MDB.modificarVALORES(800, 0.40 , 2.40,"s", 19, 0.0); //18
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;
                    case 19:MDB.modificarVALORES(800, 0.70 , 1.70,"t", 20, 0.0);//19
                        startActivity(new Intent(level1.this, game1.class)); finish(); break;

                }
            }
        });
    }

    /**
     * Returns to menu and finishes, matching the back key below.
     */
    public void atras(View v){
        startActivity(new Intent(this, menu.class));
        finish();}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens menu and finishes this activity before the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            startActivity(new Intent(this, menu.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }



}
