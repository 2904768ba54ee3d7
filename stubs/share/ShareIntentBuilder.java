// Stand-in for the share library's intent builder: a real ACTION_SEND Intent, the lists of addresses and
// streams the caller appends, and the chooser's title.
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public final class ShareIntentBuilder {
    public final Context context;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses;
    public ArrayList<String> ccAddresses;
    public ArrayList<String> bccAddresses;
    public ArrayList<Uri> streams;

    public ShareIntentBuilder(Context context, int mode) {
        this.context = context;
    }

    // Adds the list to what the intent already holds under that extra.
    public void appendArrayExtra(String extra, ArrayList<String> values) {
        ArrayList<String> all = new ArrayList<>();
        String[] old = intent.getStringArrayExtra(extra);
        if (old != null) {
            all.addAll(Arrays.asList(old));
        }
        all.addAll(values);
        intent.putExtra(extra, all.toArray(new String[0]));
    }
}
