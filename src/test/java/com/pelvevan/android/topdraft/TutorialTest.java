/*
 * Walks MainActivity through its tutorial overlays. It checks their order, that each start-up
 * tutorial is shown only once across launches, and the update dialog that comes after them. The
 * helpers assume the overlay keeps its text column as child 0, with the title first, and its
 * button as child 1.
 */
package com.pelvevan.android.topdraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import data.Hero;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class TutorialTest extends ActivityCase {
	/**
	 * Gives null once the overlay has no parent, which is what hide() leaves behind. It reads
	 * tutorialOverlay without a null check, so where the activity may hold no overlay the test
	 * checks the field itself, as the restart test does.
	 */
	private static String shownTutorial(MainActivity activity) {
		ViewGroup texts = (ViewGroup) activity.tutorialOverlay.getChildAt(0);
		return activity.tutorialOverlay.getParent() == null ? null : ((TextView) texts.getChildAt(0)).getText().toString();
	}

	private static void tapTutorialButton(MainActivity activity) {
		activity.tutorialOverlay.getChildAt(1).performClick();
		settle();
	}

	@Test
	public void firstRunLeadsThroughTheTutorialsToTheRequiredUpdate() {
		MainActivity activity = launch();
		assertEquals(activity.getString(R.string.tutorial_update_title), shownTutorial(activity));
		tapTutorialButton(activity);
		assertEquals(activity.getString(R.string.tutorial_edit_button_title), shownTutorial(activity));
		tapTutorialButton(activity);
		assertNull(shownTutorial(activity));
		// With both tutorials dismissed, the latest dialog cannot be cancelled and has no negative
		// button, so the update cannot be skipped.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void aShownTutorialDoesNotShowAgainAfterARestart() {
		launch();
		// The first launch only showed the update tutorial and never tapped it. This launch starts
		// at the edit-button tutorial, so being shown is enough to count a tutorial as seen.
		MainActivity activity = launch();
		assertEquals(activity.getString(R.string.tutorial_edit_button_title), shownTutorial(activity));
		// Both start-up tutorials have now been shown, so this launch creates no overlay at all.
		activity = launch();
		assertNull(activity.tutorialOverlay);
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
	}

	@Test
	public void pickingAndCounterPicksShowTheirTutorials() {
		MainActivity activity = launch();
		tap(activity, Hero.AXE);
		assertEquals(activity.getString(R.string.tutorial_opponent_list_title), shownTutorial(activity));
		tapEditButton(activity);
		assertEquals(activity.getString(R.string.tutorial_counter_pick_list_title), shownTutorial(activity));
	}
}
