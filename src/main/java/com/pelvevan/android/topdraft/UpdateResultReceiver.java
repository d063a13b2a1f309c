/*
 * The update sends PROGRESS with a step count many times, then a single final status code with no
 * data. A progress message only changes the text of whichever dialog suits the platform version.
 * The final code closes that dialog, stores the code, refreshes the update icon and has the
 * counter data read again.
 */
package com.pelvevan.android.topdraft;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

/**
 * Shows the update's steps in the progress dialog and, at its end, saves
 * its status and tells the user.
 */
final class UpdateResultReceiver extends ResultReceiver {
	private final MainActivity activity;

	UpdateResultReceiver(MainActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		// Only progress results carry a Bundle; the final status arrives with null data.
		if (resultCode == UpdateService.PROGRESS) {
			String step = activity.getString(R.string.progress_dialog_step, resultData.getInt("progress"), MainActivity.progressMax);
			if (ViewUtils.IS_LOLLIPOP) {
				activity.progressDialog.setMessage(step);
			} else {
				activity.compatProgressDialog.setContent(step);
			}
			return;
		}
		if (ViewUtils.IS_LOLLIPOP) {
			activity.progressDialog.dismiss();
		} else {
			activity.compatProgressDialog.dismiss();
		}
		// Stored even on failure, under the key that EditTutorialDismissListener reads.
		activity.prefs.edit().putInt("update_status_key", resultCode).apply();
		activity.refreshUpdateIcon();
		// reload drops the cached lines, so the newly written file is read.
		activity.counterPickAdapter.reload();
		// 0 means every hero was stored; any other code shows the update dialog again.
		if (resultCode == 0) {
			Toast.makeText(activity, R.string.update_success, Toast.LENGTH_SHORT).show();
		} else {
			activity.showUpdateDialog(true);
		}
	}
}
