package com.Valrolio.astrotimecompass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): Robolectric hosts the app. It plays the host's part only: the manifest's provider,
 * the application AstroCle (made by Robolectric from the manifest), then the main screen through create,
 * start and resume, with the main looper let run. It prints what the screen shows and writes
 * target/main-screen.png. Not one of the tests: the test command does not run it.
 */
public final class Start {
    /**
     * Runs Host through JUnitCore so that the Robolectric runner sets up the Android environment.
     * The exit code is 0 only when the run had no failures.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        // Each failure's stack trace goes to stderr, since the exit code alone would not show what
        // went wrong.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp")
    public static final class Host {
        @Test
        public void run() throws Exception {
            // Robolectric does not create the manifest's providers by itself, so this one is set
            // up by hand before the screen is built. The authority string has to match the
            // manifest's.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                    "com.Valrolio.astrotimecompass.lifecycle-process");
            // setup() drives the activity through create, start, resume and visible, as the host
            // would.
            AstroTimeCompass screen = Robolectric.buildActivity(AstroTimeCompass.class).setup().get();
            // Runs main-looper work posted within one second of simulated time, so that text set
            // by posted tasks appears below.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("Title:   " + screen.getTitle());
            System.out.println("Time:    " + screen.timeText.getText());
            System.out.println("Angle:   " + screen.degreeText.getText());
            // The help text is printed only while its layout is visible.
            System.out.println("Help:    " + (screen.howToLayout.getVisibility() == View.VISIBLE ? screen.helpText.getText() : "(hidden)"));
            System.out.println("Buttons: " + words(screen.downLayout) + ", " + words(screen.upLayout) + ", " + words(screen.settingsLayout));
            View root = screen.getWindow().getDecorView();
            // The decor view's size comes from the w360dp-h800dp qualifier. NATIVE graphics mode
            // is what makes draw() produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create folders, so target/ must already exist or this
            // throws.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/main-screen.png");
        }

        /**
         * Expects each button layout's first child to be a TextView. Any other view gives a
         * ClassCastException.
         */
        private static CharSequence words(android.view.ViewGroup button) {
            return ((TextView) button.getChildAt(0)).getText();
        }
    }
}
