package com.galmeto.kkcommon.resource.download;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fetches one animation file into the animation cache on a background thread and reports its local
 * path. A file already in the cache is reported at once; a cancelled URL reports nothing.
 */
public class AnimationDownloader {

	private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

	public interface Callback {
		void onFailure();

		void onSuccess(String path);
	}

	/**
	 * The type becomes part of the file name, so one URL fetched as two types is kept twice.
	 */
	public void download(final String url, final int type, final Callback callback) {
		cancelled.remove(url);
		final File file = new File(StoragePaths.animationsDir, type + "_" + Integer.toHexString(url.hashCode()));
		if (file.exists()) {
			callback.onSuccess(file.getAbsolutePath());
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = fetch(url, file);
				if (cancelled.remove(url)) {
					return;
				}
				if (ok) {
					callback.onSuccess(file.getAbsolutePath());
				} else {
					callback.onFailure();
				}
			}
		}, "AnimationDownloader").start();
	}

	public void cancel(String url) {
		cancelled.add(url);
	}

	private boolean fetch(String url, File file) {
		File temp = new File(file.getPath() + ".tmp");
		HttpURLConnection connection = null;
		try {
			File folder = file.getParentFile();
			if (folder != null && !folder.exists() && !folder.mkdirs()) {
				return false;
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() != 200) {
				return false;
			}
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(temp);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = input.read(buffer)) > 0) {
					output.write(buffer, 0, n);
				}
			} finally {
				input.close();
				output.close();
			}
			return temp.renameTo(file);
		} catch (IOException e) {
			Logger.error("AnimationDownloader", "download failed: " + url, e);
			temp.delete();
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
