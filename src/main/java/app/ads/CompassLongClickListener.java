/*
 * On a long press, marks the down button (which 0) or the up button (any other value) as held. It
 * then posts a CompassUpdateRunnable that keeps stepping until CompassTouchListener clears the
 * flag.
 */
package app.ads;

import com.Valrolio.astrotimecompass.AstroTimeCompass;

public final class CompassLongClickListener
  implements android.view.View.OnLongClickListener
{
  public final int which;
  public final AstroTimeCompass compass;

  public CompassLongClickListener(AstroTimeCompass compass, int which) {
    this.which = which;
    this.compass = compass;
  }

  public final boolean onLongClick(android.view.View v) {
    switch (this.which) {
      case 0:
        this.compass.downHeld = true;
        this.compass.handler.post(new CompassUpdateRunnable(this.compass, 1));
        break;
      default:
        this.compass.upHeld = true;
        this.compass.handler.post(new CompassUpdateRunnable(this.compass, 1));
        break;
    }
    return false;
  }
}
