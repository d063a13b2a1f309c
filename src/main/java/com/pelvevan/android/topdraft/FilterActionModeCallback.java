/*
 * Lets the filter field's text selection mode run unchanged, with the menu the system fills in and
 * no items of its own.
 */
package com.pelvevan.android.topdraft;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The filter field's text selection mode, with the system's own actions.
 */
final class FilterActionModeCallback implements ActionMode.Callback {
	FilterActionModeCallback(MainActivity activity) {
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Returning true lets the mode start.
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// False: this callback did not change the menu.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// False leaves every item to the field's own handling.
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
}
