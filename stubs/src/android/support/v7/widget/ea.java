// Stand-in for the support library's obfuscated DefaultItemAnimator; a ListView animates no rows.
package android.support.v7.widget;

public class ea {
	/** Whether changed rows animate. */
	public boolean a = true;
}
