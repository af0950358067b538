/*
 * Stores game data in one SQLite table, valores, keyed by _id, with the columns min, max, image,
 * game and value. The helper creates the table on first open and drops and recreates it when the
 * version constant rises, which discards all rows. Each write method opens the writable database,
 * runs one insert, update or delete whose where clause is built by concatenating the id, and then
 * closes it. recuperarVALORES reads one row into a Valores.
 */
package dalvanor.fairprize;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MiBaseDatos extends SQLiteOpenHelper {

    private static final int VERSION_BASEDATOS = 1;

    private static final String NOMBRE_BASEDATOS = "mibasedatos.db";

    /**
     * value has INT affinity, so a whole double such as 12.0 is stored as the integer 12 while
     * 12.5 stays real; getDouble reads both.
     */
    private static final String TABLA_VALORES="CREATE TABLE " +

            "valores(_id INT PRIMARY KEY, min DOUBLE, max DOUBLE, image TEXT, game INT, value INT)";

    public MiBaseDatos(Context contexto) {

        super(contexto, NOMBRE_BASEDATOS, null, VERSION_BASEDATOS);

    }

    @Override
    public void onCreate (SQLiteDatabase db){

        db.execSQL(TABLA_VALORES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS valores");
        onCreate(db);

    }

    /**
     * A duplicate _id makes insert return -1 without throwing, so the row already stored stays as
     * it was.
     */
    public void insertarVALORES (int id, double min, double max, String image, int game, double value){

        SQLiteDatabase db=getWritableDatabase();

        if (db!=null){

            ContentValues valores= new ContentValues();

            valores.put("_id", id);
            valores.put("min", min);
            valores.put("max", max);
            valores.put("image", image);
            valores.put("game", game);
            valores.put("value", value);

            db.insert("valores",null,valores);
            db.close();

        }

    }

    public void modificarVALORES(int id, double min, double max, String image, int game, double value){

        SQLiteDatabase db=getWritableDatabase();

        ContentValues valores= new ContentValues();

        valores.put("_id", id);
        valores.put("min", min);
        valores.put("max", max);
        valores.put("image", image);
        valores.put("game", game);
        valores.put("value", value);

        // update rewrites each row whose _id equals id; if no row matches, nothing is written and
        // no row is created.
        db.update("valores", valores, "_id="+id, null);

        db.close();

    }

    public void borrarVALORES(int id){

        SQLiteDatabase db=getWritableDatabase();

        db.delete("valores", "_id="+id, null);

        db.close();

    }

    public Valores recuperarVALORES(int id){

        SQLiteDatabase db=getReadableDatabase();

        String[] valores_recuperar= {"_id", "min", "max", "image", "game", "value"};

        // The selection matches only rows with that exact integer _id; moveToFirst then moves the
        // cursor to the first of them.
        Cursor c=db.query("valores", valores_recuperar, "_id="+id, null, null, null, null);

        if (c!=null)
            c.moveToFirst();

        // Column indexes follow the order of valores_recuperar: 0 _id, 1 min, 2 max, 3 image, 4
        // game, 5 value.
        Valores valores=new Valores(c.getInt(0), c.getDouble(1), c.getDouble(2), c.getString(3), c.getInt(4), c.getDouble(5));

        db.close();
        c.close();

        return valores;
    }
}
