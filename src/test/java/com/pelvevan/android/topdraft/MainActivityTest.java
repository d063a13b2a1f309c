/*
 * Launches MainActivity and checks that its hero list has one row per Hero constant and that the
 * row at position 3 reads Anti-Mage.
 */
package com.pelvevan.android.topdraft;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import data.Hero;

import org.junit.Test;

public class MainActivityTest extends ActivityCase {
	@Test
	public void startShowsEveryHeroByName() {
		MainActivity activity = launch();
		assertEquals(Hero.values().length, activity.heroList.getAdapter().getCount());
		assertEquals("Anti-Mage", ((TextView) activity.heroList.getAdapter().getView(3, null, activity.heroList)).getText());
	}
}
