// Stand-in for a morphing-icon library's drawable: state 0 draws the start shape, state 1 the end
// shape, and an animated change morphs the strokes from one to the other while turning.
package icon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

public class MorphingIconDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ValueAnimator animator = new ValueAnimator();
	private final int width;
	private final int height;
	private final int padding;
	private final float rotation;
	private final float scale;
	private final float[] startShape;
	private final float[] endShape;
	private final float[] points;
	/** 0 shows the start shape, 1 the end shape. */
	private float morph;

	public MorphingIconDrawable(Context context, int width, int height, float strokeWidth, int color, int padding, long animationDuration, Interpolator interpolator, float rotation, float scale, Paint.Cap strokeCap, Paint.Join strokeJoin, float[] startShape, float[] endShape) {
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.rotation = rotation;
		this.scale = scale;
		this.startShape = startShape;
		this.endShape = endShape;
		points = new float[startShape.length];
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		paint.setStrokeCap(strokeCap);
		paint.setStrokeJoin(strokeJoin);
		animator.setDuration(animationDuration);
		animator.setInterpolator(interpolator);
		animator.addUpdateListener(this);
	}

	public void setIconState(int state, boolean animated) {
		animator.cancel();
		if (animated) {
			animator.setFloatValues(morph, state);
			animator.start();
		} else {
			morph = state;
			invalidateSelf();
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		morph = (Float) animation.getAnimatedValue();
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float size = Math.min(bounds.width(), bounds.height()) - 2 * padding;
		for (int i = 0; i < points.length; i++) {
			points[i] = (startShape[i] + (endShape[i] - startShape[i]) * morph - 0.5f) * size;
		}
		canvas.save();
		canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
		canvas.rotate(rotation * morph);
		canvas.scale(scale, scale);
		canvas.drawLines(points, paint);
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
