package com.pelvevan.android.topdraft;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import java.text.DateFormat;
import java.util.Date;

/**
 * Version checks, units, times and view animations.
 */
final class ViewUtils {
	static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

	static int dpToPx(Resources resources, int dp) {
		return Math.round(dp * resources.getDisplayMetrics().density);
	}

	static String formatTime(long time) {
		return DateFormat.getDateTimeInstance().format(new Date(time));
	}

	/**
	 * Slides in one of two views that share a place and hides the other.
	 */
	static void slideBetween(View first, View second, boolean showFirst) {
		View shown = showFirst ? first : second;
		(showFirst ? second : first).setVisibility(View.GONE);
		shown.setVisibility(View.VISIBLE);
		int width = ((View) shown.getParent()).getWidth();
		shown.setTranslationX(showFirst ? -width : width);
		shown.animate().translationX(0);
	}

	/**
	 * Shows a hidden view, fading it in.
	 */
	static void reveal(View view) {
		view.setAlpha(0);
		view.setVisibility(View.VISIBLE);
		view.animate().alpha(1);
	}
}
