/*
 * Drives the app's banner and app-open ads under Robolectric, idling the main looper by hand so
 * that queued ad work runs at chosen points. The banner tests build the main screen at set screen
 * qualifiers and read its size and lifecycle state. The app-open tests use the application's ad
 * manager or a fresh one and check its loading, showing and held-ad state, along with the messages
 * logged under the ADOnStartManage tag. Expiry is tested by moving the stored load time to either
 * side of the four-hour limit.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.Valrolio.astrotimecompass.AstroCle;
import com.Valrolio.astrotimecompass.AstroTimeCompass;
import com.Valrolio.astrotimecompass.MSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import adinternal.LoadedAd;
import adkit.BannerSize;
import adkit.ErrorInfo;
import adkit.LoadFailure;
import callbacks.ShowAdCompleteListener;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AdsTest {
    /**
     * 4 × 3600 × 1000 = 14,400,000 milliseconds; the long factor makes the product a long.
     */
    static final long FOUR_HOURS = 4 * 3600 * 1000L;

    static void idle() {
        // Runs every task that is already due on the main looper without advancing its clock; the
        // tests expect queued ad loads to finish here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs() {
        return ShadowLog.getLogsForTag("ADOnStartManage").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Asks the manager to load and returns whatever ad it holds afterwards, so a manager that
     * already holds a fresh ad is expected to return that same ad.
     */
    static LoadedAd loadedAd(AppOpenAdManager manager, Activity activity) {
        manager.loadAd(activity);
        idle();
        return manager.ad;
    }

    @Test
    public void bannerTakesItsAdaptiveSizeAndIsPausedAndDestroyed() {
        ActivityController<AstroTimeCompass> controller = Robolectric.buildActivity(AstroTimeCompass.class).setup();
        idle();
        AstroTimeCompass screen = controller.get();
        assertEquals(1, screen.adContainer.getChildCount());
        assertSame(screen.adView, screen.adContainer.getChildAt(0));
        // At a 360dp width the adaptive banner is expected to take the full width and a height of
        // 56dp.
        assertEquals(360, screen.adView.adSize.width);
        assertEquals(56, screen.adView.adSize.height);
        assertTrue(screen.adView.adSize.adaptive);

        // Pausing the activity must reach the banner's paused state, and destroying it must reach
        // its destroyed state.
        controller.pause();
        assertTrue(screen.adView.c.i.paused);
        controller.stop().destroy();
        assertTrue(screen.adView.c.i.destroyed);
    }

    @Test
    public void bannerHeightFollowsTheWidthWithinItsBounds() {
        // Screens and expected heights are paired by index. At w800dp-h400dp the height is only
        // 60, and at w360dp-h300dp it is 50 against 56 on a tall screen, so a short screen lowers
        // the height.
        String[] screens = {"w700dp-h800dp", "w640dp-h800dp", "w600dp-h800dp", "w500dp-h800dp", "w800dp-h400dp", "w360dp-h300dp"};
        int[] heights = {87, 81, 77, 68, 60, 50};
        for (int n = 0; n < screens.length; n++) {
            // setQualifiers applies only to activities built after it, which is why each pass
            // builds a new activity.
            RuntimeEnvironment.setQualifiers(screens[n]);
            AstroTimeCompass screen = Robolectric.buildActivity(AstroTimeCompass.class).setup().get();
            idle();
            BannerSize size = screen.adView.adSize;
            assertEquals(screens[n], heights[n], size.height);
        }
    }

    @Test
    public void appOpenAdLoadsOnTheFirstForegroundAndShowsOnTheNext() {
        // Starting the lifecycle-process provider lets process foreground and background changes
        // reach the application during the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.Valrolio.astrotimecompass.lifecycle-process");
        AstroCle app = (AstroCle) RuntimeEnvironment.getApplication();
        ActivityController<AstroTimeCompass> controller = Robolectric.buildActivity(AstroTimeCompass.class).setup();
        assertSame(controller.get(), app.currentActivity);
        idle();
        LoadedAd first = app.adManager.ad;
        assertNotNull(first);
        assertFalse(app.adManager.loading);

        // ProcessLifecycleOwner reports the background only after a short delay, so the looper is
        // advanced a full second before restart brings the process back to the foreground.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart();
        assertTrue(first.b.a instanceof FullScreenAdCallback);
        assertTrue(logs().contains("onAdShowedFullScreenContent."));
        assertTrue(logs().contains("onAdDismissedFullScreenContent."));
        // Once dismissed, the manager is no longer showing, and the next idle replaces the used ad
        // with a new one.
        assertFalse(app.adManager.showing);
        idle();
        assertNotNull(app.adManager.ad);
        assertNotSame(first, app.adManager.ad);

        // The process goes back to the background, as it was before this test.
        controller.resume().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void anAdIsHeldForFourHoursAndLoadedOnceAtATime() {
        AppOpenAdManager manager = new AppOpenAdManager();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Two loads in a row while the first is still pending must produce only one onAdLoaded
        // message.
        manager.loadAd(activity);
        manager.loadAd(activity);
        assertTrue(manager.loading);
        idle();
        assertEquals(1, logs().stream().filter("onAdLoaded."::equals).count());
        LoadedAd ad = manager.ad;

        assertSame(ad, loadedAd(manager, activity));
        // One minute inside the four-hour window the ad still counts as available. One second past
        // it, the ad does not, and the next load fetches a new one.
        manager.loadTime = new Date().getTime() - FOUR_HOURS + 60000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - FOUR_HOURS - 1000;
        assertFalse(manager.isAdAvailable());
        assertNotSame(ad, loadedAd(manager, activity));
    }

    @Test
    public void failuresClearTheFlagsAndLoadAgain() {
        AppOpenAdManager manager = new AppOpenAdManager();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The flag is set by hand so the failure callback can be seen clearing it without a real
        // load.
        manager.loading = true;
        new AdLoadCallback(manager).onAdFailedToLoad(new LoadFailure("No fill."));
        assertFalse(manager.loading);

        LoadedAd ad = loadedAd(manager, activity);
        // A show failure must drop the ad, clear showing and start a new load at once, before the
        // looper runs.
        manager.showing = true;
        new FullScreenAdCallback(manager, new ShowAdCompleteListener(manager), activity)
                .onAdFailedToShowFullScreenContent(new ErrorInfo("Ad expired."));
        assertNull(manager.ad);
        assertFalse(manager.showing);
        assertTrue(manager.loading);
        idle();
        assertNotSame(ad, manager.ad);
    }

    @Test
    public void whileAnAdShowsThereIsNoSecondShowAndTheActivityStays() {
        AstroCle app = (AstroCle) RuntimeEnvironment.getApplication();
        AstroTimeCompass screen = Robolectric.buildActivity(AstroTimeCompass.class).setup().get();
        LoadedAd ad = loadedAd(app.adManager, screen);
        // With showing already set, a foreground event must leave the held ad in place.
        app.adManager.showing = true;
        app.onMoveToForeground();
        assertNull(ad.b.a);
        assertSame(ad, app.adManager.ad);

        // Opening the settings activity at this point leaves the main screen as the application's
        // current activity.
        Robolectric.buildActivity(MSetting.class).setup();
        assertSame(screen, app.currentActivity);
    }
}
