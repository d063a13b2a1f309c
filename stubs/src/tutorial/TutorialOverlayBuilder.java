// Stand-in for a tutorial-overlay library's builder: the overlay and the activity it goes over.
package tutorial;

import android.app.Activity;

public class TutorialOverlayBuilder {
	public final TutorialOverlay overlay;
	public final Activity activity;

	public TutorialOverlayBuilder(Activity activity) {
		this.activity = activity;
		overlay = new TutorialOverlay(activity);
	}

	public TutorialOverlayBuilder setEventListener(TutorialOverlay.EventListener listener) {
		overlay.listener = listener;
		return this;
	}
}
