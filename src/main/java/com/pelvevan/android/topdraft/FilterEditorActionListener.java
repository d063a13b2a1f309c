/*
 * Closes the soft keyboard through the input method service, using the window token of the field
 * that sent the action; any action ID the field sends is handled the same way.
 */
package com.pelvevan.android.topdraft;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Hides the keyboard on the filter field's search action; the filter stays.
 */
final class FilterEditorActionListener implements TextView.OnEditorActionListener {
	private final MainActivity activity;

	FilterEditorActionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		// True marks the action handled, so the field does not also run its default action.
		return true;
	}
}
