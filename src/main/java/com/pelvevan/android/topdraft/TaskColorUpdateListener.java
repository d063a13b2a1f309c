/*
 * On each animation frame, the window's status bar takes the animator's current value, which must
 * be an Integer colour for the cast to hold.
 */
package com.pelvevan.android.topdraft;

import android.animation.ValueAnimator;

/**
 * Colours the status bar with the animated colour.
 */
final class TaskColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private final MainActivity activity;

	TaskColorUpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		activity.window.setStatusBarColor((Integer) animation.getAnimatedValue());
	}
}
