// Stand-in for the design library's FloatingActionButton: an ImageButton with a ripple.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each call nests a new ripple; the library recolours one.
	 */
	public void setRippleColor(int color) {
		setBackground(new RippleDrawable(ColorStateList.valueOf(color), getBackground(), null));
	}
}
