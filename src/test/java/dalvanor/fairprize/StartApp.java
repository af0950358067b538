package dalvanor.fairprize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test of the plain test command: opens the manifest's
 * MAIN/LAUNCHER activity in Robolectric and prints what its screen shows, as it starts and once
 * its loading timer has fired.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo;
        Activity activity = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launcher.name), main).setup().get();

        System.out.println("== " + launcher.name + ", as it starts");
        print(activity.getWindow().getDecorView());

        Pantallas.esperarCarga(activity);
        System.out.println("== " + launcher.name + ", once loaded");
        print(activity.getWindow().getDecorView());
    }

    /** Prints each visible view that has an id: the id, then its text or its picture's name. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            String line = view.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")";
            if (view instanceof TextView) {
                line += ": \"" + ((TextView) view).getText() + "\"";
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                int picture = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                line += ": picture " + view.getResources().getResourceEntryName(picture);
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
