/* Own small replacement for the shimmer layout: a() starts a repeating shimmer, b() stops it. */
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        Animation shimmer = new AlphaAnimation(1f, 0.4f);
        shimmer.setDuration(800);
        shimmer.setRepeatCount(Animation.INFINITE);
        shimmer.setRepeatMode(Animation.REVERSE);
        startAnimation(shimmer);
    }

    public void b() {
        clearAnimation();
    }
}
