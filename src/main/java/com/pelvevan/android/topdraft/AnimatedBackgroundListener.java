/*
 * Paints the view that holds the toolbar, not the toolbar itself, on every animation frame; the
 * animator must yield Integer colours, or the cast fails.
 */
package com.pelvevan.android.topdraft;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Colours the toolbar's header with the animated colour.
 */
final class AnimatedBackgroundListener implements ValueAnimator.AnimatorUpdateListener {
	private final MainActivity activity;

	AnimatedBackgroundListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		((View) activity.toolbar.getParent()).setBackgroundColor((Integer) animation.getAnimatedValue());
	}
}
