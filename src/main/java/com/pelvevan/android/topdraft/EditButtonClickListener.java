package com.pelvevan.android.topdraft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Toggles edit mode when the edit button is tapped.
 */
class EditButtonClickListener extends DebouncingOnClickListener {
	private final MainActivity target;

	EditButtonClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		target.toggleEditModeHelper();
	}
}
