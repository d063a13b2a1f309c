package com.pelvevan.android.topdraft;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener each time the soft keyboard opens or closes, from the
 * height of the activity's content, which the keyboard resizes.
 */
final class EditModeNotifier implements ViewTreeObserver.OnGlobalLayoutListener {
	private final View content;
	private final EditModeListener listener;
	private boolean keyboardOpen = false;

	private EditModeNotifier(View content, EditModeListener listener) {
		this.content = content;
		this.listener = listener;
	}

	static void register(Activity activity, EditModeListener listener) {
		View content = activity.findViewById(android.R.id.content);
		content.getViewTreeObserver().addOnGlobalLayoutListener(new EditModeNotifier(content, listener));
	}

	@Override
	public void onGlobalLayout() {
		// An open keyboard takes more than a quarter of the window.
		boolean open = content.getHeight() < content.getRootView().getHeight() * 3 / 4;
		if (open != keyboardOpen) {
			keyboardOpen = open;
			listener.setEditButtonsVisible(open);
		}
	}
}
