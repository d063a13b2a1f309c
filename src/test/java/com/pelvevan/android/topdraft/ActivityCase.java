/*
 * Base class for the Robolectric tests. launch starts MainActivity from the package's launcher
 * intent and keeps its controller for later steps such as recreate. Each helper acts and then
 * calls settle, so the assertions that follow see the queued work done.
 */
package com.pelvevan.android.topdraft;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import data.Hero;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does and acts on it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityCase {
	ActivityController<MainActivity> controller;

	MainActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// setup takes the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(MainActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
		settle();
		return controller.get();
	}

	/** Runs what the main thread and the filter threads have queued. */
	static void settle() {
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		// Idled again because the filter threads post their results back to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(MainActivity activity, Hero hero) {
		// The hero must be among the filtered rows shown, or indexOf gives -1 and get throws; the
		// row built here is never attached, only clicked.
		activity.heroAdapter.getView(activity.heroAdapter.heroes.indexOf(hero), null, activity.heroList).performClick();
		settle();
	}

	static void tapEditButton(MainActivity activity) {
		activity.editButton.performClick();
		settle();
	}

	static void menu(MainActivity activity, int itemId) {
		activity.toolbar.getMenu().performIdentifierAction(itemId, 0);
		settle();
	}

	static void storeCounterData(String data) throws IOException {
		// Writes the file the counter picks read, replacing any old contents; the parsed lines are
		// cached at the first ranking against opponents, so store the data before that.
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(UpdateService.DATA_FILE, Context.MODE_PRIVATE)) {
			out.write(data.getBytes("UTF-8"));
		}
	}
}
