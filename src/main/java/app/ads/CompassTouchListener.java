/*
 * Handles touch events for several compass screen controls and a list popup, choosing the behavior
 * by type. Types 0 and 1 swap the step buttons' images and clear the held flags that
 * CompassUpdateRunnable polls. They return false, so the click and long-click listeners still get
 * the event. Types 2 to 6 consume the event: opening a link, closing help, opening settings,
 * opening date settings and turning the dial by drag. Any other type schedules or cancels a
 * delayed popup resize.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.Valrolio.astrotimecompass.AstroTimeCompass;
import com.Valrolio.astrotimecompass.MSetting;
import com.Valrolio.astrotimecompass.R;

import popup.ListPopup;

public final class CompassTouchListener
  implements View.OnTouchListener
{
  /**
   * Selects the branch in onTouch, and so also the class that target must have.
   */
  public final int type;
  /**
   * An AstroTimeCompass for types 0 to 6 and a ListPopup otherwise; a mismatch fails with
   * ClassCastException at the first cast.
   */
  public final Object target;

  public CompassTouchListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  public final boolean onTouch(View v, MotionEvent event) {
    switch (this.type) {
      case 0:
        // Clearing the held flag on release or cancel stops the repeating step loop.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
          AstroTimeCompass compass = (AstroTimeCompass) this.target;
          if (compass.downHeld) {
            compass.downHeld = false;
          }
        }
        // A press shows the pressed image and a release restores the normal one.
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            ((AstroTimeCompass)target).downLayout.setBackgroundResource(R.drawable.fndwnclk);
            break;
          case MotionEvent.ACTION_UP:
            ((AstroTimeCompass)target).downLayout.setBackgroundResource(R.drawable.fndwn);
            break;
        }
        // Leaving the switch returns false, so the event still reaches the button's click and
        // long-click listeners.
        break;
      case 1:
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
          AstroTimeCompass compass = (AstroTimeCompass) this.target;
          if (compass.upHeld) {
            compass.upHeld = false;
          }
        }
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            ((AstroTimeCompass)target).upLayout.setBackgroundResource(R.drawable.fnupclk);
            break;
          case MotionEvent.ACTION_UP:
            ((AstroTimeCompass)target).upLayout.setBackgroundResource(R.drawable.fnup);
            break;
        }
        break;
      case 2:
        // Types 2 to 5 each show a pressed image or color on press and act only on release; other
        // actions change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          ((AstroTimeCompass)target).tubeLayout.setBackgroundResource(R.drawable.tubeik);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          AstroTimeCompass compass = (AstroTimeCompass) this.target;
          compass.tubeLayout.setBackgroundResource(R.drawable.tubei);
          compass.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(compass.youtubeUrl)));
        }
        return true;
      case 3:
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          ((AstroTimeCompass)target).closeLayout.setBackgroundResource(R.drawable.fltdelk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          AstroTimeCompass compass = (AstroTimeCompass) this.target;
          compass.closeLayout.setBackgroundResource(R.drawable.fltdel);
          // The stored false for "ihlp2" keeps the help hidden on later launches.
          compass.howToLayout.setVisibility(View.INVISIBLE);
          compass.editor = compass.prefs.edit();
          compass.editor.putBoolean("ihlp2", false);
          compass.editor.commit();
        }
        return true;
      case 4:
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            ((AstroTimeCompass)target).settingsLayout.setBackgroundResource(R.drawable.setclk);
            break;
          case MotionEvent.ACTION_UP:
            AstroTimeCompass compass = (AstroTimeCompass) this.target;
            compass.settingsLayout.setBackgroundResource(R.drawable.set);
            // Request code 0 is what the activity's result callback receives when settings closes.
            compass.startActivityForResult(new android.content.Intent(compass.activity, MSetting.class), 0);
            break;
        }
        return true;
      case 5:
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            ((AstroTimeCompass)target).timeText.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
            break;
          case MotionEvent.ACTION_UP:
            AstroTimeCompass compass = (AstroTimeCompass) this.target;
            compass.startActivity(new android.content.Intent("android.settings.DATE_SETTINGS"));
            // restText appears as a short toast while date settings opens, and the time text
            // returns to its normal green.
            Toast.makeText(compass.activity, compass.restText, Toast.LENGTH_SHORT).show();
            compass.timeText.setTextColor(android.graphics.Color.parseColor("#00CC00"));
            break;
        }
        return true;
      case 6:
        AstroTimeCompass compass = (AstroTimeCompass) this.target;
        float centerX;
        float centerY;
        float x;
        float y;
        // Integer halves of the image size, so a 301-pixel width gives centerX 150.
        centerX = compass.degreeImage.getWidth() / 2;
        centerY = compass.degreeImage.getHeight() / 2;
        x = event.getX();
        y = event.getY();
        compass.now = new java.util.Date();
        compass.timeFormat = new java.text.SimpleDateFormat("HH:mm:ss");
        // The time is refreshed on every touch event, with AM or PM as elsewhere.
        compass.timeText.setText(compass.timeFormat.format(compass.now) + (compass.isAm ? " AM" : " PM"));
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // atan2(dx, -dy) measures clockwise from straight up, in -180 to 180: right of center
            // gives 90, above gives 0, left gives -90 and directly below gives 180. A press only
            // records the heading.
            compass.heading = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
            break;
          case MotionEvent.ACTION_MOVE:
            compass.heading = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
            // A move rotates the dial. In counter-clockwise mode only negative angles are
            // applied, and their absolute value is shown; otherwise only non-negative angles are
            // applied.
            compass.angle = Math.round(compass.heading);
            // Example in that mode: heading -45.4 rounds to -45, shows 45, turns the line by -45.4
            // and the north marker by half, -22.7.
            if (compass.isAm) {
              if (compass.angle <= 0) {
                compass.angle = Math.abs(compass.angle);
                compass.rotateLine(compass.heading);
                compass.rotateNorth(compass.heading / 2.0);
                compass.degreeText.setText(String.valueOf(compass.angle) + " °");
                compass.lastAngle = compass.angle;
              }
            } else if (compass.angle >= 0) {
              compass.rotateLine(compass.heading);
              compass.rotateNorth(compass.heading / 2.0);
              compass.degreeText.setText(String.valueOf(compass.angle) + " °");
              compass.lastAngle = compass.angle;
            }
            break;
        }
        return true;
      default:
        int touchX;
        int touchY;
        // Truncation to int means a touch at -0.5 becomes 0 and passes the bounds test below.
        touchX = (int)event.getX();
        touchY = (int)event.getY();
        switch (event.getAction()) {
          case MotionEvent.ACTION_UP:
            {
              ListPopup listPopup = (ListPopup) this.target;
              // Release cancels a resize that has not yet run, so only a hold of at least 250 ms
              // triggers it.
              listPopup.handler.removeCallbacks(listPopup.resizeRunnable);
              return false;
            }
          case MotionEvent.ACTION_DOWN:
            {
              ListPopup listPopup = (ListPopup) this.target;
              // Only a press inside the showing popup's width and height schedules the resize.
              // Returning false leaves the event to the view's other handlers.
              if (listPopup.popupWindow != null && listPopup.popupWindow.isShowing() && touchX >= 0 && touchX < listPopup.popupWindow.getWidth() && touchY >= 0 && touchY < listPopup.popupWindow.getHeight()) {
                listPopup.handler.postDelayed(listPopup.resizeRunnable, 250L);
              }
              return false;
            }
        }
        break;
    }
    return false;
  }
}
