package com.pelvevan.android.topdraft;

import dialog.CompatDialog;

/**
 * Starts the update from the compat update dialog's positive button.
 */
final class UpdateAlertDialogListener extends CompatDialog.ButtonCallback {
	private final MainActivity activity;

	UpdateAlertDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositive(CompatDialog dialog) {
		MainActivity.startUpdate(activity);
	}
}
