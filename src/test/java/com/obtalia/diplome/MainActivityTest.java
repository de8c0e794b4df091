/*
 * Starts MainActivity under Robolectric and checks that the WebView loaded its start page. It then
 * calls menuIdentifie through the "Android" bridge object and expects the first options-menu item
 * to be titled "Settings".
 */
package com.obtalia.diplome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void menuIdentifieShowsIdentifiedMenu() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("http://www.obtalia.com/diplome/", shadowOf(activity.webView).getLastLoadedUrl());
		((JavaScriptHandler) shadowOf(activity.webView).getJavascriptInterface("Android")).menuIdentifie();
		// Idling again lets queued main-thread work, such as the menu rebuild, run before the menu
		// is read.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Settings", shadowOf(activity).getOptionsMenu().getItem(0).getTitle());
	}
}
