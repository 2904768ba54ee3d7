// Stand-in for the ad service's banner view: no network and no real ad, a plain grey box of the ad size.
package adkit;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public final y1.e1_2 c = new y1.e1_2();
    public String adUnitId;
    public BannerSize adSize;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    // Loading connects the banner to its (stand-in) ad service; the ad itself stays blank.
    public void loadRequest(Request request) {
        if (c.i == null) {
            c.i = new y1.z_2();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
