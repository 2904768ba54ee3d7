// Stand-in for the popup library's list popup: only the fields that the project's touch listener reads.
// Nothing in the project creates one.
package popup;

import android.os.Handler;
import android.widget.PopupWindow;

public final class ListPopup {
    public Handler handler;
    public Runnable resizeRunnable;
    public PopupWindow popupWindow;
}
