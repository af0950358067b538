/*
 * Shows a portrait, fullscreen grid of level tiles, filled by an AdaptadorDeCoches built on this
 * activity, and opens the level activity for the tile that is tapped. onCreate inflates the
 * layout, finds the grid, attaches the adapter and registers this activity as the grid's item
 * click listener, so taps reach onItemClick.
 */
package dalvanor.fairprize;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

@SuppressWarnings("deprecation")
public class ActividadPrincipal extends AppCompatActivity

        implements AdapterView.OnItemClickListener {

    private GridView gridView;

    private AdaptadorDeCoches adaptador;

    @SuppressWarnings("deprecation")
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.actividad_principal);
        // Fullscreen hides the status bar for this screen; portrait is forced on the next line.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The lookup needs the layout inflated just above; before setContentView the grid would
        // not be found.
        gridView = (GridView) findViewById(R.id.grid);

        adaptador = new AdaptadorDeCoches(this);

        gridView.setAdapter(adaptador);

        // Without this registration onItemClick is never called.
        gridView.setOnItemClickListener(this);

    }



    public void onItemClick(AdapterView<?> parent, View view,

                            int position, long id) {

        // Dispatch uses only the position, so position 0 opens level1 through position 5 opening
        // level6. Any other position does nothing.
        switch (position){

            case 0:
                //Intent para una actividad

                Intent extra=new Intent(this,level1.class);

                //lanzamos el intent

                startActivity(extra);

                // finish takes the grid off the back stack, so Back from the level does not return
                // to this instance.
                finish();

                break;
            case 1:

                Intent extra1=new Intent(this,level2.class);

                //lanzamos el intent

                startActivity(extra1);

                finish();

                break;
            case 2:

                Intent extra2=new Intent(this,level3.class);

                //lanzamos el intent

                startActivity(extra2);
            finish();

                break;
            case 3:

                Intent extra3=new Intent(this,level4.class);

                //lanzamos el intent

                startActivity(extra3);

                finish();

                break;
            case 4:

                Intent extra4=new Intent(this,level5.class);

                //lanzamos el intent

                startActivity(extra4);

                finish();

                break;
            case 5:

                Intent extra5=new Intent(this,level6.class);

                //lanzamos el intent

                startActivity(extra5);

                finish();

                break;
        }


    }



}
