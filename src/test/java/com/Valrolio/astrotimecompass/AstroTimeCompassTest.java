package com.Valrolio.astrotimecompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AstroTimeCompassTest {
    @Test
    public void mainScreenStartsWithTimeAndAngle() {
        AstroTimeCompass screen = Robolectric.buildActivity(AstroTimeCompass.class).setup().get();
        assertTrue(screen.timeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d (AM|PM)"));
        assertEquals("0.0 \u00b0", screen.degreeText.getText().toString());
    }
}
