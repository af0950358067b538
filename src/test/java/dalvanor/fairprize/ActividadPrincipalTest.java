/*
 * Robolectric tests of the main grid screen. The first test checks that the adapter yields six
 * tiles whose names and pictures match Coche.ITEMS in order. The second taps each tile in turn. It
 * checks that the next activity started is the level list at that index in Pantallas.LEVELS, and
 * that the grid screen finishes.
 */
package dalvanor.fairprize;

import static dalvanor.fairprize.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActividadPrincipalTest {

    @Test
    public void gridShowsTheSixLevelTiles() {
        GridView grid = abrir(ActividadPrincipal.class).findViewById(R.id.grid);
        assertEquals(6, grid.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(Coche.ITEMS[i].getNombre(), ((TextView) tile.findViewById(R.id.tv)).getText().toString());
            ImageView picture = tile.findViewById(R.id.imagen);
            // Drawables can't be compared directly, so the test compares the resource id each
            // picture was created from with the item's drawable id.
            assertEquals(Coche.ITEMS[i].getIdDrawable(), shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOnATileOpensThatLevelAndFinishesTheGrid() {
        for (int i = 0; i < 6; i++) {
            // A fresh activity is needed each round, because the tapped one is finishing and
            // siguiente has already taken its started intent.
            ActividadPrincipal activity = abrir(ActividadPrincipal.class);
            GridView grid = activity.findViewById(R.id.grid);
            // Passes position i and id i with the tile view, as a real tap on tile i would.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(LEVELS[i].getName(), siguiente(activity));
            assertTrue(activity.isFinishing());
        }
    }
}
