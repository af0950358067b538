/*
 * Checks the splash screen. Its carga overlay starts visible and turns invisible once the main
 * looper has run long enough for the loading timer to fire. Its button starts the menu and
 * finishes the splash, and a back key press also finishes it.
 */
package dalvanor.fairprize;

import static dalvanor.fairprize.Pantallas.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    @Test
    public void loadingOverlayHidesOnceTheTimerHasFired() throws InterruptedException {
        FullscreenActivity splash = abrir(FullscreenActivity.class);
        View carga = splash.findViewById(R.id.carga);
        assertEquals(View.VISIBLE, carga.getVisibility());

        // esperarCarga polls for ten seconds at most, so an overlay that never hides fails the
        // next assertion instead of hanging the test.
        esperarCarga(splash);
        assertEquals(View.INVISIBLE, carga.getVisibility());
    }

    @Test
    public void buttonOpensTheMenuAndBackFinishes() {
        FullscreenActivity splash = abrir(FullscreenActivity.class);
        pulsar(splash, R.id.button);
        assertEquals(menu.class.getName(), siguiente(splash));
        assertTrue(splash.isFinishing());

        // Opens a new splash, since the first one is already finishing.
        splash = abrir(FullscreenActivity.class);
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
    }
}
