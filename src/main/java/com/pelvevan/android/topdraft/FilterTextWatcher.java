/*
 * Only afterTextChanged acts: after each edit, the whole text goes to the filter of a single
 * adapter.
 */
package com.pelvevan.android.topdraft;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the list that shows by the filter field's text.
 */
final class FilterTextWatcher implements TextWatcher {
	private final MainActivity activity;

	FilterTextWatcher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable text) {
		// editMode true means the counter picks show; the adapter that is not showing is not
		// filtered by this edit.
		FilterableHeroAdapter adapter = activity.editMode ? activity.counterPickAdapter : activity.heroAdapter;
		adapter.getFilter().filter(text);
	}
}
