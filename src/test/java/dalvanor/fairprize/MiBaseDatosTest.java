/*
 * Exercises MiBaseDatos directly on row 7. A modify overwrites all five fields, including a null
 * picture name, and a delete removes the row, so reading it throws. Inserting an id that already
 * exists keeps the first row. onUpgrade starts the table again, so the same id can then be
 * inserted afresh.
 */
package dalvanor.fairprize;

import static dalvanor.fairprize.Pantallas.baseDatos;
import static org.junit.Assert.*;

import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiBaseDatosTest {

    @Test
    public void rowsAreModifiedReadAndDeletedById() {
        MiBaseDatos db = baseDatos();
        db.insertarVALORES(7, 3, 0, "g", 0, 0);
        // The arguments run id, MIN, MAX, IMAGEN, GAME, VALUE, the order in which the getters read
        // them back.
        db.modificarVALORES(7, 2, 5.5, null, 1, 4.25);

        Valores fila = db.recuperarVALORES(7);
        assertEquals(2, fila.getMIN(), 0);
        assertEquals(5.5, fila.getMAX(), 0);
        assertNull(fila.getIMAGEN());
        assertEquals(1, fila.getGAME());
        assertEquals(4.25, fila.getVALUE(), 0);

        db.borrarVALORES(7);
        // Reading a missing row throws instead of returning null.
        assertThrows(CursorIndexOutOfBoundsException.class, () -> db.recuperarVALORES(7));
    }

    @Test
    public void insertingAnIdThatExistsKeepsTheOldRow() {
        MiBaseDatos db = baseDatos();
        db.insertarVALORES(7, 3, 0, "g", 0, 0);
        db.insertarVALORES(7, 1, 9, "h", 2, 8);

        Valores fila = db.recuperarVALORES(7);
        assertEquals(3, fila.getMIN(), 0);
        assertEquals("g", fila.getIMAGEN());
        assertEquals(0, fila.getGAME());
    }

    @Test
    public void anUpgradeStartsTheTableAgain() {
        MiBaseDatos db = baseDatos();
        db.insertarVALORES(7, 3, 0, "g", 0, 0);
        SQLiteDatabase sql = db.getWritableDatabase();
        // Called directly, upgrading from version 1 to 2.
        db.onUpgrade(sql, 1, 2);
        sql.close();

        db.insertarVALORES(7, 1, 9, "h", 2, 8);
        // "h" shows that the second insert took effect this time.
        assertEquals("h", db.recuperarVALORES(7).getIMAGEN());
    }
}
