// Stand-in for the support library's obfuscated LinearLayoutManager.
package android.support.v7.widget;

public class bo {
	/** Smooth-scrolls the list to its first row. */
	public void a(RecyclerView list) {
		list.smoothScrollToPosition(0);
	}
}
