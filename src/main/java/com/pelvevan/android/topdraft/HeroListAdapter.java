/*
 * Picks live in two places kept in step: selectedHeroes, and the opponent list's views, each
 * tagged with its hero, both in pick order. Rows and opponent views share one click listener,
 * which reads the tag and adds or removes that hero. After each change, refreshHero updates the
 * hero's row and has the counter picks rank again, and that ranking reads the opponents from the
 * opponent list's views.
 */
package com.pelvevan.android.topdraft;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.Hero;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of every hero. Tapping a hero picks it as an opponent, shown in
 * the opponent list; tapping it again, there or here, drops it.
 */
final class HeroListAdapter extends FilterableHeroAdapter implements View.OnClickListener {
	final LinearLayout opponentList;
	final FrameLayout opponentListEmptyView;
	/**
	 * The opponents, in the order they were picked.
	 */
	final List<Hero> selectedHeroes = new ArrayList<>();

	HeroListAdapter(MainActivity activity, LinearLayout opponentList, CardView opponentListContainer, FrameLayout opponentListEmptyView, TextView heroListEmptyText, ImageView heroListBackground) {
		super(activity, heroListEmptyText, heroListBackground);
		this.opponentList = opponentList;
		this.opponentListEmptyView = opponentListEmptyView;
		// Fills the rows once at creation; the full hero list never changes afterwards.
		showHeroes();
	}

	@Override
	List<Hero> listHeroes() {
		return Arrays.asList(Hero.values());
	}

	@Override
	void bindRow(TextView row, Hero hero) {
		row.setText(hero.toString());
		row.setActivated(selectedHeroes.contains(hero));
		// Rows are reused, so the tag and the listener are set at every bind; onClick reads the
		// tag.
		row.setTag(hero);
		row.setOnClickListener(this);
	}

	void addHero(Hero hero) {
		// Callers must not add a hero twice; onClick checks selectedHeroes first.
		selectedHeroes.add(hero);
		TextView opponentView = new TextView(activity);
		// 8 dp in pixels, for example 16 at a density of 2.
		int padding = ViewUtils.dpToPx(activity.resources, 8);
		opponentView.setPadding(padding, padding, padding, padding);
		opponentView.setText(hero.toString());
		opponentView.setTag(hero);
		opponentView.setOnClickListener(this);
		// The view must be in the opponent list before refreshHero, because the counter pick
		// ranking reads the opponents from its children.
		opponentList.addView(opponentView);
		opponentListEmptyView.setVisibility(View.GONE);
		refreshHero(hero);
		activity.showTutorial("show_opponent_list_tutorial");
	}

	void removeHero(Hero hero) {
		selectedHeroes.remove(hero);
		// Found by its tag, and removed before the refresh for the same reason.
		opponentList.removeView(opponentList.findViewWithTag(hero));
		if (selectedHeroes.isEmpty()) {
			ViewUtils.reveal(opponentListEmptyView);
		}
		if (activity.editMode) {
			// Set before the refresh so the dropped hero is not ranked as a counter pick at once.
			activity.counterPickAdapter.setExitingHero(hero);
		}
		refreshHero(hero);
	}

	private void refreshHero(Hero hero) {
		// The position among the filtered rows; -1 when the filter hides the hero, and then the
		// row step is skipped.
		int index = heroes.indexOf(hero);
		if (index != -1) {
			a(index);
		}
		activity.counterPickAdapter.refresh();
	}

	@Override
	public void onClick(View view) {
		Hero hero = (Hero) view.getTag();
		if (selectedHeroes.contains(hero)) {
			removeHero(hero);
		} else {
			addHero(hero);
		}
	}
}
