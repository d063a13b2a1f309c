// Stand-in for a morphing-icon library's builder: its fields are the drawable's settings. The stroke
// cap, join and interpolator are left null for the caller to choose.
package icon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.Interpolator;

public class MorphingIconBuilder {
	/** Two strokes, x0 y0 x1 y1 each, in a unit square: a plus and a check mark. */
	private static final float[] PLUS = {0.5f, 0.1f, 0.5f, 0.9f, 0.1f, 0.5f, 0.9f, 0.5f};
	private static final float[] CHECK = {0.1f, 0.55f, 0.4f, 0.85f, 0.4f, 0.85f, 0.9f, 0.2f};

	public final Context context;
	public int width;
	public int height;
	public float strokeWidth;
	public int color = Color.WHITE;
	public int padding;
	public long animationDuration = 250L;
	public Interpolator interpolator;
	public float rotation = 360f;
	public float scale = 1f;
	public Paint.Cap strokeCap;
	public Paint.Join strokeJoin;
	public float[] startShape = PLUS;
	public float[] endShape = CHECK;

	public MorphingIconBuilder(Context context) {
		this.context = context;
		float density = context.getResources().getDisplayMetrics().density;
		width = height = Math.round(24 * density);
		strokeWidth = 2 * density;
		padding = Math.round(3 * density);
	}
}
