/*
 * Checks the six level lists. A tap copies the product's bounds, picture name and row number into
 * row 800 and starts the matching game. Each list has twenty rows, back returns to the menu, and a
 * row's label stays empty until its product is guessed, then shows the stored guess followed by "
 * €".
 */
package dalvanor.fairprize;

import static dalvanor.fairprize.Pantallas.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Before
    public void seedTheCounters() {
        abrir(menu.class);
    }

    @Test
    public void aTapWritesTheProductIntoRow800AndOpensItsGame() {
        level1 level = abrir(level1.class);
        // Row 2 is the third product, database row 3, so row 800's GAME holds 3, the number of the
        // chosen row.
        tocarFila(level, 2);
        Valores elegido = baseDatos().recuperarVALORES(800);
        assertEquals(0.50, elegido.getMIN(), 0);
        assertEquals(1.20, elegido.getMAX(), 0);
        assertEquals("c", elegido.getIMAGEN());
        assertEquals(3, elegido.getGAME());
        assertEquals(game1.class.getName(), siguiente(level));
    }

    @Test
    public void everyListShowsTwentyProductsAndOpensItsOwnGame() {
        for (int n = 0; n < 6; n++) {
            @SuppressWarnings("unchecked")
            Activity level = abrir((Class<Activity>) LEVELS[n]);
            assertEquals(20, ((ListView) level.findViewById(R.id.miLista)).getAdapter().getCount());
            tocarFila(level, 19);
            // The last row maps to the level's first row plus 19; for level 3 that is 41 + 19 =
            // 60.
            assertEquals(PRIMERA_FILA[n] + 19, baseDatos().recuperarVALORES(800).getGAME());
            assertEquals(GAMES[n].getName(), siguiente(level));

            // Back on a list starts the menu.
            level.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(menu.class.getName(), siguiente(level));
        }
    }

    @Test
    public void aLabelIsEmptyUntilTheProductIsGuessedThenShowsTheGuess() {
        Activity game = jugar(0, 2).get();
        teclear(game, "0.75");
        pulsar(game, R.id.comprobar);

        level1 level = abrir(level1.class);
        // Row 0 was never played, so its label is empty. Row 2 was guessed at 0.75, which lies
        // between its bounds 0.50 and 1.20.
        assertEquals("", etiqueta(level, 0));
        assertEquals("0.75 €", etiqueta(level, 2));
    }

    /**
     * Builds the row's view fresh from the adapter and reads the text of its tv.
     */
    private static String etiqueta(Activity level, int posicion) {
        ListView lista = level.findViewById(R.id.miLista);
        TextView tv = lista.getAdapter().getView(posicion, null, lista).findViewById(R.id.tv);
        return tv.getText().toString();
    }
}
