package com.pelvevan.android.topdraft;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.Hero;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The heroes that are not opponents, ranked by the sum of their stored
 * advantages against the opponents, best first.
 */
final class CounterPickAdapter extends FilterableHeroAdapter implements Comparator<Hero> {
	private static final String TAG = CounterPickAdapter.class.getSimpleName();
	private final LinearLayout opponentList;
	private final Map<Hero, Double> scores = new EnumMap<>(Hero.class);
	/**
	 * A hero just dropped from the opponents while the counter picks show:
	 * it stays out of them until the mode changes.
	 */
	private Hero exitingHero;
	/**
	 * The stored counter data's lines, split into their fields: read at the first ranking
	 * against opponents and again after an update, not at each pick.
	 */
	private List<String[]> data;

	CounterPickAdapter(MainActivity activity, LinearLayout opponentList, TextView counterPickListEmptyText, ImageView counterPickListBackground) {
		super(activity, counterPickListEmptyText, counterPickListBackground);
		this.opponentList = opponentList;
		refresh();
	}

	void setExitingHero(Hero hero) {
		exitingHero = hero;
	}

	/**
	 * Ranks the heroes again after an update, which may have changed the stored data.
	 */
	void reload() {
		data = null;
		refresh();
	}

	/**
	 * Ranks the heroes again against the opponents in the opponent list.
	 */
	void refresh() {
		List<Hero> opponents = new ArrayList<>();
		for (int i = 0; i < opponentList.getChildCount(); i++) {
			opponents.add((Hero) opponentList.getChildAt(i).getTag());
		}
		scores.clear();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.openFileInput(UpdateService.DATA_FILE), "UTF-8"))) {
			if (opponents.isEmpty()) {
				emptyText.setText(R.string.counter_pick_no_opponents);
			} else {
				emptyText.setText(R.string.hero_list_empty);
				for (Hero hero : Hero.values()) {
					if (!opponents.contains(hero) && hero != exitingHero) {
						scores.put(hero, 0.0);
					}
				}
				if (data == null) {
					data = new ArrayList<>();
					// Each line is "HERO OPPONENT ADVANTAGE".
					for (String line; (line = reader.readLine()) != null; ) {
						data.add(line.split(" "));
					}
				}
				for (String[] fields : data) {
					Hero hero = Hero.valueOf(fields[0]);
					if (scores.containsKey(hero) && opponents.contains(Hero.valueOf(fields[1]))) {
						scores.put(hero, scores.get(hero) + Double.parseDouble(fields[2]));
					}
				}
			}
		} catch (FileNotFoundException e) {
			emptyText.setText(R.string.counter_pick_no_data);
		} catch (IOException e) {
			Log.e(TAG, "Failed to read the counter data: " + e);
			data = null;
			scores.clear();
		}
		showHeroes();
	}

	@Override
	List<Hero> listHeroes() {
		List<Hero> ranked = new ArrayList<>(scores.keySet());
		Collections.sort(ranked, this);
		return ranked;
	}

	@Override
	public int compare(Hero first, Hero second) {
		return Double.compare(scores.get(second), scores.get(first));
	}

	@Override
	void bindRow(TextView row, Hero hero) {
		row.setText(activity.getString(R.string.counter_pick_row, hero.toString(), scores.get(hero)));
	}
}
