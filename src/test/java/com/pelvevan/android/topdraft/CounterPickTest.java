/*
 * Robolectric tests of picking opponents and of the ranked counter picks, driven through the
 * activity's own views, buttons and menu. Each test starts the app afresh, and those that need
 * counter data store it before launching.
 */
package com.pelvevan.android.topdraft;

import static data.Hero.AXE;
import static data.Hero.LINA;
import static data.Hero.LION;
import static data.Hero.PUDGE;
import static data.Hero.ZEUS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

public class CounterPickTest extends ActivityCase {
	/**
	 * Against LION and PUDGE: AXE 0.5 + 0.25 = 0.75, ZEUS 0.5, LINA 1.0 - 0.75 = 0.25; PUDGE's 2.0
	 * counts only while PUDGE is not an opponent.
	 */
	private static final String DATA = "AXE LION 0.5\nAXE PUDGE 0.25\nLINA LION 1.0\nLINA PUDGE -0.75\nZEUS PUDGE 0.5\nPUDGE LION 2.0\n";

	private MainActivity counterPicksAgainstLionAndPudge() throws Exception {
		storeCounterData(DATA);
		MainActivity activity = launch();
		tap(activity, LION);
		tap(activity, PUDGE);
		tapEditButton(activity);
		return activity;
	}

	@Test
	public void tappingHeroesPicksAndDropsOpponents() {
		MainActivity activity = launch();
		tap(activity, AXE);
		tap(activity, LION);
		assertEquals(Arrays.asList(AXE, LION), activity.heroAdapter.selectedHeroes);
		assertEquals(View.GONE, activity.opponentListEmptyView.getVisibility());
		// With no filter the rows follow the enum order, so a hero's ordinal is its row.
		assertTrue(activity.heroAdapter.getView(AXE.ordinal(), null, activity.heroList).isActivated());
		tap(activity, AXE);
		// Child 0 is now LION, the one opponent left.
		activity.opponentList.getChildAt(0).performClick();
		assertTrue(activity.heroAdapter.selectedHeroes.isEmpty());
		assertEquals(0, activity.opponentList.getChildCount());
		assertEquals(View.VISIBLE, activity.opponentListEmptyView.getVisibility());
	}

	@Test
	public void counterPicksRankNonOpponentsByTheirSummedAdvantages() throws Exception {
		MainActivity activity = counterPicksAgainstLionAndPudge();
		// The ties at 0.0 follow, in enum order.
		assertEquals(Arrays.asList(AXE, ZEUS, LINA), activity.counterPickAdapter.heroes.subList(0, 3));
		// Every hero but the two opponents, those scoring nothing included.
		assertEquals(124, activity.counterPickAdapter.heroes.size());
		assertEquals("Axe (+0.75)", ((TextView) activity.counterPickList.getAdapter().getView(0, null, activity.counterPickList)).getText().toString());
	}

	@Test
	public void emptyCounterPicksSayWhy() throws Exception {
		MainActivity activity = launch();
		tap(activity, LION);
		// There is no counter data file yet, so the read fails and the empty text says so.
		assertEquals(activity.getString(R.string.counter_pick_no_data), activity.counterPickListEmptyText.getText().toString());
		storeCounterData(DATA);
		// This tap drops LION; with no opponents left, the empty text changes, though the file now
		// exists.
		tap(activity, LION);
		assertEquals(View.VISIBLE, activity.counterPickListEmptyText.getVisibility());
		assertEquals(activity.getString(R.string.counter_pick_no_opponents), activity.counterPickListEmptyText.getText().toString());
	}

	@Test
	public void anOpponentDroppedInCounterPicksStaysOutUntilTheModeChanges() throws Exception {
		MainActivity activity = counterPicksAgainstLionAndPudge();
		// Child 1 is PUDGE, dropped while the counter picks show: at 2.0 against LION it would
		// lead, so LINA's 1.0 leads instead.
		activity.opponentList.getChildAt(1).performClick();
		assertEquals(LINA, activity.counterPickAdapter.heroes.get(0));
		tapEditButton(activity);
		tapEditButton(activity);
		// Leaving the mode and coming back lets PUDGE in again, first.
		assertEquals(PUDGE, activity.counterPickAdapter.heroes.get(0));
	}

	@Test
	public void editButtonsFlipBetweenTheLists() {
		MainActivity activity = launch();
		tapEditButton(activity);
		assertEquals(View.VISIBLE, activity.counterPickListContainer.getVisibility());
		assertEquals(View.GONE, activity.heroListContainer.getVisibility());
		assertEquals(View.VISIBLE, activity.titles.getVisibility());
		assertEquals(15, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		activity.editButtonMini.performClick();
		settle();
		assertEquals(View.VISIBLE, activity.heroListContainer.getVisibility());
		assertEquals(View.VISIBLE, activity.titlesEdit.getVisibility());
	}

	@Test
	public void backGoesToCounterPicksThenLeaves() {
		MainActivity activity = launch();
		// The first back leaves the hero list for the counter picks instead of finishing.
		activity.onBackPressed();
		assertEquals(View.VISIBLE, activity.counterPickListContainer.getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clearAllDropsEveryOpponent() throws Exception {
		storeCounterData(DATA);
		MainActivity activity = launch();
		tap(activity, LION);
		tap(activity, ZEUS);
		menu(activity, R.id.action_clear_all);
		assertTrue(activity.heroAdapter.selectedHeroes.isEmpty());
		assertEquals(0, activity.opponentList.getChildCount());
		assertEquals(View.VISIBLE, activity.opponentListEmptyView.getVisibility());
		assertFalse(activity.heroAdapter.getView(LION.ordinal(), null, activity.heroList).isActivated());
		// With no opponents, the counter picks hold no rows.
		assertEquals(0, activity.counterPickAdapter.a());
	}

	@Test
	public void scrollToTopScrollsTheList() {
		MainActivity activity = launch();
		activity.heroList.setSelection(100);
		settle();
		assertTrue(activity.heroList.getFirstVisiblePosition() > 0);
		menu(activity, R.id.action_scroll_to_top);
		// A plain idle skips delayed tasks; moving the clock five seconds runs the main-thread
		// work posted with delays up to that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, activity.heroList.getFirstVisiblePosition());
	}

	@Test
	public void recreatingKeepsTheOpponents() {
		tap(launch(), PUDGE);
		tap(controller.get(), AXE);
		// recreate builds a new activity, and the opponents must come back in pick order.
		controller.recreate();
		assertEquals(Arrays.asList(PUDGE, AXE), controller.get().heroAdapter.selectedHeroes);
	}
}
