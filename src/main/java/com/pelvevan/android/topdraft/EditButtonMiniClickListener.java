package com.pelvevan.android.topdraft;

/**
 * Toggles edit mode when the mini edit button is tapped.
 */
final class EditButtonMiniClickListener extends EditButtonClickListener {
	EditButtonMiniClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
		super(binder, target);
	}
}
