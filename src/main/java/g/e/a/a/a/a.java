/*
 * Holds a constructor that accepts an animator update listener and stores nothing.
 */
package g.e.a.a.a;

import android.animation.ValueAnimator;

import androidx.annotation.RequiresApi;

public class a {
    @RequiresApi(11)
    public a(ValueAnimator.AnimatorUpdateListener listener) {
    }
}
