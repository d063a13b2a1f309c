package com.pelvevan.android.topdraft;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;

import data.Hero;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads every hero's advantages from the counter-data server and
 * stores them, reporting each step and then one status to the result
 * receiver: 0 when all were stored, 1 when the server can't be reached,
 * 2 when it answers with an error or a body that can't be read.
 */
public class UpdateService extends IntentService {
	/**
	 * The stored counter data, one line per hero and opponent: "HERO OPPONENT ADVANTAGE".
	 */
	static final String DATA_FILE = "counter_data";
	/**
	 * The result code of a step, whose data holds the number of heroes done under "progress".
	 */
	static final int PROGRESS = -1;

	public UpdateService() {
		super(UpdateService.class.getSimpleName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ResultReceiver receiver = intent.getParcelableExtra("result_receiver");
		String address = PreferenceManager.getDefaultSharedPreferences(this).getString("server_address", getString(R.string.server_address_default));
		StringBuilder data = new StringBuilder();
		int status = 0;
		try {
			Hero[] heroes = Hero.values();
			for (int i = 0; i < heroes.length && status == 0; i++) {
				if (fetch(address, heroes[i], data)) {
					Bundle progress = new Bundle();
					progress.putInt("progress", i + 1);
					receiver.send(PROGRESS, progress);
				} else {
					status = 2;
				}
			}
			if (status == 0) {
				// The old data stays until all of the new data has come.
				try (OutputStream out = openFileOutput(DATA_FILE, MODE_PRIVATE)) {
					out.write(data.toString().getBytes("UTF-8"));
				}
			}
		} catch (IOException e) {
			status = 1;
		}
		receiver.send(status, null);
	}

	/**
	 * Adds the hero's lines from the server's "OPPONENT ADVANTAGE" lines.
	 *
	 * @return false when the server answers with an error or a body that can't be read.
	 */
	private static boolean fetch(String address, Hero hero, StringBuilder data) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address + hero.name()).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			for (String line; (line = reader.readLine()) != null; ) {
				String[] fields = line.split(" ");
				if (fields.length != 2) {
					return false;
				}
				data.append(hero.name()).append(' ').append(Hero.valueOf(fields[0]).name()).append(' ').append(Double.parseDouble(fields[1])).append('\n');
			}
			return true;
		} catch (IllegalArgumentException e) {
			// An unknown hero or a number that can't be read.
			return false;
		} finally {
			connection.disconnect();
		}
	}
}
