/*
 * Tests the data update against a local CounterServer. update() saves the server address, opens
 * the update dialog and taps Update. It then takes the service intent the activity started and
 * runs UpdateService on the test thread. Each test then reads the outcome: the status code in
 * update_status_key (0 success, 1 connection error, 2 server error), the dialog message, the
 * update icon's colour filter, the stored data file and the counter-pick list. serverAddress()
 * keeps the server in a field so that stopServer() can shut it down after each test.
 */
package com.pelvevan.android.topdraft;

import static data.Hero.AXE;
import static data.Hero.LION;
import static data.Hero.PUDGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import server.CounterServer;

public class UpdateTest extends ActivityCase {
	/**
	 * Set only by serverAddress(), so it stays null in tests that use no server.
	 */
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** Taps Update in the update dialog and runs the update service as the activity started it. */
	private static void update(MainActivity activity, String address) {
		// commit() writes synchronously, so the address is saved before the menu action can read
		// it.
		activity.prefs.edit().putString("server_address", address).commit();
		menu(activity, R.id.action_update_data);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// Robolectric records started services instead of running them, so the intent is taken
		// from the application's queue and run by hand below.
		Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
		Robolectric.buildIntentService(UpdateService.class, intent).create().handleIntent();
		settle();
	}

	private String serverAddress(String path) throws Exception {
		// Port 0 picks a free port. The blank match line is skipped. AXE meets PUDGE on opposite
		// sides four times, including the four-hero line where half = 2. AXE wins three of them,
		// so /AXE answers PUDGE (2*3 - 4) / 4 = 0.5. LION's one meeting with PUDGE is a win, so
		// /LION answers PUDGE 1.0.
		server = CounterServer.start(0, Arrays.asList("AXE PUDGE", "AXE PUDGE", "PUDGE AXE", "", "AXE LION PUDGE ZEUS"));
		return "http://localhost:" + server.getAddress().getPort() + path;
	}

	private static String message(MainActivity activity) {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void updateStoresTheServersDataForTheCounterPicks() throws Exception {
		storeCounterData("ZEUS PUDGE 9.0\n");
		MainActivity activity = launch();
		tap(activity, PUDGE);
		update(activity, serverAddress("/"));
		assertEquals(0, activity.prefs.getInt("update_status_key", -1));
		assertEquals(activity.getString(R.string.progress_dialog_step, 126, 126), shadowOf(activity.progressDialog).getMessage());
		assertFalse(activity.progressDialog.isShowing());
		// A successful update leaves the update icon without a colour filter; the failure tests
		// below expect one.
		assertNull(activity.toolbar.getMenu().findItem(R.id.action_update_data).getIcon().getColorFilter());
		// LION's 1.0 against PUDGE ranks above AXE's 0.5 from the server's data, and the 0.5 shows
		// in Axe's row.
		assertEquals(Arrays.asList(LION, AXE), activity.counterPickAdapter.heroes.subList(0, 2));
		assertEquals("Axe (+0.50)", ((TextView) activity.counterPickAdapter.getView(1, null, activity.counterPickList)).getText().toString());
	}

	@Test
	public void unreachableServerIsAConnectionError() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once leaves a port where nothing listens, so
		// the connection fails and the status is 1.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		MainActivity activity = launch();
		update(activity, "http://localhost:" + port + "/");
		assertEquals(1, activity.prefs.getInt("update_status_key", -1));
		assertTrue(message(activity).contains(activity.getString(R.string.update_connection_error)));
		assertNotNull(activity.toolbar.getMenu().findItem(R.id.action_update_data).getIcon().getColorFilter());
	}

	@Test
	public void serverErrorKeepsTheOldData() throws Exception {
		storeCounterData("AXE PUDGE 1.0\n");
		MainActivity activity = launch();
		// After the leading slash, any path under /missing/ contains a slash and so is no Hero
		// name. CounterServer's Hero.valueOf therefore fails and it answers 404.
		update(activity, serverAddress("/missing/"));
		assertEquals(2, activity.prefs.getInt("update_status_key", -1));
		assertTrue(message(activity).contains(activity.getString(R.string.update_server_error)));
		// The file must still hold exactly the bytes stored before launch.
		assertEquals("AXE PUDGE 1.0\n", new String(Files.readAllBytes(new File(activity.getFilesDir(), UpdateService.DATA_FILE).toPath()), "UTF-8"));
	}

	@Test
	public void updateDialogTellsTheLastStatus() {
		MainActivity activity = launch();
		// The texts are indexed by status code: 0 shows the last update time, 1 and 2 the
		// connection and server errors, 3 a failure message followed by the connection error, and
		// 4 the no-history message.
		String[] texts = {
				String.format(activity.getString(R.string.last_update_time), ViewUtils.formatTime(0L)),
				activity.getString(R.string.update_connection_error),
				activity.getString(R.string.update_server_error),
				activity.getString(R.string.update_failed_message) + activity.getString(R.string.update_connection_error),
				activity.getString(R.string.update_no_history_message)};
		// A fixed time of 0 makes the status-0 text predictable.
		activity.prefs.edit().putLong("last_update_time", 0L).commit();
		for (int status = 0; status < texts.length; status++) {
			activity.prefs.edit().putInt("update_status_key", status).commit();
			menu(activity, R.id.action_update_data);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Only the end of the message is compared, against trimmed text. The full message is
			// the failure message.
			assertTrue(message(activity), message(activity).endsWith(texts[status].trim()));
			assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		}
	}
}
