package com.pelvevan.android.topdraft;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.bo;
import android.support.v7.widget.ct;
import android.support.v7.widget.ea;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import appcompat.CompatActionBar;
import appcompat.CompatActivity;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvevan.android.topdraft.pref.TopDraftPreferenceActivity;

import data.Hero;
import dialog.CompatDialog;
import dialog.CompatDialogBuilder;
import icon.MorphingIconBuilder;
import icon.MorphingIconDrawable;
import tutorial.TutorialOverlay;
import tutorial.TutorialOverlayBuilder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends CompatActivity implements EditModeListener {

	/**
	 * Upper bound of the update progress dialog: one step per Hero constant.
	 */
	public static final int progressMax = Hero.values().length;
	private static final String TAG = MainActivity.class.getSimpleName();

	@Bind(R.id.hero_list_container) RelativeLayout heroListContainer;
	@Bind(R.id.hero_list_background) ImageView heroListBackground;
	@Bind(R.id.counter_pick_list_container) RelativeLayout counterPickListContainer;
	@Bind(R.id.counter_pick_list_background) ImageView counterPickListBackground;
	@Bind(R.id.opponent_list_container) CardView opponentListContainer;
	@Bind(R.id.opponent_list_empty_view) FrameLayout opponentListEmptyView;
	@Bind(R.id.edit_button) FloatingActionButton editButton;
	@Bind(R.id.edit_button_mini) FloatingActionButton editButtonMini;
	@Bind(R.id.edit_button_icon) ImageView editButtonIconContainer;
	@Bind(R.id.titles) LinearLayout titles;
	@Bind(R.id.titles_edit) LinearLayout titlesEdit;
	@Bind(R.id.navigation_bar) Space navigationBar;
	final ResultReceiver resultReceiver = new UpdateResultReceiver(this, new Handler());
	private final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
	@Bind(R.id.toolbar) Toolbar toolbar;
	@Bind(R.id.edit_button_container) FrameLayout editButtonContainer;
	@Bind(R.id.hero_list) RecyclerView heroList;
	@Bind(R.id.hero_list_empty_text) TextView heroListEmptyText;
	@Bind(R.id.opponent_list) LinearLayout opponentList;
	@Bind(R.id.counter_pick_list) RecyclerView counterPickList;
	@Bind(R.id.counter_pick_list_empty_text) TextView counterPickListEmptyText;
	@Bind(R.id.toolbar_filter) EditText filterField;
	@Bind(R.id.toolbar_title) TextView toolbarTitle;
	@Bind(R.id.status_bar) Space statusBar;
	// Resources stuff.
	Resources resources;
	SharedPreferences prefs;
	// State information.
	boolean editMode = false;
	HeroListAdapter heroAdapter;
	CounterPickAdapter counterPickAdapter;
	// Dialogs and overlays.
	CompatDialog compatProgressDialog;
	ProgressDialog progressDialog;
	TutorialOverlay tutorialOverlay;
	// Managers, helpers, and services.
	Window window;
	private InputMethodManager inputMethodManager;
	private Vibrator vibrator;
	// Styling and colors.
	private Drawable clearIcon;
	private Drawable searchIcon;
	private MorphingIconDrawable editIconDrawable;
	private String appName;
	private Bitmap appIcon;
	private int[] primaryColors;
	private int[] accentColors;
	private int[] primaryDarkColors;
	/**
	 * -1 means "not computed yet". Real heights are never negative, so any value of 0 or more is a
	 * cached result.
	 */
	private int cachedNavigationBarHeight = -1;
	private int listBottomPadding;
	// Buttons and menu items.
	private MenuItem filterMenuItem;
	private boolean filterVisible = false;
	private MenuItem updateMenuItem;
	private int listTopPadding;

	/**
	 * Gets the height (in pixels) of the system
	 * navigation bar, or 0 if none is present or
	 * if it is hidden. The height is cached after
	 * the first call.
	 */
	private int getNavigationBarHeight() {
		// Computed once per activity instance. Later changes to the navigation bar are not picked
		// up until the activity is recreated.
		if (cachedNavigationBarHeight == -1) {
			int height = 0;
			if (ViewUtils.IS_LOLLIPOP) {
				WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				DisplayMetrics realDisplayMetrics = new DisplayMetrics();
				display.getRealMetrics(realDisplayMetrics);
				DisplayMetrics displayMetrics = new DisplayMetrics();
				display.getMetrics(displayMetrics);
				int navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				// The full display height is larger than the app's usable height only when a
				// navigation bar takes up space. Otherwise the height stays 0 even if the system
				// defines the dimension. Before Lollipop the result is always 0.
				if (navigationBarId > 0 && realDisplayMetrics.heightPixels != displayMetrics.heightPixels) {
					height = resources.getDimensionPixelSize(navigationBarId);
				}
			}
			cachedNavigationBarHeight = height;
		}
		return cachedNavigationBarHeight;
	}

	/**
	 * Builds the text for the update dialog
	 * based on the previous update status.
	 */
	private String buildUpdateStatusText() {
		StringBuilder messageBuilder = new StringBuilder();
		messageBuilder.append(getString(R.string.update_dialog_preface));
		// A missing status key reads as 4, the "no history" case. Status 0 shows the stored
		// attempt time, or a "none" text if no time was saved.
		int lastUpdateStatus = prefs.getInt("update_status_key", 4);
		switch (lastUpdateStatus) {
			case 0: {
				long lastUpdateTime = prefs.getLong("last_update_time", -1L);
				if (lastUpdateTime >= 0) {
					messageBuilder.append(String.format(getString(R.string.last_update_time), ViewUtils.formatTime(lastUpdateTime)));
				} else {
					messageBuilder.append(getString(R.string.last_update_time_none));
				}
				break;
			}
			// There is no break here on purpose, so status 3 appends the failed message and then
			// the connection error text. Unknown statuses only log, and the dialog shows just the
			// preface.
			case 3:
				messageBuilder.append(getString(R.string.update_failed_message));
			case 1:
				messageBuilder.append(getString(R.string.update_connection_error));
				break;
			case 2:
				messageBuilder.append(getString(R.string.update_server_error));
				break;
			case 4:
				messageBuilder.append(getString(R.string.update_no_history_message));
				break;
			default:
				Log.w(TAG, "Unknown last update status: " + lastUpdateStatus);
				break;
		}
		return messageBuilder.toString();
	}

	/**
	 * Records the update attempt, shows a progress
	 * dialog and starts the update service.
	 */
	static void startUpdate(MainActivity activity) {
		// Status 3 and the current time are written before the service starts. An update that
		// never reports back is therefore shown later as failed, with this attempt's time.
		activity.prefs.edit().putLong("last_update_time", System.currentTimeMillis()).putInt("update_status_key", 3).apply();
		if (ViewUtils.IS_LOLLIPOP) {
			// Each dialog is built once and reused on later updates. Only the message is reset
			// each time, since a previous run may have changed it.
			if (activity.progressDialog == null) {
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setTitle(R.string.update_progress_dialog_title);
				activity.progressDialog.setIndeterminate(false);
				activity.progressDialog.setMax(progressMax);
				activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				activity.progressDialog.setCancelable(false);
			}
			activity.progressDialog.setMessage(activity.getString(R.string.progress_dialog_network));
			activity.progressDialog.show();
		} else {
			if (activity.compatProgressDialog == null) {
				activity.compatProgressDialog = new CompatDialogBuilder(activity)
						.title(R.string.update_progress_dialog_title)
						.progress()
						.cancelable(false)
						.build();
			}
			activity.compatProgressDialog.setContent(R.string.progress_dialog_network);
			activity.compatProgressDialog.show();
		}

		// Start the update service, which reports back through the result receiver.
		Intent intent = new Intent(activity, UpdateService.class);
		intent.putExtra("result_receiver", activity.resultReceiver);
		activity.startService(intent);
	}

	/**
	 * Builds and shows a dialog describing the
	 * last update status, with an option to update.
	 */
	final void showUpdateDialog(boolean cancelable) {
		// A non-cancelable dialog offers no cancel button and cannot be dismissed with back, so
		// the only way out is the update button.
		if (ViewUtils.IS_LOLLIPOP) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this)
					.setTitle(R.string.update_alert_dialog_title)
					.setMessage(Html.fromHtml(buildUpdateStatusText()))
					.setCancelable(cancelable)
					.setPositiveButton(R.string.update, new UpdateDialogClickListener(this));
			if (cancelable) {
				dialogBuilder.setNegativeButton(android.R.string.cancel, null);
			}
			dialogBuilder.show();
		} else {
			CompatDialogBuilder dialogBuilder = new CompatDialogBuilder(MainActivity.this)
					.title(R.string.update_alert_dialog_title)
					.content(Html.fromHtml(buildUpdateStatusText()))
					.cancelable(cancelable)
					.positiveButton()
					.callback(new UpdateAlertDialogListener(this));
			if (cancelable) {
				dialogBuilder.negativeButton();
			}
			dialogBuilder.show();
		}
	}

	/**
	 * Refreshes the update icon to match the
	 * last saved update status data.
	 */
	final void refreshUpdateIcon() {
		// This needs updateMenuItem, so it must only run after onCreateOptionsMenu has found the
		// item.
		int lastUpdateStatus = prefs.getInt("update_status_key", 4);
		Drawable updateIcon = ContextCompat.getDrawable(this, R.drawable.ic_action_download);
		// Status 0 keeps the plain icon, status 4 tints it with accent_edit, and every other
		// status tints it with accent.
		if (lastUpdateStatus != 0) {
			int colorId;
			if (lastUpdateStatus == 4) {
				colorId = R.color.accent_edit;
			} else {
				colorId = R.color.accent;
			}
			// mutate() keeps the tint on this drawable instead of the shared drawable state that
			// other users of the same resource get.
			updateIcon.mutate().setColorFilter(ContextCompat.getColor(this, colorId), PorterDuff.Mode.SRC_IN);
		}
		updateMenuItem.setIcon(updateIcon);
	}

	/**
	 * Shows the update dialog without a cancel option.
	 */
	static void showRequiredUpdateDialog(MainActivity activity) {
		// A required update has no cancel option, so the user cannot dismiss the dialog without
		// updating.
		activity.showUpdateDialog(false);
	}

	/**
	 * Toggles edit mode with vibration
	 * when an edit button is clicked.
	 */
	@OnClick({R.id.edit_button, R.id.edit_button_mini})
	public void toggleEditModeHelper() {
		toggleEditMode(true);
	}

	/**
	 * Toggles edit mode, animating the colors, titles
	 * and lists, with optional vibration.
	 */
	private void toggleEditMode(boolean vibrateIfEnter) {
		// The flag flips first, so everything below reads the new mode.
		editMode = !editMode;

		// Get start and end array indices.
		int startIndex = (editMode ? 1 : 0);
		int endIndex = (editMode ? 0 : 1);

		if (editMode) {
			// Refresh the counter-pick list.
			counterPickAdapter.refresh();

			// Show the counter-pick tutorial if heroes are selected.
			if (!heroAdapter.selectedHeroes.isEmpty()) {
				showTutorial("show_counter_pick_tutorial");
			}
		} else {
			// Reapply the filter to the hero list.
			heroAdapter.getFilter().filter(filterField.getText().toString());
		}

		// Animate primary background color.
		ValueAnimator primaryAnimator = ValueAnimator.ofObject(colorEvaluator, primaryColors[startIndex], primaryColors[endIndex]);
		primaryAnimator.setDuration(250L);
		primaryAnimator.addUpdateListener(new AnimatedBackgroundListener(this));

		// Animate accent color on floating action button.
		ValueAnimator accentAnimator = ValueAnimator.ofObject(colorEvaluator, accentColors[startIndex], accentColors[endIndex]);
		accentAnimator.setDuration(250L);
		int[][] enabledStates = {{-android.R.attr.state_enabled}};
		accentAnimator.addUpdateListener(new AnimatedTintListener(this, enabledStates));

		if (ViewUtils.IS_LOLLIPOP) {
			// Animate primary dark color and update the task description.
			int startPrimaryDarkColor = primaryDarkColors[startIndex];
			int endPrimaryDarkColor = primaryDarkColors[endIndex];
			ValueAnimator primaryDarkAnimator = ValueAnimator.ofObject(colorEvaluator, startPrimaryDarkColor, endPrimaryDarkColor);
			primaryDarkAnimator.setDuration(250L);
			primaryDarkAnimator.addUpdateListener(new TaskColorUpdateListener(this));
			// The recents entry jumps straight to the end color while the status bar color is
			// still animating.
			setTaskDescription(new ActivityManager.TaskDescription(appName, appIcon, endPrimaryDarkColor));
			primaryDarkAnimator.start();
		}

		// Start both color animations.
		primaryAnimator.start();
		accentAnimator.start();

		// Start edit button animation.
		editIconDrawable.setIconState(endIndex, true);

		// Vibrate, if necessary.
		if (vibrateIfEnter) {
			vibrator.vibrate(15);
		}

		// Start title sliding animation.
		ViewUtils.slideBetween(titles, titlesEdit, editMode);

		// Start list sliding animation.
		ViewUtils.slideBetween(counterPickListContainer, heroListContainer, editMode);

		// Clear the exiting hero.
		counterPickAdapter.setExitingHero(null);
	}

	/**
	 * Hides the keyboard, if it is showing and
	 * if the user has focused a text field.
	 */
	private void hideKeyboard() {
		// With no focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
	}

	/**
	 * Shows a tutorial overlay if the overlay for the specified
	 * tutorial ID has never been shown before.
	 *
	 * @return true if a tutorial overlay was shown; false otherwise.
	 */
	public final boolean showTutorial(String elementId) {
		// Show the tutorial only if it has never been shown before.
		if (!prefs.getBoolean(elementId, true)) {
			// A missing key reads as true, meaning "not shown yet". The key is set to false as
			// soon as the overlay is inserted, so each tutorial shows at most once, even if it is
			// never dismissed.
			return false;
		}

		// Hide the old tutorial, if it exists.
		if (tutorialOverlay != null) {
			// Only one overlay is tracked, so the previous one is hidden before it is replaced.
			tutorialOverlay.hide();
		}

		// Hide the keyboard, so it doesn't interfere with the overlay.
		hideKeyboard();

		View anchorView;
		String title;
		String subtitle;
		// The button defaults to the right edge. The edit button and opponent list tutorials move
		// it to the left.
		int buttonAlignment = RelativeLayout.ALIGN_PARENT_RIGHT;

		switch (elementId) {
			case "show_edit_button_tutorial":
				anchorView = editButton;
				title = getString(R.string.tutorial_edit_button_title);
				subtitle = getString(R.string.tutorial_edit_button_body);
				buttonAlignment = RelativeLayout.ALIGN_PARENT_LEFT;
				break;
			case "show_counter_pick_tutorial":
				anchorView = counterPickList;
				title = getString(R.string.tutorial_counter_pick_list_title);
				subtitle = getString(R.string.tutorial_counter_pick_list_body);
				break;
			case "show_opponent_list_tutorial":
				anchorView = opponentList;
				title = getString(R.string.tutorial_opponent_list_title);
				subtitle = getString(R.string.tutorial_opponent_list_body);
				buttonAlignment = RelativeLayout.ALIGN_PARENT_LEFT;
				break;
			case "show_update_button_tutorial":
				anchorView = toolbar.getChildAt(toolbar.getChildCount() - 1); //Use the last item in the toolbar.
				title = getString(R.string.tutorial_update_title);
				subtitle = getString(R.string.tutorial_update_body);
				break;
			default:
				Log.e(TAG, "Invalid tutorial key: " + elementId);
				// An unknown key shows nothing and is never written to prefs.
				return false;
		}

		// Create the tutorial overlay.
		TutorialOverlayBuilder tutorialBuilder = new TutorialOverlayBuilder(this);
		final TutorialTarget tutorialTarget = new TutorialTarget(this, anchorView, elementId);
		tutorialBuilder.overlay.setTarget(tutorialTarget);
		tutorialBuilder.overlay.setContentTitle(title);
		tutorialBuilder.overlay.setContentText(subtitle);

		if ("show_update_button_tutorial".equals(elementId)) {
			// Only the update and edit button tutorials get a dismiss listener. The others simply
			// close.
			tutorialBuilder.setEventListener(new UpdateTutorialDismissListener(this));
		} else if ("show_edit_button_tutorial".equals(elementId)) {
			tutorialBuilder.setEventListener(new EditTutorialDismissListener(this));
		}

		TutorialOverlay.insert(tutorialBuilder.overlay, tutorialBuilder.activity);
		tutorialOverlay = tutorialBuilder.overlay;

		// Align the button to the bottom of the screen with margins
		// that match the padding on the edit button.
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The bottom margin also clears the navigation bar. For example, if 16 dp converts to 32
		// px and the bar is 96 px, the margins are 32, 32, 32 and 128 px.
		int padding = ViewUtils.dpToPx(resources, 16);
		//noinspection SuspiciousNameCombination
		buttonParams.setMargins(padding, padding, padding, padding + getNavigationBarHeight());
		buttonParams.addRule(buttonAlignment);
		tutorialOverlay.setButtonPosition(buttonParams);
		tutorialOverlay.setBlocksTouches(true);

		// Mark the tutorial as shown.
		prefs.edit().putBoolean(elementId, false).apply();
		return true;
	}

	/**
	 * Sets the proper visibilities for the edit-related buttons.
	 *
	 * @param keyboardOpen whether the soft keyboard is open, so the mini edit button replaces the full one.
	 */
	@Override
	public final void setEditButtonsVisible(boolean keyboardOpen) {
		// When true, the mini button replaces the full one, the empty-list backgrounds and
		// navigation bar space are hidden, and the bottom padding shrinks to the top padding. When
		// false, the full button is shown and each background appears only if its list has no
		// child views.
		editButton.setVisibility(keyboardOpen ? View.GONE : View.VISIBLE);
		editButtonMini.setVisibility(keyboardOpen ? View.VISIBLE : View.GONE);

		// Set the list backgrounds if they are currently empty.
		heroListBackground.setVisibility(heroList.getChildCount() == 0 ? (keyboardOpen ? View.GONE : View.VISIBLE) : View.GONE);
		counterPickListBackground.setVisibility(counterPickList.getChildCount() == 0 ? (keyboardOpen ? View.GONE : View.VISIBLE) : View.GONE);

		// Toggle the space reserved for the navigation bar.
		navigationBar.setVisibility(keyboardOpen ? View.GONE : View.VISIBLE);

		// Use the larger bottom padding only while the full edit button is shown.
		// With the full button, the bottom padding is listBottomPadding (88 dp plus the navigation
		// bar height). With the mini button, it equals listTopPadding (4 dp).
		int bottomPadding = keyboardOpen ? listTopPadding : listBottomPadding;
		counterPickList.setPadding(0, listTopPadding, 0, bottomPadding);
		heroList.setPadding(0, listTopPadding, 0, bottomPadding);
	}

	/**
	 * Leaves the current mode before exiting.
	 */
	@Override
	public void onBackPressed() {
		// Back exits only while editMode is true. Otherwise it switches editMode on without
		// vibrating and stays in the activity.
		if (editMode) {
			super.onBackPressed();
		} else {
			toggleEditMode(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Create the super first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		// Register this activity as its own listener.
		EditModeNotifier.register(this, this);

		// Cache the resources.
		resources = getResources();

		// First, set up the toolbar as our ActionBar.
		getCompatDelegate().setToolbar(toolbar);
		CompatActionBar actionBar = getCompatDelegate().getCompatActionBar();
		if (actionBar != null) {
			// Reset the action bar's display options.
			actionBar.resetDisplayOptions();
			// Hide the action bar title because we use our custom title views.
			actionBar.setTitleVisible(false);
		} else {
			Log.e(TAG, "Support action bar is null. Uh oh.");
		}

		// Leave room at the bottom of the lists for the edit button and navigation bar.
		listBottomPadding = ViewUtils.dpToPx(resources, 88) + getNavigationBarHeight();

		// Set up the colors we need for animations.
		primaryColors = new int[2];
		// toggleEditMode reads both indices of every color array, so each array needs exactly two
		// entries. primaryDarkColors is filled only on Lollipop and is read only under the same
		// check.
		primaryColors[0] = ContextCompat.getColor(this, R.color.primary);
		primaryColors[1] = ContextCompat.getColor(this, R.color.primary_edit);
		accentColors = new int[2];
		accentColors[0] = ContextCompat.getColor(this, R.color.accent);
		accentColors[1] = ContextCompat.getColor(this, R.color.accent_edit);

		if (ViewUtils.IS_LOLLIPOP) {
			// Set a status bar height that accounts for the current status bar height.
			int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
			// If the system defines no status bar dimension, the spacer keeps a minimum height of
			// 0.
			int statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
			statusBar.setMinimumHeight(statusBarHeight);
			// Set a navigation bar height that accounts for the current navigation bar height.
			navigationBar.setMinimumHeight(getNavigationBarHeight());

			// Add padding around the edit button.
			int editMarginPadding = ViewUtils.dpToPx(resources, 16);
			editButtonContainer.setPadding(editMarginPadding, editMarginPadding, editMarginPadding, editMarginPadding);

			// Add a custom action mode callback to the filter field.
			filterField.setCustomSelectionActionModeCallback(new FilterActionModeCallback(this));

			// Set up custom task header colors.
			primaryDarkColors = new int[2];
			primaryDarkColors[0] = ContextCompat.getColor(this, R.color.primary_dark);
			primaryDarkColors[1] = ContextCompat.getColor(this, R.color.primary_dark_edit);

			// Create a TaskDescription for the recents page.
			appName = resources.getString(R.string.app_name);
			appIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
			// The initial recents color uses index 1, which matches the starting state where
			// editMode is false.
			setTaskDescription(new ActivityManager.TaskDescription(appName, appIcon, primaryDarkColors[1]));
		}

		// Set the paddings we need.
		listTopPadding = ViewUtils.dpToPx(resources, 4);
		counterPickList.setPadding(0, listTopPadding, 0, listBottomPadding);
		heroList.setPadding(0, listTopPadding, 0, listBottomPadding);

		// Initialize managers and services.
		window = getWindow();
		// showUpdateDialog and showTutorial read prefs, so this assignment must come before the
		// first of those calls.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Set white ripple effect on buttons.
		int rippleColor = ContextCompat.getColor(this, android.R.color.white);
		editButton.setRippleColor(rippleColor);
		editButtonMini.setRippleColor(rippleColor);

		// Set up menu and input field icons.
		clearIcon = ContextCompat.getDrawable(this, R.drawable.ic_action_content_clear);
		searchIcon = ContextCompat.getDrawable(this, R.drawable.ic_action_search);

		// Set up lists.
		//noinspection deprecation
		heroAdapter = new HeroListAdapter(this, opponentList, opponentListContainer, opponentListEmptyView, heroListEmptyText, heroListBackground);
		heroList.setAdapter(heroAdapter);
		heroList.setLayoutManager(new bo());
		// Disable an item animation on the list.
		ea defaultItemAnimator = (ea) heroList.getItemAnimator();
		defaultItemAnimator.a = false;

		//noinspection deprecation
		counterPickAdapter = new CounterPickAdapter(this, opponentList, counterPickListEmptyText, counterPickListBackground);
		counterPickList.setAdapter(counterPickAdapter);
		counterPickList.setLayoutManager(new bo());
		// Disable an item animation on the list.
		defaultItemAnimator = (ea) counterPickList.getItemAnimator();
		defaultItemAnimator.a = false;

		// Register a text change listener on the filter field.
		filterField.addTextChangedListener(new FilterTextWatcher(this));

		// Listen for editor actions on the filter field.
		filterField.setOnEditorActionListener(new FilterEditorActionListener(this));

		// Edit button creation.
		MorphingIconBuilder builder = new MorphingIconBuilder(this);
		// Set up with default values to override missing values (null).
		if (builder.strokeCap == null) {
			// Missing builder values are filled in before the drawable is constructed, so it never
			// receives a null cap, join or interpolator.
			builder.strokeCap = Paint.Cap.BUTT;
		}
		if (builder.strokeJoin == null) {
			builder.strokeJoin = Paint.Join.MITER;
		}
		if (builder.interpolator == null) {
			builder.interpolator = new AccelerateInterpolator();
		}
		editIconDrawable = new MorphingIconDrawable(builder.context, builder.width, builder.height, builder.strokeWidth, builder.color, builder.padding, builder.animationDuration, builder.interpolator, builder.rotation, builder.scale, builder.strokeCap, builder.strokeJoin, builder.startShape, builder.endShape);
		editButtonIconContainer.setImageDrawable(editIconDrawable);
		// State 1 matches editMode being false at start. toggleEditMode then moves between states
		// 0 and 1.
		editIconDrawable.setIconState(1, false);

		// Add the heroes from previous session, if we are restoring.
		if (savedInstanceState != null) {
			try {
				// A missing key yields null, and iterating it throws. That exception, or a failed
				// cast, is caught and logged, and any heroes already added stay selected.
				@SuppressWarnings("unchecked") List<Hero> previousHeroSelection = (List<Hero>) savedInstanceState.getSerializable("selection");
				for (Hero existingHero : previousHeroSelection) {
					heroAdapter.addHero(existingHero);
				}
			} catch (Exception e) {
				// Something went wrong while parsing the hero data.
				Log.e(TAG, "Failed to restore instance state: " + e.toString());
			}
		}

		// Show the update dialog if we've never updated before and the edit button tutorial has been shown.
		if (prefs.getInt("update_status_key", 4) == 4
				&& !prefs.getBoolean("show_edit_button_tutorial", true)) {
			// This runs only when no update status was ever stored and the edit button tutorial
			// has already been shown. The dialog cannot be cancelled.
			showUpdateDialog(false);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu. This adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Save the menu items so we can easily access or alter them later.
		filterMenuItem = menu.findItem(R.id.action_filter_content);
		updateMenuItem = menu.findItem(R.id.action_update_data);

		// This must come after updateMenuItem is assigned. At most one tutorial is shown per menu
		// creation, and the update tutorial takes precedence.
		refreshUpdateIcon();

		// Show the update button tutorial if we have never seen it before.
		if (!showTutorial("show_update_button_tutorial")) {
			// Show the edit button tutorial if we have never seen it before.
			showTutorial("show_edit_button_tutorial");
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.action_filter_content: {
				// The filter acts on whichever list is currently visible for the mode.
				ct adapter = (editMode ? counterPickAdapter : heroAdapter);
				// Only toggle the filter if there are heroes or we are closing it.
				if (filterVisible || adapter.a() != 0) {
					filterVisible = !filterVisible;
					if (filterVisible) {
						// Show the filter and open the soft keyboard.
						filterField.setVisibility(View.VISIBLE);
						toolbarTitle.setVisibility(View.GONE);
						filterField.requestFocus();
						// The keyboard is forced open here. Closing the filter clears the text and
						// hides the keyboard again.
						inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
						// Change the icon to an 'x'.
						filterMenuItem.setIcon(clearIcon);
					} else {
						// Show the title and remove the filter text.
						toolbarTitle.setVisibility(View.VISIBLE);
						filterField.setVisibility(View.GONE);
						filterField.setText("");
						hideKeyboard();
						// Change the icon to a magnifying glass.
						filterMenuItem.setIcon(searchIcon);
					}
				} else {
					Toast.makeText(this, R.string.filter_no_heroes, Toast.LENGTH_LONG).show();
				}
				break;
			}
			case R.id.action_update_data:
				showUpdateDialog(true);
				break;
			case R.id.action_scroll_to_top: {
				RecyclerView list = editMode ? counterPickList : heroList;
				// Smooth scroll the list to the top.
				if (!list.b_4) {
					if (list.a_8 == null) {
						Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
						break;
					}
					list.a_8.a(list);
				}
				break;
			}
			case R.id.action_clear_all: {
				// Remove all selected heroes and refresh their rows.
				if (!heroAdapter.selectedHeroes.isEmpty()) {
					heroAdapter.opponentList.removeAllViews();
					// The selection is copied before clearing, because the loop below must still
					// visit the heroes that were just removed.
					List<Hero> removedHeroes = new ArrayList<>();
					removedHeroes.addAll(heroAdapter.selectedHeroes);
					heroAdapter.selectedHeroes.clear();
					for (Hero removedHero : removedHeroes) {
						int index = heroAdapter.heroes.indexOf(removedHero);
						// Heroes not found in heroes are skipped, since indexOf returns -1 for
						// them.
						if (index != -1) {
							heroAdapter.a(index);
						}
					}
					ViewUtils.reveal(heroAdapter.opponentListEmptyView);
					heroAdapter.activity.counterPickAdapter.refresh();
				}
				break;
			}
			case R.id.action_settings: {
				// Open the settings activity.
				hideKeyboard();
				startActivity(new Intent(this, TopDraftPreferenceActivity.class));
				break;
			}
			case R.id.action_rate_app: {
				try {
					// If no app handles the market scheme, startActivity throws
					// ActivityNotFoundException and the web address is opened instead.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// When the Play Store is not present.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
					startActivity(intent);
				}
				break;
			}
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hide the now irrelevant keyboard.
		hideKeyboard();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Save the current list of selected heroes.
		ArrayList<Hero> currentHeroSelection = new ArrayList<>();
		// The selection is copied into an ArrayList, which is Serializable, so onCreate can read
		// the snapshot back as a List of Hero.
		currentHeroSelection.addAll(heroAdapter.selectedHeroes);
		outState.putSerializable("selection", currentHeroSelection);
		super.onSaveInstanceState(outState);
	}
}
