/*
 * Drives the game screens through Pantallas.jugar, which opens a level list, taps a product and
 * starts the game with the intent that the tap produced. Outcomes are read back from MiBaseDatos
 * rows: the product's own row (GAME 1 after a hit, 2 after a loss, MIN holding lives left), row
 * 800 with the chosen product, row 801 counting all hits and rows 901 to 906 counting hits per
 * level. Each test opens the menu before any game.
 */
package dalvanor.fairprize;

import static dalvanor.fairprize.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void seedTheCounters() {
        abrir(menu.class);
    }

    @Test
    public void theKeypadTakesOnePointUntilADelete() {
        // Position 2 of level 1 is its third product, which is database row 3.
        Activity game = jugar(0, 2).get();
        View coma = game.findViewById(R.id.coma);

        // Deleting on an empty entry leaves it empty.
        pulsar(game, R.id.borrar);
        assertEquals("", texto(game, R.id.textView));

        teclear(game, "1.5");
        assertEquals("1.5", texto(game, R.id.textView));
        // After a point is typed, the coma key stops taking clicks, so an entry holds one point at
        // most.
        assertFalse(coma.isClickable());

        pulsar(game, R.id.borrar);
        // Deleting the digit after the point keeps coma off; only deleting the point itself turns
        // it back on.
        assertEquals("1.", texto(game, R.id.textView));
        assertFalse(coma.isClickable());

        pulsar(game, R.id.borrar);
        assertEquals("1", texto(game, R.id.textView));
        assertTrue(coma.isClickable());
    }

    @Test
    public void aHitIsStoredCountedAndShownSolved() {
        ActivityController<Activity> juego = jugar(0, 2);
        teclear(juego.get(), "1.2");
        // Per LevelTest, this product's bounds are 0.50 and 1.20, so 1.2 is a hit at the upper
        // bound.
        pulsar(juego.get(), R.id.comprobar);

        assertEquals("¡Has acertado!", ShadowToast.getTextOfLatestToast());
        // Row 3 is PRIMERA_FILA[0] + 2. A hit sets its GAME to 1 and stores the guess in VALUE.
        Valores producto = baseDatos().recuperarVALORES(3);
        assertEquals(1, producto.getGAME());
        assertEquals(1.2, producto.getVALUE(), 0);
        assertEquals(1, baseDatos().recuperarVALORES(801).getGAME());

        // Runs the work posted to the main looper. After that, the activity the controller holds
        // shows the solved state: the guess stays on screen and the keypad is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        Activity resuelto = juego.get();
        assertEquals("1.2", texto(resuelto, R.id.textView));
        for (int tecla : new int[] {R.id.uno, R.id.cero, R.id.coma, R.id.borrar, R.id.comprobar}) {
            assertEquals(View.INVISIBLE, resuelto.findViewById(tecla).getVisibility());
        }
    }

    @Test
    public void everyGameShowsItsProductAndCountsAHitAtTheLowerBoundForItsOwnLevel() {
        // Level 2 (n = 1) writes no row 800 of its own: the menu opens it after other levels.
        // Level 1 comes last, so that its counter has seen the hits of the other levels.
        for (int n : new int[] {2, 1, 3, 4, 5, 0}) {
            // Taps each list's first product. Row 800 then holds its lower bound, which is typed
            // back as the guess, for example "0.5".
            Activity game = jugar(n, 0).get();
            assertNotNull(((ImageView) game.findViewById(R.id.imageView)).getDrawable());
            teclear(game, String.valueOf(baseDatos().recuperarVALORES(800).getMIN()));
            pulsar(game, R.id.comprobar);
            // The product's row, PRIMERA_FILA[n], is the first row of that level.
            assertEquals(1, baseDatos().recuperarVALORES(PRIMERA_FILA[n]).getGAME());
        }
        // Six hits in all, one for each level.
        assertEquals(6, baseDatos().recuperarVALORES(801).getGAME());
        for (int level = 1; level <= 6; level++) {
            assertEquals(1, baseDatos().recuperarVALORES(900 + level).getGAME());
        }
        // The menu's first counter reads level 1's hits out of twenty.
        assertEquals("1/20", texto(abrir(menu.class), R.id.contador1));
    }

    @Test
    public void aMissCostsALifeAndTheLastOneStartsTheProductAgain() {
        // A miss clears the entry and takes a life: three becomes two, on screen and in row 3's
        // MIN.
        Activity game = jugar(0, 2).get();
        teclear(game, "9");
        pulsar(game, R.id.comprobar);
        assertEquals("", texto(game, R.id.textView));
        assertEquals("2", texto(game, R.id.vidaText));
        assertEquals(2, baseDatos().recuperarVALORES(3).getMIN(), 0);

        // Two more misses use up the remaining lives.
        for (int intento = 0; intento < 2; intento++) {
            teclear(game, "9");
            pulsar(game, R.id.comprobar);
        }
        assertEquals("¡Ups! Prueba otra vez", ShadowToast.getTextOfLatestToast());
        Valores producto = baseDatos().recuperarVALORES(3);
        // Game 1 restores the three lives at once and marks the product lost with GAME 2.
        assertEquals(3, producto.getMIN(), 0);
        assertEquals(2, producto.getGAME());
    }

    @Test
    public void gamesTwoToSixStartALostProductAgainWithThreeLives() {
        // Runs games 3, 2, 4, 5 and 6. Game 1's last miss is covered by the test above.
        for (int n : new int[] {2, 1, 3, 4, 5}) {
            Activity game = jugar(n, 0).get();
            for (int intento = 0; intento < 3; intento++) {
                teclear(game, "0");
                pulsar(game, R.id.comprobar);
            }
            assertEquals(2, baseDatos().recuperarVALORES(PRIMERA_FILA[n]).getGAME());

            // Reopening a lost product resets it to GAME 0 and three lives.
            game = jugar(n, 0).get();
            Valores producto = baseDatos().recuperarVALORES(PRIMERA_FILA[n]);
            assertEquals(0, producto.getGAME());
            assertEquals(3, producto.getMIN(), 0);
            assertEquals("3", texto(game, R.id.vidaText));
        }
    }
}
