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
		TextView row = (TextView) activity.heroList.getAdapter().getView(Hero.ANTI_MAGE.ordinal(), null, activity.heroList);
		assertEquals("Anti-Mage", row.getText().toString());
	}
}
