/*
 * Checks FetchUtils' platform helpers one at a time: how a background drawable's values follow the
 * elevations in the view tree, the naming and reuse of the single worker thread, the private
 * fields of a created registrar component, and which strategy class each type number yields.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a.d.b.c.e0.g_2;

import android.view.View;
import android.widget.FrameLayout;

import app.fetch.util.FetchUtils;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** FetchUtils' platform helpers: shape elevation, the worker executor, the registrar component, corners. */
public class FetchUtilsPlatformTest extends AppTestBase {
    private final FetchUtils fetch = FetchUtils.INSTANCE;

    @Test
    public void shapeDrawableTakesItsParentsElevationAndItsOwnOffset() {
        FrameLayout outer = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        View view = new View(app);
        outer.addView(inner);
        inner.addView(view);
        outer.setElevation(3f);
        inner.setElevation(4f);
        view.setElevation(50f);
        g_2 drawable = new g_2();
        // Set as the background because setDrawableOffset below receives only the view and must
        // reach the drawable through it.
        view.setBackground(drawable);

        // without an elevation overlay nothing changes
        fetch.updateParentOffset(view, drawable);
        assertEquals(0f, drawable.c.n, 0f);
        drawable.c.b = new g_2.ElevationOverlay();
        drawable.c.b.a_5 = true;
        fetch.updateParentOffset(view, drawable);
        // 7 is the sum of the two ancestors' elevations, 3 plus 4; the view's own 50 is not
        // counted.
        assertEquals(7f, drawable.c.n, 0f);
        fetch.setDrawableOffset(view, 5f);
        assertEquals(5f, drawable.c.o, 0f);
    }

    @Test
    public void executorRegistrarAndCornerStrategy() throws Exception {
        ExecutorService executor = fetch.createSingleThreadExecutor("Crashlytics Exception Handler");
        try {
            // Both tasks report the same name with suffix 1, so the executor reuses one daemon
            // thread.
            for (int i = 0; i < 2; i++) {
                assertEquals("Crashlytics Exception Handler1 daemon=true", executor.submit(
                        () -> Thread.currentThread().getName() + " daemon=" + Thread.currentThread().isDaemon()).get(5, TimeUnit.SECONDS));
            }
        } finally {
            // shutdownNow sits in finally so the thread is stopped even when an assertion fails.
            executor.shutdownNow();
        }

        // a set member (kind 1) providing the library version, whose factory hands out "name/version"
        a.d.c.g.d_2<?> component = fetch.createRegistrarComponent("fire-android", "35");
        Object[] parts = new Object[3];
        String[] names = {"type", "kind", "factory"};
        for (int i = 0; i < 3; i++) {
            // The three fields are private, so they are read by reflection.
            Field field = component.getClass().getDeclaredField(names[i]);
            field.setAccessible(true);
            parts[i] = field.get(component);
        }
        assertEquals(a.d.c.p.e_2.class, parts[0]);
        assertEquals(1, parts[1]);
        // Calling the factory with null yields the name and the version joined by a slash.
        assertEquals("fire-android/35", String.valueOf(((a.d.c.g.c) parts[2]).a(null)));

        assertTrue(fetch.createStrategyForType(1) instanceof a.d.b.c.e0.e_2);
        assertTrue(fetch.createStrategyForType(0) instanceof a.d.b.c.e0.i_2);
    }
}
