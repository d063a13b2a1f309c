package com.pelvevan.android.topdraft;

import android.content.DialogInterface;

/**
 * Starts the update from the update dialog's Update button.
 */
final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	UpdateDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.startUpdate(activity);
	}
}
