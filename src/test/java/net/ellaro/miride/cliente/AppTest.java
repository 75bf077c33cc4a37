/*
 * Runs under Robolectric against the app's built resources. One test checks that the manifest's
 * application label, icon and theme point at the expected entries. Another checks that every id in
 * the generated R inner classes resolves to its own qualified name and loads for its resource
 * type. A third checks that the splash theme resolves its primary color, splash background and
 * animated icon. All three tests share one Application taken from the runtime environment.
 */
package net.ellaro.miride.cliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifestWithItsNameIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyIdInRLoadsItsOwnResource() throws Exception {
        Resources res = app.getResources();
        // Each nested class of R is one resource type, and its simple name, such as string or
        // style, is the type segment expected in the resource name.
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            String type = kind.getSimpleName();
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                // Style fields use underscores where style names use dots, so
                // Theme_App_SplashScreen is expected as Theme.App.SplashScreen.
                String name = type.equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals("net.ellaro.miride.cliente:" + type + "/" + name, res.getResourceName(id));
                switch (type) {
                    case "string": res.getString(id); break;
                    case "color": res.getColor(id, null); break;
                    case "integer": res.getInteger(id); break;
                    case "raw": res.openRawResource(id).close(); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                    // Any type without its own case, such as drawable or mipmap, must load as a
                    // drawable, so an R type that isn't a drawable needs a case above.
                    default: assertNotNull(res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void splashThemeShowsItsBackgroundAndLogoOnAppTheme() {
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // The order of this array sets the indexes 0, 1 and 2 read below, and an unresolved
        // attribute falls back to the 0 default.
        TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary,
                android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
        assertEquals(app.getColor(R.color.colorPrimary), values.getColor(0, 0));
        assertEquals(app.getColor(R.color.splashscreen_background), values.getColor(1, 0));
        assertEquals(R.drawable.splashscreen_logo, values.getResourceId(2, 0));
    }
}
