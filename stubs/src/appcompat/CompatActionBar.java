// Stand-in for an app-compat library's action bar, over the framework's.
package appcompat;

import android.app.ActionBar;

public class CompatActionBar {
	private final ActionBar actionBar;

	CompatActionBar(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void resetDisplayOptions() {
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
	}

	public void setTitleVisible(boolean visible) {
		actionBar.setDisplayShowTitleEnabled(visible);
	}
}
