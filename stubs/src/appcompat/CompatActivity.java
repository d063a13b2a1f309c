// Stand-in for an app-compat library's activity: it is its own delegate, and a toolbar can be its
// action bar.
package appcompat;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class CompatActivity extends Activity {
	public CompatActivity getCompatDelegate() {
		return this;
	}

	public void setToolbar(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	public CompatActionBar getCompatActionBar() {
		ActionBar actionBar = getActionBar();
		return actionBar == null ? null : new CompatActionBar(actionBar);
	}
}
