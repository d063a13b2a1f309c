// Stand-in for a tutorial-overlay library: a dimmed layer over an activity's window that marks its
// target's point and shows a title, a text and a button that hides it.
package tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TutorialOverlay extends RelativeLayout implements View.OnClickListener {
	/** Told when an overlay is hidden. */
	public interface EventListener {
		void onOverlayHidden(TutorialOverlay overlay);
	}

	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final TextView title;
	private final TextView text;
	private final Button button;
	private Target target;
	private boolean blocksTouches;
	EventListener listener;

	public TutorialOverlay(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xC0000000);
		markPaint.setColor(0x80FFFFFF);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER);
		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		title.setTextSize(24);
		text = new TextView(context);
		text.setTextColor(Color.WHITE);
		texts.addView(title);
		texts.addView(text);
		LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(CENTER_IN_PARENT);
		addView(texts, textParams);
		button = new Button(context);
		button.setText(android.R.string.ok);
		button.setOnClickListener(this);
		addView(button);
	}

	public static void insert(TutorialOverlay overlay, Activity activity) {
		((ViewGroup) activity.getWindow().getDecorView()).addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setTarget(Target target) {
		this.target = target;
	}

	public void setContentTitle(CharSequence contentTitle) {
		title.setText(contentTitle);
	}

	public void setContentText(CharSequence contentText) {
		text.setText(contentText);
	}

	public void setButtonPosition(LayoutParams params) {
		button.setLayoutParams(params);
	}

	public void setBlocksTouches(boolean blocksTouches) {
		this.blocksTouches = blocksTouches;
	}

	/** Removes the overlay, once, and tells the listener. */
	public void hide() {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
			if (listener != null) {
				listener.onOverlayHidden(this);
			}
		}
	}

	@Override
	public void onClick(View view) {
		hide();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return blocksTouches;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Point point = target.getPoint();
		canvas.drawCircle(point.x, point.y, 40 * getResources().getDisplayMetrics().density, markPaint);
	}
}
