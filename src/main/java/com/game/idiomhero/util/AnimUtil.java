/*
 * Builds a pulsing scale animation on a view, starts it, and leaves the running AnimatorSet in the
 * view's tag. Other code, such as the home tab test, reads it back from there.
 */
package com.game.idiomhero.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.game.matrix_topplayer.R;

public class AnimUtil {
    /** Starts a looping scale animation, kept in the view's tag R.id.anim_scale_tag. */
    public static void startScaleAnim(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f);
        for (ObjectAnimator animator : new ObjectAnimator[]{x, y}) {
            // The repeats are set on each child animator, not on the set, so the pulse never ends
            // on its own. With REVERSE, each 600 ms pass grows from 1 to 1.1 and the next shrinks
            // back.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        set.playTogether(x, y);
        set.setDuration(600);
        view.setTag(R.id.anim_scale_tag, set);
        set.start();
    }
}
