/*
 * Exercises the settings screen: its title and header, the language rows and their selection
 * marks, the hemisphere toggle that restarts the main screen, and the rows that open links, a
 * store page, a share chooser or a mail chooser. Every check reads the app's shared preferences or
 * the next intent that the shadow activity recorded. It reuses tap, touch and background from the
 * main-screen tests.
 */
package com.Valrolio.astrotimecompass;

import static com.Valrolio.astrotimecompass.AstroTimeCompassTest.background;
import static com.Valrolio.astrotimecompass.AstroTimeCompassTest.tap;
import static com.Valrolio.astrotimecompass.AstroTimeCompassTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MSettingTest {
    /**
     * This is the same preferences file the activities use; mode 0 is MODE_PRIVATE.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.Valrolio.astrotimecompass", 0);
    }

    static MSetting open() {
        return Robolectric.buildActivity(MSetting.class).setup().get();
    }

    static Intent started(MSetting setting) {
        return shadowOf(setting).getNextStartedActivity();
    }

    /** The Intent that the chooser started by a tap on the row offers. */
    static Intent chosen(MSetting setting, View row) {
        // The tap must start a chooser, and the intent it offers is carried as EXTRA_INTENT.
        tap(row);
        Intent chooser = started(setting);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void openingShowsVersionHemisphereTextAndSelectedLanguage() {
        MSetting setting = open();
        // With nothing stored, the header shows strnorth in #FFCC00 and only the English row is
        // marked.
        assertEquals("Astro Time Compass v 1.0", setting.getTitle().toString());
        assertEquals(setting.getString(R.string.strnorth), setting.headerText.getText().toString());
        assertEquals(Color.parseColor("#FFCC00"), setting.headerText.getCurrentTextColor());
        assertEquals(R.drawable.sel, background(setting.selEngLayout));
        assertEquals(R.drawable.nosel, background(setting.selRussLayout));

        // After storing bsn as false and language 5, the header shows strnsouthru in #5F9EA0 and
        // only the row at index 5 is marked.
        prefs().edit().putBoolean("bsn", false).putInt("lang", 5).commit();
        setting = open();
        assertEquals(setting.getString(R.string.strnsouthru), setting.headerText.getText().toString());
        assertEquals(Color.parseColor("#5F9EA0"), setting.headerText.getCurrentTextColor());
        assertEquals(R.drawable.northern, background(setting.northSouthLayout));
        assertEquals(R.drawable.sel, background(setting.selRussLayout));
        assertEquals(R.drawable.nosel, background(setting.selEngLayout));
    }

    @Test
    public void choosingALanguageStoresItAndTheMainScreenFollows() {
        ActivityController<AstroTimeCompass> main = Robolectric.buildActivity(AstroTimeCompass.class).setup();
        MSetting setting = open();
        // Pressing shows the pressed drawable; the release stores index 2 and finishes the screen.
        touch(setting.fraLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable.fraclk, background(setting.fraLayout));
        touch(setting.fraLayout, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(setting.isFinishing());
        assertEquals(2, prefs().getInt("lang", -1));

        // Pausing and resuming the main screen makes it read the language again, so its help text
        // becomes howtofr.
        main.pause().resume();
        assertEquals(main.get().getString(R.string.howtofr), main.get().helpText.getText().toString());
    }

    @Test
    public void eachLanguageRowStoresItsOwnIndex() {
        MSetting setting = open();
        View[] rows = {setting.engLayout, setting.araLayout, setting.fraLayout, setting.spaLayout, setting.itaLayout, setting.russLayout};
        // Only an up event is sent to each row, so a release alone stores the index. The indexes
        // follow this row order, 0 to 5.
        for (int index = 0; index < rows.length; index++) {
            touch(rows[index], MotionEvent.ACTION_UP, 1, 1);
            assertEquals(index, prefs().getInt("lang", -1));
        }
    }

    @Test
    public void togglingTheHemisphereRestartsTheMainScreenWithTheOtherLayout() {
        MSetting setting = open();
        // One tap flips bsn from its default of true to false, shows the northern drawable,
        // finishes the screen and starts the main screen again.
        tap(setting.northSouthLayout);
        assertFalse(prefs().getBoolean("bsn", true));
        assertEquals(R.drawable.northern, background(setting.northSouthLayout));
        assertTrue(setting.isFinishing());
        Intent restart = started(setting);
        assertEquals(AstroTimeCompass.class.getName(), restart.getComponent().getClassName());
        // Building from the restart intent shows the dial for the stored hemisphere, and a second
        // tap flips bsn back.
        AstroTimeCompass main = Robolectric.buildActivity(AstroTimeCompass.class, restart).setup().get();
        assertEquals(R.drawable.dialn, shadowOf(main.compassImage.getDrawable()).getCreatedFromResId());

        tap(open().northSouthLayout);
        assertTrue(prefs().getBoolean("bsn", false));
    }

    @Test
    public void linkRowsOpenTheirLinks() {
        MSetting setting = open();
        // Rows and link resources are paired by index, and each tap must start ACTION_VIEW on its
        // link.
        View[] rows = {setting.tubeItaLayout, setting.paintLayout, setting.faceLayout, setting.twitLayout};
        int[] links = {R.string.stubi, R.string.strpaint, R.string.kidsurl, R.string.strtwit};
        for (int n = 0; n < rows.length; n++) {
            tap(rows[n]);
            Intent intent = started(setting);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(setting.getString(links[n]), intent.getDataString());
        }
        // The ads row opens the store page of the pro version through the market scheme.
        tap(setting.adsLayout);
        assertEquals("market://details?id=com.Valrolio.astrotimecompasspro", started(setting).getDataString());
    }

    @Test
    public void proVersionFallsBackToTheWebStore() {
        String web = "https://play.google.com/store/apps/details?id=com.Valrolio.astrotimecompasspro";
        // Only a browser is registered, for the web link, and checkActivities makes unresolvable
        // intents fail to start. The market link therefore cannot open, and the row falls back to
        // the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MSetting setting = open();
        tap(setting.adsLayout);
        assertEquals(web, started(setting).getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAsPlainText() {
        MSetting setting = open();
        Intent share = chosen(setting, setting.tubeLayout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.Valrolio.astrotimecompass",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The share carries the store link as text, with no attached stream.
        assertFalse(share.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void mailOpensAChooserForTheAddressWithTheSubject() {
        MSetting setting = open();
        Intent mail = chosen(setting, setting.mailLayout);
        // Mail uses SENDTO with the address as the data and a fixed subject.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("info@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("AstroTimeCompass:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backClosesSettingsAndStartsTheMainScreen() {
        MSetting setting = open();
        // Back finishes the settings screen and starts the main screen explicitly.
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        assertEquals(AstroTimeCompass.class.getName(), started(setting).getComponent().getClassName());
    }
}
