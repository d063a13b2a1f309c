// Stand-in for the support library's RecyclerView: a ListView of a ct adapter's rows, with the
// obfuscated fields the app reads.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class RecyclerView extends ListView {
	/** Whether the layout is frozen. */
	public boolean b_4;
	/** The layout manager. */
	public bo a_8;
	private final ea itemAnimator = new ea();

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutManager(bo layoutManager) {
		a_8 = layoutManager;
	}

	public ea getItemAnimator() {
		return itemAnimator;
	}
}
