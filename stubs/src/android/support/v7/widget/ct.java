// Stand-in for the support library's obfuscated RecyclerView.Adapter, as a ListView adapter.
package android.support.v7.widget;

import android.widget.BaseAdapter;

public abstract class ct extends BaseAdapter {
	/** The number of rows. */
	public abstract int a();

	/** Binds the row at the position again. */
	public final void a(int position) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return a();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
