// Stand-in for a tutorial-overlay library's target: the point an overlay marks.
package tutorial;

import android.graphics.Point;

public interface Target {
	Point getPoint();
}
