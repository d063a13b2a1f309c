/*
 * Subclasses supply the ordered heroes and the way a row shows one. showHeroes keeps, in the same
 * order, those whose lower-case name contains the lower-case filter text, and the heroes list it
 * fills backs the count, the items and the rows. A filter request does no work on the worker
 * thread: publishResults, on the requesting thread, stores the text and calls showHeroes, so
 * heroes changes only there. Subclasses call showHeroes again whenever their own list changes.
 */
package com.pelvevan.android.topdraft;

import android.support.v7.widget.ct;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import data.Hero;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of heroes whose names hold the filter text, with an empty text
 * and a background that show when no hero does.
 */
abstract class FilterableHeroAdapter extends ct implements Filterable {
	final MainActivity activity;
	/**
	 * The heroes shown, one a row.
	 */
	final List<Hero> heroes = new ArrayList<>();
	final TextView emptyText;
	private final View background;
	/**
	 * Kept in lower case; the empty string matches every name.
	 */
	private String filterText = "";

	FilterableHeroAdapter(MainActivity activity, TextView emptyText, View background) {
		this.activity = activity;
		this.emptyText = emptyText;
		this.background = background;
	}

	/**
	 * The heroes of the list, in order, before the filter.
	 */
	abstract List<Hero> listHeroes();

	abstract void bindRow(TextView row, Hero hero);

	final void showHeroes() {
		heroes.clear();
		for (Hero hero : listHeroes()) {
			// Both sides are lowered in the US locale, so "AX" finds "Axe", and the match is the
			// same on every device.
			if (hero.toString().toLowerCase(Locale.US).contains(filterText)) {
				heroes.add(hero);
			}
		}
		notifyDataSetChanged();
		// Shown when no hero passes, whether the list was empty or the filter matched none.
		int emptyVisibility = heroes.isEmpty() ? View.VISIBLE : View.GONE;
		emptyText.setVisibility(emptyVisibility);
		background.setVisibility(emptyVisibility);
	}

	@Override
	public int a() {
		return heroes.size();
	}

	@Override
	public Object getItem(int position) {
		return heroes.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The platform's activated list row has a TextView as its root, which the cast needs; its
		// activated state lets a subclass mark rows.
		TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_activated_1, parent, false));
		bindRow(row, heroes.get(position));
		return row;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Empty results: the list is filtered in publishResults instead.
				return new FilterResults();
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// A null constraint clears the filter.
				filterText = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US);
				showHeroes();
			}
		};
	}
}
