package com.pelvevan.android.topdraft;

import android.graphics.Point;
import android.view.View;

import tutorial.Target;

/**
 * The centre of a tutorial's anchor view in the window.
 */
final class TutorialTarget implements Target {
	private final MainActivity activity;
	private final String elementId;
	private View anchorView;

	TutorialTarget(MainActivity activity, View anchorView, String elementId) {
		this.activity = activity;
		this.anchorView = anchorView;
		this.elementId = elementId;
	}

	@Override
	public Point getPoint() {
		// The toolbar may not have held its menu, or laid it out, when the tutorial was made.
		if ("show_update_button_tutorial".equals(elementId) && anchorView.getWidth() == 0) {
			anchorView = activity.toolbar.getChildAt(activity.toolbar.getChildCount() - 1);
		}
		int[] location = new int[2];
		anchorView.getLocationInWindow(location);
		return new Point(location[0] + anchorView.getWidth() / 2, location[1] + anchorView.getHeight() / 2);
	}
}
