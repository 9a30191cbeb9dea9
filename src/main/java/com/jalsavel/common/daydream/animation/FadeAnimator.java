/*
 * Makes a view pulse by alternating two fade animations loaded from resources, for as long as it
 * is marked shown. The constructor wires each animation's end listener to start the opposite
 * animation, and its call to setShown(true) begins the cycle with a fade-out. setShown(false)
 * clears the view's animation, and the end listeners stop reposting because shown is now false.
 * Instances come only from forView, which passes no parent.
 */
package com.jalsavel.common.daydream.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalsavel.lib.textual.R;

public class FadeAnimator {
    /**
     * Starts false, so the constructor's setShown(true) always passes the equality check and
     * starts the first fade-out.
     */
    private boolean shown;

    private final View view;
    /**
     * Null for every instance built through forView; when set, setShown forwards each call to it.
     */
    private final FadeAnimator parent;

    private final Animation fadeInAnimation;
    private final Animation fadeOutAnimation;

    private FadeAnimator(View view, FadeAnimator parent) {
        this.view = view;
        this.parent = parent;

        Context context = view.getContext();
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.breathizer_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.breathizer_fade_out);

        // Each animation starts the other one when it ends, so the view keeps breathing while shown
        fadeInAnimation.setAnimationListener(new FadeOutLooper());
        fadeOutAnimation.setAnimationListener(new FadeInLooper());

        setShown(true);
    }

    public static FadeAnimator forView(View view) {
        return new FadeAnimator(view, null);
    }

    /**
     * Clears whatever animation the view holds and rewinds both animations, so a later start
     * begins from its first frame.
     */
    private void resetAnimations() {
        view.clearAnimation();

        fadeInAnimation.reset();
        fadeOutAnimation.reset();
    }

    private void startFadeIn() {
        view.startAnimation(fadeInAnimation);
    }

    private void startFadeOut() {
        view.startAnimation(fadeOutAnimation);
    }

    public void setShown(boolean shown) {
        // Forwarded before the equality check, so the parent is updated even when this instance's
        // state does not change.
        if (parent != null) parent.setShown(shown);
        if (shown == this.shown) return;

        this.shown = shown;

        resetAnimations();

        // On hide nothing restarts, so the view stays in its normal, unanimated state after the
        // clear.
        if (shown) startFadeOut();
    }

    private class FadeInLooper implements Animation.AnimationListener, Runnable {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The restart is posted to the view's message queue rather than started inside the end
            // callback.
            if (shown) view.post(this);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void run() {
            startFadeIn();
        }
    }

    private class FadeOutLooper implements Animation.AnimationListener, Runnable {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (shown) view.post(this);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void run() {
            startFadeOut();
        }
    }
}
