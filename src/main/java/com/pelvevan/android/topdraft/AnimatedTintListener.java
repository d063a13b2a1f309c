/*
 * On each animation frame, builds one tint from the animator's current Integer value and sets it
 * as the background tint of both edit buttons, so the two always change colour together.
 */
package com.pelvevan.android.topdraft;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

/**
 * Tints both edit buttons with the animated colour for the given states.
 */
final class AnimatedTintListener implements ValueAnimator.AnimatorUpdateListener {
	private final MainActivity activity;
	private final int[][] states;

	AnimatedTintListener(MainActivity activity, int[][] states) {
		this.activity = activity;
		this.states = states;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Each state set in states pairs with the colour at the same index, and only one colour is
		// given here.
		ColorStateList tint = new ColorStateList(states, new int[] {(Integer) animation.getAnimatedValue()});
		activity.editButton.setBackgroundTintList(tint);
		activity.editButtonMini.setBackgroundTintList(tint);
	}
}
