/*
 * Exercises the main screen under Robolectric: clock and angle text, the sensor-driven dial, up
 * and down steps by tap and by hold, dragging on the dial, the help panel, the hemisphere choice
 * and the buttons that start other screens. Rotations are read from each view's current rotation
 * animation by reflection, drawables from the resource they were created from, and started intents
 * from the shadow activity. Preferences written before start() change what the next activity
 * shows.
 */
package com.Valrolio.astrotimecompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AstroTimeCompassTest {
    /**
     * setup() takes the activity through create, start and resume, so it is visible and listening
     * when returned.
     */
    static AstroTimeCompass start() {
        return Robolectric.buildActivity(AstroTimeCompass.class).setup().get();
    }

    static void touch(View view, int action, float x, float y) {
        // Times and meta state are zero, and the event goes straight to the view rather than
        // through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tap(View view) {
        // The main looper is idled because the click that follows an up event is posted rather
        // than run at once.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The angle that a view's rotation animation turns it to. */
    static float rotation(View view) {
        // mToDegrees is the private end angle of RotateAnimation, so the view must currently have
        // a rotation animation.
        return ReflectionHelpers.getField(view.getAnimation(), "mToDegrees");
    }

    static Intent nextStarted(AstroTimeCompass screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void mainScreenStartsWithTimeAndAngle() {
        AstroTimeCompass screen = start();
        // The time is shown on a 12-hour clock with seconds and an AM or PM marker.
        assertTrue(screen.timeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d (AM|PM)"));
        // The angle starts at zero and prints with one decimal, a space and a degree sign.
        assertEquals("0.0 \u00b0", screen.degreeText.getText().toString());
    }

    @Test
    public void headingTurnsTheDialWhileResumed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An orientation sensor is added by hand so the resumed activity can register for it.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        ActivityController<AstroTimeCompass> controller = Robolectric.buildActivity(AstroTimeCompass.class).setup();
        AstroTimeCompass screen = controller.get();
        assertTrue(shadowOf(sensors).hasListener(screen));

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {89.6f, 0, 0}).build());
        // A heading of 89.6 gives -90: the dial turns against the heading and the fraction does
        // not survive.
        assertEquals(-90f, rotation(screen.compassImage), 0);

        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(screen));
    }

    @Test
    public void tappingUpAndDownStepsTheLine() {
        AstroTimeCompass screen = start();
        // After noon, two up taps give 2 degrees. The line turns by the angle and the north image
        // by half of it, 1 degree.
        screen.isAm = false;
        tap(screen.upLayout);
        tap(screen.upLayout);
        assertEquals("2.0 \u00b0", screen.degreeText.getText().toString());
        assertEquals(2f, rotation(screen.lineImage), 0);
        assertEquals(1f, rotation(screen.northImage), 0);
        // One down tap steps back to 1, and the time still ends in PM.
        tap(screen.downLayout);
        assertEquals("1.0 \u00b0", screen.degreeText.getText().toString());
        assertTrue(screen.timeText.getText().toString().endsWith(" PM"));
    }

    @Test
    public void stepsTurnBackwardsBeforeNoonAndStopAtTheBounds() {
        AstroTimeCompass screen = start();
        // Before noon the line turns the other way, so one step up puts it at -1. A step down from
        // 0 stays at 0.
        screen.isAm = true;
        screen.decreaseAngle();
        assertEquals(0f, screen.angle, 0);
        screen.increaseAngle();
        assertEquals(-1f, rotation(screen.lineImage), 0);
        assertTrue(screen.timeText.getText().toString().endsWith(" AM"));

        // From 179, two steps stop at the 180 bound, where the north image is turned back by half
        // of it, -90.
        screen.angle = 179;
        screen.increaseAngle();
        screen.increaseAngle();
        assertEquals(180f, screen.angle, 0);
        assertEquals(-90f, rotation(screen.northImage), 0);
    }

    @Test
    public void holdingRepeatsUntilReleased() {
        AstroTimeCompass screen = start();
        touch(screen.upLayout, MotionEvent.ACTION_DOWN, 1, 1);
        // Pressing swaps the button to its pressed drawable.
        assertEquals(R.drawable.fnupclk, background(screen.upLayout));
        // The long click starts the repeat. The loop runs queued tasks one at a time until the
        // angle reaches 3, with 20 tasks as a cap.
        screen.upLayout.performLongClick();
        for (int n = 0; n < 20 && screen.angle < 3; n++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(3f, screen.angle, 0);

        // Releasing clears the held flag and restores the plain drawable.
        touch(screen.upLayout, MotionEvent.ACTION_UP, 1, 1);
        assertFalse(screen.upHeld);
        assertEquals(R.drawable.fnup, background(screen.upLayout));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap that the release ends adds one step; the repeat has stopped.
        assertEquals(4f, screen.angle, 0);

        // A cancel clears the held flag just as a release does; this is checked on the down button
        // with the flag set by hand.
        screen.downHeld = true;
        touch(screen.downLayout, MotionEvent.ACTION_CANCEL, 1, 1);
        assertFalse(screen.downHeld);
    }

    @Test
    public void draggingFollowsTheTouchOnOneHalfOfTheDial() {
        AstroTimeCompass screen = start();
        View dial = screen.degreeImage;
        // Touch points are taken relative to the dial's centre, so moving from 10 above the centre
        // to 10 left of it is a quarter turn.
        float cx = dial.getWidth() / 2f;
        float cy = dial.getHeight() / 2f;
        screen.isAm = true;
        // Before noon, dragging from straight up to the left gives 90, with the line at -90 and
        // the north image at half that, -45.
        touch(dial, MotionEvent.ACTION_DOWN, cx, cy - 10);
        touch(dial, MotionEvent.ACTION_MOVE, cx - 10, cy);
        assertEquals("90.0 \u00b0", screen.degreeText.getText().toString());
        assertEquals(-90f, rotation(screen.lineImage), 0);
        assertEquals(-45f, rotation(screen.northImage), 0);
        assertTrue(screen.timeText.getText().toString().endsWith(" AM"));
        // Before noon a move into the right half is ignored, so the angle stays 90.
        touch(dial, MotionEvent.ACTION_MOVE, cx + 10, cy);
        assertEquals("90.0 \u00b0", screen.degreeText.getText().toString());

        // After noon the right half counts instead: up-right gives 45, and a move into the left
        // half is ignored.
        screen.isAm = false;
        touch(dial, MotionEvent.ACTION_MOVE, cx + 10, cy - 10);
        assertEquals("45.0 \u00b0", screen.degreeText.getText().toString());
        assertTrue(screen.timeText.getText().toString().endsWith(" PM"));
        touch(dial, MotionEvent.ACTION_MOVE, cx - 10, cy);
        assertEquals("45.0 \u00b0", screen.degreeText.getText().toString());
    }

    @Test
    public void helpPanelClosesForGoodAndFollowsTheLanguage() {
        // Language index 3 is expected to give the howtospa help text.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.Valrolio.astrotimecompass", 0).edit().putInt("lang", 3).commit();
        AstroTimeCompass screen = start();
        assertEquals(View.VISIBLE, screen.howToLayout.getVisibility());
        assertEquals(screen.getString(R.string.howtospa), screen.helpText.getText().toString());

        tap(screen.tubeLayout);
        assertEquals(screen.getString(R.string.stubi), nextStarted(screen).getDataString());

        // Closing the panel is stored, so a newly started screen also keeps it hidden.
        tap(screen.closeLayout);
        assertEquals(View.INVISIBLE, screen.howToLayout.getVisibility());
        assertEquals(View.INVISIBLE, start().howToLayout.getVisibility());
    }

    @Test
    public void hemisphereChoosesLayoutAndImage() {
        AstroTimeCompass south = start();
        // With no stored hemisphere the southern image and the dials dial are shown; storing bsn
        // as false switches both.
        assertEquals(R.drawable.southern, image(AstroTimeCompass.northSouthImage));
        assertEquals(R.drawable.dials, image(south.compassImage));

        RuntimeEnvironment.getApplication().getSharedPreferences("com.Valrolio.astrotimecompass", 0).edit().putBoolean("bsn", false).commit();
        AstroTimeCompass north = start();
        assertEquals(R.drawable.northern, image(AstroTimeCompass.northSouthImage));
        assertEquals(R.drawable.dialn, image(north.compassImage));
    }

    @Test
    public void buttonsOpenSettingsAndDateSettingsAndBackLeaves() {
        AstroTimeCompass screen = start();
        tap(screen.settingsLayout);
        assertEquals(MSetting.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Tapping the time opens the system date settings and shows the strrest toast.
        tap(screen.timeText);
        assertEquals("android.settings.DATE_SETTINGS", nextStarted(screen).getAction());
        assertEquals(screen.getString(R.string.strrest), ShadowToast.getTextOfLatestToast());

        // Back moves the task behind others instead of finishing the activity.
        screen.onBackPressed();
        assertTrue(shadowOf(screen).isTaskMovedToBack());
        assertFalse(screen.isFinishing());
    }
}
