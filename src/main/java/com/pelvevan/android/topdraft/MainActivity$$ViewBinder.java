/*
 * Connects MainActivity's view fields to its inflated layout and undoes that link. bind looks up
 * each view by resource id through the Finder, casts it to the field's declared type and assigns
 * it to the target. The two edit buttons also get click listeners, built from this binder and the
 * target. unbind sets every bound field back to null, so it belongs after bind and once the views
 * are no longer used.
 */
package com.pelvevan.android.topdraft;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the views and click listeners of MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
	/**
	 * Each field takes two steps: findRequiredView finds the view under source, and castView
	 * converts it to the field type. The quoted description labels the field in ButterKnife's
	 * error when the id is missing from the layout or the view has the wrong type. MainActivity
	 * calls ButterKnife.bind right after setContentView, so the layout is inflated before this
	 * runs.
	 */
	@Override
	public void bind(Finder finder, final T target, Object source) {
		// Fields are assigned in this order, and nothing here reads a field back. Reordering is
		// harmless, but every id must exist in activity_main or bind fails at this line's lookup.
		target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.heroList = finder.castView(finder.findRequiredView(source, R.id.hero_list, "field 'heroList'"), R.id.hero_list, "field 'heroList'");
		target.heroListContainer = finder.castView(finder.findRequiredView(source, R.id.hero_list_container, "field 'heroListContainer'"), R.id.hero_list_container, "field 'heroListContainer'");
		target.heroListEmptyText = finder.castView(finder.findRequiredView(source, R.id.hero_list_empty_text, "field 'heroListEmptyText'"), R.id.hero_list_empty_text, "field 'heroListEmptyText'");
		target.heroListBackground = finder.castView(finder.findRequiredView(source, R.id.hero_list_background, "field 'heroListBackground'"), R.id.hero_list_background, "field 'heroListBackground'");
		target.counterPickList = finder.castView(finder.findRequiredView(source, R.id.counter_pick_list, "field 'counterPickList'"), R.id.counter_pick_list, "field 'counterPickList'");
		target.counterPickListContainer = finder.castView(finder.findRequiredView(source, R.id.counter_pick_list_container, "field 'counterPickListContainer'"), R.id.counter_pick_list_container, "field 'counterPickListContainer'");
		target.counterPickListEmptyText = finder.castView(finder.findRequiredView(source, R.id.counter_pick_list_empty_text, "field 'counterPickListEmptyText'"), R.id.counter_pick_list_empty_text, "field 'counterPickListEmptyText'");
		target.counterPickListBackground = finder.castView(finder.findRequiredView(source, R.id.counter_pick_list_background, "field 'counterPickListBackground'"), R.id.counter_pick_list_background, "field 'counterPickListBackground'");
		target.opponentList = finder.castView(finder.findRequiredView(source, R.id.opponent_list, "field 'opponentList'"), R.id.opponent_list, "field 'opponentList'");
		target.opponentListContainer = finder.castView(finder.findRequiredView(source, R.id.opponent_list_container, "field 'opponentListContainer'"), R.id.opponent_list_container, "field 'opponentListContainer'");
		target.opponentListEmptyView = finder.castView(finder.findRequiredView(source, R.id.opponent_list_empty_view, "field 'opponentListEmptyView'"), R.id.opponent_list_empty_view, "field 'opponentListEmptyView'");
		target.editButtonContainer = finder.castView(finder.findRequiredView(source, R.id.edit_button_container, "field 'editButtonContainer'"), R.id.edit_button_container, "field 'editButtonContainer'");
		// The found view is kept in a local so that one lookup supplies both the field and the
		// click listener target. The description names the field and the toggleEditModeHelper
		// method, matching the @OnClick on both edit button ids in MainActivity.
		View editButtonView = finder.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'toggleEditModeHelper'");
		target.editButton = finder.castView(editButtonView, R.id.edit_button, "field 'editButton'");
		// The listener keeps this binder and the target, so a click can reach the activity after
		// bind returns.
		editButtonView.setOnClickListener(new EditButtonClickListener(this, target));
		// The mini button follows the same pattern. MainActivity shows it instead of the full
		// button while the keyboard is open, so both need a listener.
		View editButtonMiniView = finder.findRequiredView(source, R.id.edit_button_mini, "field 'editButtonMini' and method 'toggleEditModeHelper'");
		target.editButtonMini = finder.castView(editButtonMiniView, R.id.edit_button_mini, "field 'editButtonMini'");
		editButtonMiniView.setOnClickListener(new EditButtonMiniClickListener(this, target));
		// The edit_button_icon id is bound to editButtonIconContainer, an ImageView. onCreate
		// later sets the morphing edit icon drawable on it.
		target.editButtonIconContainer = finder.castView(finder.findRequiredView(source, R.id.edit_button_icon, "field 'editButtonIconContainer'"), R.id.edit_button_icon, "field 'editButtonIconContainer'");
		target.filterField = finder.castView(finder.findRequiredView(source, R.id.toolbar_filter, "field 'filterField'"), R.id.toolbar_filter, "field 'filterField'");
		target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
		target.titles = finder.castView(finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
		target.titlesEdit = finder.castView(finder.findRequiredView(source, R.id.titles_edit, "field 'titlesEdit'"), R.id.titles_edit, "field 'titlesEdit'");
		// statusBar and navigationBar are Space views. On Lollipop, onCreate gives them minimum
		// heights equal to the system bar heights.
		target.statusBar = finder.castView(finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'"), R.id.status_bar, "field 'statusBar'");
		target.navigationBar = finder.castView(finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'"), R.id.navigation_bar, "field 'navigationBar'");
	}

	/**
	 * unbind must clear the same fields that bind assigns. When a view field is added to or
	 * removed from bind, make the matching change here so the two lists stay in step.
	 */
	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.heroList = null;
		target.heroListContainer = null;
		target.heroListEmptyText = null;
		target.heroListBackground = null;
		target.counterPickList = null;
		target.counterPickListContainer = null;
		target.counterPickListEmptyText = null;
		target.counterPickListBackground = null;
		target.opponentList = null;
		target.opponentListContainer = null;
		target.opponentListEmptyView = null;
		target.editButtonContainer = null;
		// Only the fields are cleared here. The click listeners set on the button views in bind
		// are left as they are.
		target.editButton = null;
		target.editButtonMini = null;
		target.editButtonIconContainer = null;
		target.filterField = null;
		target.toolbarTitle = null;
		target.titles = null;
		target.titlesEdit = null;
		target.statusBar = null;
		target.navigationBar = null;
	}
}
