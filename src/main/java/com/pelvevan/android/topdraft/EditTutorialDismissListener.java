package com.pelvevan.android.topdraft;

import tutorial.TutorialOverlay;

/**
 * Asks for the first update once the edit button tutorial goes away, if
 * the app has never updated.
 */
final class EditTutorialDismissListener implements TutorialOverlay.EventListener {
	private final MainActivity activity;

	EditTutorialDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOverlayHidden(TutorialOverlay overlay) {
		if (activity.prefs.getInt("update_status_key", 4) == 4) {
			MainActivity.showRequiredUpdateDialog(activity);
		}
	}
}
