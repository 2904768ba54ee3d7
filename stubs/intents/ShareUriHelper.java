// Stand-in for the share library's stream helper: the shared streams go into the Intent's clip data, with
// read permission granted to the receiver, or are taken out of it.
package intents;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareUriHelper {
    public static void attachStreams(Intent intent, ArrayList<Uri> streams) {
        ClipData clip = ClipData.newRawUri(null, streams.get(0));
        for (int n = 1; n < streams.size(); n++) {
            clip.addItem(new ClipData.Item(streams.get(n)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void clearStreams(Intent intent) {
        intent.setClipData(null);
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
