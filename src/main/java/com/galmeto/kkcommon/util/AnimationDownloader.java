/*
 * Call setup, and setCallback if wanted, before downloadItem; until setup runs, items is null and
 * downloadItem returns at once without any callback. downloadItem walks the shared list, flags
 * each entry's isDownloading around its transfer, and passes each item to the private download.
 * After each item it reports success or failure, and then progress.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;

import com.galmeto.kkcommon.struct.AnimationsListDownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads a list of room animations into a folder, one after another on the calling thread
 * (not the main one). Each file is written under a temporary name and renamed once complete. Mode 1
 * stores zips (getAnimationZipName), mode 2 bundles (getAnimationBundleName).
 */
public class AnimationDownloader {

	public static final int MODE_ZIP = 1;
	public static final int MODE_BUNDLE = 2;

	private final Context context;
	/**
	 * The loop flags the entries of this same list object, so any holder of the list sees
	 * isDownloading change while a transfer runs.
	 */
	private List<AnimationsListDownloadInfo> items;
	private String saveDir;
	private int mode = MODE_ZIP;
	private DownloadCallback callback;

	public interface DownloadCallback {
		void onFailure(AnimationsListDownloadInfo info);

		void onProgress(int done, int total);

		void onSuccess(AnimationsListDownloadInfo info, String localPath, boolean isLast);
	}

	public AnimationDownloader(Context context) {
		this.context = context;
	}

	public void setCallback(DownloadCallback callback) {
		this.callback = callback;
	}

	/**
	 * Any mode other than MODE_BUNDLE, including values other than 1 and 2, falls back to the zip
	 * name in downloadItem.
	 */
	public void setup(List<AnimationsListDownloadInfo> items, String saveDir, int mode) {
		this.items = items;
		this.saveDir = saveDir;
		this.mode = mode;
	}

	/**
	 * Downloads the items from index start to the end of the list.
	 */
	public void downloadItem(int start) {
		if (items == null) {
			return;
		}
		int total = items.size();
		// A start at or past the list size runs no iteration and fires no callback; a negative
		// start makes items.get throw IndexOutOfBoundsException.
		for (int i = start; i < total; i++) {
			AnimationsListDownloadInfo info = items.get(i);
			String name = mode == MODE_BUNDLE ? info.getAnimationBundleName() : info.getAnimationZipName();
			info.isDownloading = true;
			boolean ok = download(info.downLoadUrl, new File(saveDir), name);
			info.isDownloading = false;
			if (callback != null) {
				if (ok) {
					// localPath is the folder, not the file; the file is saveDir plus name. isLast
					// reflects only the index, so if the final item fails, onSuccess never arrives
					// with isLast set.
					callback.onSuccess(info, saveDir, i == total - 1);
				} else {
					callback.onFailure(info);
				}
				// Fires after every item, whatever the outcome: with 5 items and start 2, the
				// calls are (3,5), (4,5) and (5,5).
				callback.onProgress(i + 1, total);
			}
		}
	}

	private boolean download(String url, File folder, String name) {
		if (url == null) {
			return false;
		}
		HttpURLConnection connection = null;
		// The temporary file sits in the same folder as the final name, so the closing renameTo
		// stays within one directory.
		File temp = new File(folder, "temp_" + name);
		try {
			if (!folder.exists() && !folder.mkdirs()) {
				return false;
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Each limit is 20 seconds: one covers connecting, the other each single read.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			// Only exactly 200 counts as success; another 2xx such as 206 returns false.
			if (connection.getResponseCode() != 200) {
				Logger.error("AnimationDownloader", "ResponseCode:" + connection.getResponseCode() + " for " + url);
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
			return temp.renameTo(new File(folder, name));
		} catch (IOException e) {
			Logger.error("AnimationDownloader", "download failed: " + url, e);
			// Only the IOException path removes the partial temporary file.
			temp.delete();
			return false;
		} finally {
			// This runs on every exit, including the early returns for a failed mkdirs or a
			// non-200 code.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
