/*
 * Steps the compass angle on a tap: which 0 calls decreaseAngle and any other value calls
 * increaseAngle.
 */
package app.ads;

import com.Valrolio.astrotimecompass.AstroTimeCompass;

public final class CompassClickListener
  implements android.view.View.OnClickListener
{
  public final int which;
  public final AstroTimeCompass compass;

  public CompassClickListener(AstroTimeCompass compass, int which) {
    this.which = which;
    this.compass = compass;
  }

  public final void onClick(android.view.View v) {
    switch (this.which) {
      case 0:
        this.compass.decreaseAngle();
        break;
      default:
        this.compass.increaseAngle();
        break;
    }
  }
}
