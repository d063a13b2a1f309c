/*
 * Fills itself from the preferences XML resource in the older PreferenceActivity way, whose
 * deprecation the annotation hides.
 */
package com.pelvevan.android.topdraft.pref;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pelvevan.android.topdraft.R;

/**
 * The settings: the counter-data server's address.
 */
public class TopDraftPreferenceActivity extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
