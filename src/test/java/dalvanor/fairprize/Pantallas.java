package dalvanor.fairprize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: open a screen, press its views as a user would, and see where it led.
 */
final class Pantallas {

    /** The six level lists, the game that each opens, and the database row of each's first product. */
    static final Class<?>[] LEVELS = {level1.class, level2.class, level3.class, level4.class, level5.class, level6.class};
    static final Class<?>[] GAMES = {game1.class, game2.class, game3.class, game4.class, game5.class, game6.class};
    static final int[] PRIMERA_FILA = {1, 21, 41, 61, 81, 101};

    static <T extends Activity> T abrir(Class<T> pantalla) {
        return Robolectric.buildActivity(pantalla).setup().get();
    }

    /** Opens level list n (0 to 5), taps a product and starts the game that the tap asks for. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> jugar(int n, int posicion) {
        Activity level = abrir((Class<Activity>) LEVELS[n]);
        tocarFila(level, posicion);
        return Robolectric.buildActivity((Class<Activity>) GAMES[n], shadowOf(level).getNextStartedActivity()).setup();
    }

    static MiBaseDatos baseDatos() {
        return new MiBaseDatos(RuntimeEnvironment.getApplication());
    }

    static void pulsar(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types an entry on a game's keypad, a key a character. */
    static void teclear(Activity game, String entrada) {
        int[] digitos = {R.id.cero, R.id.uno, R.id.dos, R.id.tres, R.id.cuatro,
                R.id.cinco, R.id.seis, R.id.siete, R.id.ocho, R.id.nueve};
        for (char c : entrada.toCharArray()) {
            pulsar(game, c == '.' ? R.id.coma : digitos[c - '0']);
        }
    }

    /** Lets the splash's loading timer fire, running the main looper, for ten seconds at most. */
    static void esperarCarga(Activity splash) throws InterruptedException {
        View carga = splash.findViewById(R.id.carga);
        long hasta = System.currentTimeMillis() + 10000;
        while (carga.getVisibility() == View.VISIBLE && System.currentTimeMillis() < hasta) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a row of a level list. */
    static void tocarFila(Activity level, int posicion) {
        ListView lista = level.findViewById(R.id.miLista);
        lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, posicion);
    }

    /** The screen that the activity started last, or null. */
    static String siguiente(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
