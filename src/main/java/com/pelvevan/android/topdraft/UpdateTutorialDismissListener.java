package com.pelvevan.android.topdraft;

import tutorial.TutorialOverlay;

/**
 * Shows the edit button tutorial once the update button tutorial goes away.
 */
final class UpdateTutorialDismissListener implements TutorialOverlay.EventListener {
	private final MainActivity activity;

	UpdateTutorialDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOverlayHidden(TutorialOverlay overlay) {
		activity.showTutorial("show_edit_button_tutorial");
	}
}
