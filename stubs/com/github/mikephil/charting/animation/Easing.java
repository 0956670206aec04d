// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {
    }

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Starts slowly and speeds up exponentially. */
    public static final EasingFunction EaseInExpo =
            input -> input == 0f ? 0f : (float) Math.pow(2, 10 * (input - 1));
}
