/*
 * Checks the menu's six level buttons. On a fresh database only the first is clickable and its
 * counter reads 0/20. Each later button unlocks once row 801's hit total reaches its threshold,
 * and an unlocked button shows its level's count from rows 901 to 906. Each button opens its level
 * and finishes the menu, and both atras and back lead to the splash.
 */
package dalvanor.fairprize;

import static dalvanor.fairprize.Pantallas.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * BUTTONS and COUNTERS run in parallel: the same index means the same button.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
    private static final int[] COUNTERS = {R.id.contador1, R.id.contador2, R.id.contador3, R.id.contador4, R.id.contador5, R.id.contador6};

    @Test
    public void aFreshMenuOpensOnlyTheFirstLevel() {
        menu menu = abrir(menu.class);
        assertTrue(menu.findViewById(R.id.button1).isClickable());
        for (int b = 1; b < 6; b++) {
            assertFalse(menu.findViewById(BUTTONS[b]).isClickable());
        }
        assertEquals("0/20", texto(menu, R.id.contador1));
    }

    @Test
    public void buttonsUnlockAtTheirCountAndShowTheirOwnLevelsCount() {
        abrir(menu.class);
        MiBaseDatos db = baseDatos();
        for (int level = 1; level <= 6; level++) {
            // Gives each level a distinct hit count equal to its number, so a counter's text
            // reveals which level its button belongs to.
            db.modificarVALORES(900 + level, 0, 0, "b", level, 0);
        }
        // Buttons 2 to 6 open levels 4, 5, 3, 2 and 6.
        int[] unlock = {0, 15, 30, 45, 65, 80};
        // Button 2 opens level 4, so its counter reads "4/20".
        String[] counts = {"1/20", "4/20", "5/20", "3/20", "2/20", "6/20"};
        for (int b = 1; b < 6; b++) {
            // One hit short of the threshold keeps the button locked and its counter empty; for
            // button 3 that is 29 hits, against 30 needed.
            db.modificarVALORES(801, 0, 0, "b", unlock[b] - 1, 0);
            menu menu = abrir(menu.class);
            assertFalse(menu.findViewById(BUTTONS[b]).isClickable());
            assertEquals("", texto(menu, COUNTERS[b]));

            db.modificarVALORES(801, 0, 0, "b", unlock[b], 0);
            menu = abrir(menu.class);
            // Reaching the threshold unlocks this button, and every earlier one stays unlocked.
            for (int c = 0; c <= b; c++) {
                assertTrue(menu.findViewById(BUTTONS[c]).isClickable());
                assertEquals(counts[c], texto(menu, COUNTERS[c]));
            }
        }
    }

    @Test
    public void eachButtonOpensItsLevel() {
        Class<?>[] levels = {level1.class, level4.class, level5.class, level3.class, level2.class, level6.class};
        abrir(menu.class);
        // 80 hits is the highest threshold, so all six buttons open.
        baseDatos().modificarVALORES(801, 0, 0, "b", 80, 0);
        for (int b = 0; b < 6; b++) {
            menu menu = abrir(menu.class);
            pulsar(menu, BUTTONS[b]);
            assertEquals(levels[b].getName(), siguiente(menu));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void atrasAndBackReturnToTheSplash() {
        menu menu = abrir(menu.class);
        pulsar(menu, R.id.atras);
        assertEquals(FullscreenActivity.class.getName(), siguiente(menu));
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // siguiente took the intent from atras, so this checks a new one started by back.
        assertEquals(FullscreenActivity.class.getName(), siguiente(menu));
    }
}
