/*
 * Robolectric tests of the filter field, of the edit buttons that swap with the keyboard, and of
 * the rate-app menu action. Typing goes through setText, so the text watcher, the adapter's filter
 * and settle run as they do when a user types.
 */
package com.pelvevan.android.topdraft;

import static data.Hero.AXE;
import static data.Hero.LION;
import static data.Hero.SHADOW_DEMON;
import static data.Hero.SHADOW_FIEND;
import static data.Hero.SHADOW_SHAMAN;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import data.Hero;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FilterTest extends ActivityCase {
	private static void type(MainActivity activity, String text) {
		// setText fires the text watcher; settle then runs the filter's worker step and its result
		// on the main thread.
		activity.filterField.setText(text);
		settle();
	}

	@Test
	public void typingFiltersTheHeroList() {
		MainActivity activity = launch();
		menu(activity, R.id.action_filter_content);
		assertEquals(View.VISIBLE, activity.filterField.getVisibility());
		type(activity, "Shadow");
		// The three names containing "shadow", in enum order.
		assertEquals(Arrays.asList(SHADOW_DEMON, SHADOW_FIEND, SHADOW_SHAMAN), activity.heroAdapter.heroes);
		// Upper case matches too: both sides are lowered, and only Axe contains "ax".
		type(activity, "AX");
		assertEquals(Arrays.asList(AXE), activity.heroAdapter.heroes);
		type(activity, "xyz");
		// Matching nothing shows the empty text.
		assertEquals(View.VISIBLE, activity.heroListEmptyText.getVisibility());
		menu(activity, R.id.action_filter_content);
		assertEquals(View.GONE, activity.filterField.getVisibility());
		// Closing the filter shows every hero again.
		assertEquals(Hero.values().length, activity.heroAdapter.a());
	}

	@Test
	public void typingFiltersTheCounterPicks() throws Exception {
		storeCounterData("AXE LION 1.0\n");
		MainActivity activity = launch();
		tap(activity, LION);
		tapEditButton(activity);
		menu(activity, R.id.action_filter_content);
		type(activity, "ax");
		assertEquals(Arrays.asList(AXE), activity.counterPickAdapter.heroes);
		// Only the counter picks' adapter was filtered; the hero list still holds every hero.
		assertEquals(Hero.values().length, activity.heroAdapter.a());
	}

	@Test
	public void anEmptyListHasNothingToFilter() {
		MainActivity activity = launch();
		tapEditButton(activity);
		menu(activity, R.id.action_filter_content);
		// In edit mode with no opponents the counter picks are empty, so the filter action only
		// shows a toast.
		assertEquals(activity.getString(R.string.filter_no_heroes), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.filterField.getVisibility());
	}

	@Test
	public void theKeyboardSwapsTheEditButtons() {
		MainActivity activity = launch();
		View content = activity.findViewById(android.R.id.content);
		int bottom = content.getBottom();
		// Halving the content's height puts it under three quarters of the root's height, which
		// EditModeNotifier takes as an open keyboard.
		content.layout(content.getLeft(), content.getTop(), content.getRight(), bottom / 2);
		// Fires the layout listeners as a real layout pass would.
		content.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(View.VISIBLE, activity.editButtonMini.getVisibility());
		assertEquals(View.GONE, activity.editButton.getVisibility());
		content.layout(content.getLeft(), content.getTop(), content.getRight(), bottom);
		// Back at full height the keyboard counts as closed, and the buttons swap back.
		content.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(View.GONE, activity.editButtonMini.getVisibility());
		assertEquals(View.VISIBLE, activity.editButton.getVisibility());
	}

	@Test
	public void rateAppOpensTheStoreOrElseTheWeb() throws Exception {
		MainActivity activity = launch();
		// Starting an activity that nothing can handle now throws, as it does on a device.
		shadowOf(activity.getApplication()).checkActivities(true);
		// http comes first: with only a web handler the store link cannot open, so the web link
		// does; once a market handler exists, the store link opens.
		for (String scheme : new String[] {"http", "market"}) {
			ComponentName app = new ComponentName(scheme, scheme + ".App");
			IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
			filter.addDataScheme(scheme);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
			shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
			menu(activity, R.id.action_rate_app);
			assertEquals(scheme, shadowOf(activity).getNextStartedActivity().getData().getScheme());
		}
	}
}
