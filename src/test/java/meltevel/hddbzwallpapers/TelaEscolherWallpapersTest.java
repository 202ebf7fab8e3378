/*
 * Drives the wallpaper-picker activity through its buttons under Robolectric and checks what it
 * shows. Each test starts from the activity that launch builds, then clicks views by id. It reads
 * back the layout background, the wallpaper set through WallpaperManager, the latest toast, and
 * which interstitial ads were shown. The shown list is shared by the interstitial test and the ads
 * that recording creates.
 */
package meltevel.hddbzwallpapers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import com.google.android.gms.ads.InterstitialAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaEscolherWallpapersTest {
    private TelaEscolherWallpapers a;
    private final List<String> shown = new ArrayList<>();

    /** Starts the activity that the manifest's launcher entry names, as the host does. */
    @Before
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent picks the class, so the cast fails if that entry names
        // another activity; setup takes the activity through create, start, resume and visible.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        a = (TelaEscolherWallpapers) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) a.findViewById(id).performClick();
    }

    /**
     * Resolves drawable "d" plus n by name, e.g. d7 for n 7, and compares it with the resource id
     * the background was created from.
     */
    private void assertShows(int n) {
        int expected = a.res.getIdentifier("d" + n, "drawable", a.getPackageName());
        assertEquals(expected, shadowOf(a.layout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void start() {
        assertShows(1);
        for (int id : new int[] {R.id.imageViewPrev, R.id.imageViewOk, R.id.imageViewNext, R.id.adView}) {
            assertTrue(a.findViewById(id).isShown());
        }
        assertTrue(a.interstitial.isLoaded() && a.interstitial1.isLoaded());
    }

    @Test
    public void browseWrapsAtBothEnds() {
        // Sixty-one Next clicks from picture 1 visit 2 through 61 and then wrap, so n 62 expects
        // 1; one Prev from 1 then expects 61.
        for (int n = 2; n <= 62; n++) {
            click(R.id.imageViewNext, 1);
            assertShows(n == 62 ? 1 : n);
        }
        click(R.id.imageViewPrev, 1);
        assertShows(61);
    }

    @Test
    public void okSetsShownPictureAtDisplaySize() {
        click(R.id.imageViewNext, 1);
        click(R.id.imageViewOk, 1);
        Bitmap set = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Display display = a.getWindowManager().getDefaultDisplay();
        assertEquals(display.getWidth(), set.getWidth());
        assertEquals(display.getHeight(), set.getHeight());
        // The earlier Next click selected picture 2, so the top-left pixel must match d2's.
        assertEquals(BitmapFactory.decodeResource(a.res, R.drawable.d2).getPixel(0, 0), set.getPixel(0, 0));
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        a.wallpaper = null; // setBitmap throws
        click(R.id.imageViewOk, 1);
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
    }

    private InterstitialAd recording(final String name) {
        return new InterstitialAd(a) {
            @Override
            public void show() {
                // Logs the ad's name with a.cont at the moment of showing, then calls super so the
                // loaded flag clears.
                shown.add(name + a.cont);
                super.show();
            }
        };
    }

    @Test
    public void interstitialsShowWhenLoadedAtTheirPositions() {
        a.interstitial = recording("first");
        a.interstitial1 = recording("second");
        a.interstitial.loadAd(a.adRequest1);
        a.interstitial1.loadAd(a.adRequest2);
        click(R.id.imageViewNext, 61);
        click(R.id.imageViewPrev, 61);
        // Next runs through 2 to 61 and wraps to 1, then Prev runs from 61 down to 1, so each
        // entry carries the position where that ad was shown.
        assertEquals(asList("first7", "first13", "first24", "first33", "second40", "second51", "second60",
                "second61", "second54", "second46", "first36", "first25", "first16", "first3"), shown);
        shown.clear();
        // This new ad is never loaded, so seven Next clicks from picture 1 reach 7 again, where
        // "first7" appeared above, and must show nothing.
        a.interstitial = recording("first");
        click(R.id.imageViewNext, 7);
        assertEquals(asList(), shown);
    }
}
