/*
 * Hosts a web page in a WebView and exposes a JavaScript bridge named "Android" so the page can
 * call back into the activity. Through it, the page can switch the options menu to its identified
 * variant or open an image picker. When an image is picked, its bytes are sent as the body of a
 * request built from urlString and paramsString, with utilisateur_id_ck as a cookie. The response
 * text is then handed to the page function named by callBackString, so these fields must hold
 * values before a picked image comes back.
 */
package com.obtalia.diplome;

import java.io.*;
import java.net.*;
import java.util.Scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.webkit.WebView;

public class MainActivity extends Activity {
	String urlString, callBackString, paramsString, utilisateur_id_ck;
	WebView webView;
	/**
	 * Chooses which menu resource onCreateOptionsMenu inflates; it stays false until menuIdentifie
	 * runs.
	 */
	boolean identifie;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		webView = findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JavaScriptHandler(this, new Handler()), "Android");
		webView.loadUrl("http://www.obtalia.com/diplome/");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(identifie ? R.menu.activity_main : R.menu.activity_non_identifie, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public void menuIdentifie() {
		identifie = true;
		// Makes the framework call onCreateOptionsMenu again, so the changed flag shows up in the
		// menu.
		invalidateOptionsMenu();
	}

	public void UploadFile() {
		// Request code 1 is never checked; onActivityResult reacts to any successful result.
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) try {
			URLConnection conn = new URL(urlString + "?" + paramsString).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Cookie", "utilisateur_id_ck=" + utilisateur_id_ck);
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = conn.getOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in chunks of up to 4096 bytes and stops once read reports the end of the
			// stream.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			out.close();
			// "\\A" matches only at the start of input, so next() returns the whole response as
			// one string.
			String answer = new Scanner(conn.getInputStream()).useDelimiter("\\A").next();
			webView.loadUrl("javascript:" + callBackString + "('" + answer + "')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
