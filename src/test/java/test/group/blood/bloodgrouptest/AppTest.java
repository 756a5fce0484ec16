/*
 * Drives the app's screens under Robolectric: the home button forwards the typed name, and a
 * ten-second hold on the scan area opens the result and finishes the scan. An early release
 * cancels the scan with a toast, the ad banner shows only once loaded, and the result pairs each
 * name with its group.
 */
package test.group.blood.bloodgrouptest;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static android.view.View.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() takes the activity through create, start, resume and visibility, unlike the bare
     * create() in adBannerShowsOnceLoaded.
     */
    static <T extends Activity> T start(Class<T> type, String name) {
        return Robolectric.buildActivity(type, new Intent().putExtra(HomeActivity.NAME, name)).setup().get();
    }

    static void assertStarted(Activity from, Class<?> to) {
        // Takes the next intent started from this activity, and every caller expects "Ann" to have
        // travelled with it.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        assertEquals("Ann", started.getStringExtra(HomeActivity.NAME));
    }

    @Test
    public void home() {
        HomeActivity home = start(HomeActivity.class, null);
        home.<TextView>findViewById(R.id.et_name).setText("Ann");
        home.findViewById(R.id.btn_scan).performClick();
        assertStarted(home, ScanActivity.class);
    }

    static void touch(Activity scan, int action, int visibility) {
        scan.findViewById(R.id.iv_scan_area).dispatchTouchEvent(obtain(0, 0, action, 0, 0, 0));
        assertEquals(visibility, scan.findViewById(R.id.iv_scan_bar).getVisibility());
        assertEquals(visibility, scan.findViewById(R.id.tv_scanning).getVisibility());
    }

    @Test
    public void holdOpensResult() {
        ScanActivity scan = start(ScanActivity.class, "Ann");
        touch(scan, ACTION_DOWN, VISIBLE);
        // Advancing the main looper's clock ten seconds runs the scan's timed steps without any
        // real waiting.
        shadowOf(getMainLooper()).idleFor(10, SECONDS);
        assertStarted(scan, ResultActivity.class);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void earlyReleaseStopsScan() {
        ScanActivity scan = start(ScanActivity.class, "Ann");
        touch(scan, ACTION_DOWN, VISIBLE);
        shadowOf(getMainLooper()).runOneTask(); // the first frame starts the animation
        touch(scan, ACTION_UP, GONE);
        assertEquals("Please wait for scanning to complete", ShadowToast.getTextOfLatestToast());
        // This uses the same ten seconds as holdOpensResult, so no result here means the release
        // cancelled the scan, not that time ran short.
        shadowOf(getMainLooper()).idleFor(10, SECONDS);
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void adBannerShowsOnceLoaded() {
        // After create() alone the banner is hidden, and after start's full setup it must be
        // visible once the stub AdView's posted load callback has run.
        Activity created = Robolectric.buildActivity(ScanActivity.class).create().get();
        assertEquals(GONE, created.findViewById(R.id.adViewBottom).getVisibility());
        assertEquals(VISIBLE, start(ScanActivity.class, "").findViewById(R.id.adViewBottom).getVisibility());
    }

    @Test
    public void resultShowsNameAndGroup() {
        for (String shown : new String[] {"Ann: A-", "Maximilian: B-"}) {
            // Splitting on the colon yields the name to pass in, and the whole string is the
            // expected text.
            TextView result = start(ResultActivity.class, shown.split(":")[0]).findViewById(R.id.tv_result);
            assertEquals(shown, result.getText().toString());
        }
    }
}
