/* Ads SDK stand-in: the banner; loaded, it shows a solid box with the word "Ad". */
package com.google.android.gms.ads.v;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public class e extends FrameLayout {
    private String adUnitId;
    private c_2 listener;

    public e(Context context) {
        super(context);
    }

    /**
     * Sizes are ignored in this stub, whereas the SDK's banner uses them for the ad it requests.
     */
    public void setAdSizes(f... sizes) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        n.load(adUnitId, () -> {
            TextView box = new TextView(getContext());
            box.setText("Ad");
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.rgb(30, 90, 170));
            addView(box, LayoutParams.MATCH_PARENT, 150);
            listener.d();
        }, () -> listener.a(new l()));
    }
}
