package com.pelvevan.android.topdraft;

/**
 * Told when the soft keyboard opens or closes.
 */
interface EditModeListener {
	void setEditButtonsVisible(boolean keyboardOpen);
}
