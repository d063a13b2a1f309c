// Stand-in for a resource compat library, over the framework's Context.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceCompat {
	public static int getColor(Context context, int colorId) {
		return context.getColor(colorId);
	}

	public static Drawable getDrawable(Context context, int drawableId) {
		return context.getDrawable(drawableId);
	}
}
