package com.galmeto.kkcommon.download;

import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 维护一个下载队列，只有在queue里的项才能够被下载
 */
public class DownloadManager {
	/**
	 * file in creating will be suffix with "_tmp", and once download complete
	 * will be rename without "_tmp"
	 */
	
	private static DownloadManager instance;
	private final static String TAG = "DownloadManager";
	private LinkedBlockingQueue<DownloadTask> queue = null;
	private DownloadThread downloadThread;
	private Handler handler =null;
	/**
	 * Handler() binds to the Looper of the calling thread, so the first getInstance() call must
	 * come from a thread with a Looper, and progress updates are posted to that thread.
	 */
	private DownloadManager() {
		this.queue = new LinkedBlockingQueue<DownloadTask>();
		handler = new Handler();
		this.downloadThread = new DownloadThread();
		this.downloadThread.start();

	}

	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void clearQueue(){
		if (this.queue!=null) {
			this.queue.clear();
		}
	}

	/**
	 * enqueue is used to add a download task to download queue
	 * 
	 * @param task
	 *            the task to enqueue
	 * @return the task, or null if an equal task is already queued
	 */
	public DownloadTask addTask(DownloadTask task) {
		Logger.debug(TAG, ">>>>>>>>>>>>>>startDownload");
		Logger.verbose(TAG, "downloadUrl--->" + task.getUrl());
		Logger.verbose(TAG, "downloadPath--->" + task.getPath());
		// contains() calls equals on the new task, so a match needs the same URL and a new task
		// that is not cancelled. A cancelled task is always queued, and a task already taken by
		// the worker does not block a repeat.
		if (this.queue.contains(task)) {
			Logger.warn(TAG, "has this download task->" + task.getUrl());
			return null;
		} else {
			this.queue.add(task);
			return task;
		}
	}

	/** Queues the file the key names, kept at that same path (a saved screenshot is already there, so it completes at once). */
	public DownloadTask download(DownloadKey key) {
		return addTask(new DownloadTask(key.getKey(), key.getKey()));
	}

	/**
	 * download thread <br>
	 * takes the first task of the queue and handles it
	 */
	class DownloadThread extends Thread {
		private boolean stoped = false;
		@Override
		public void run() {
			DownloadTask mTask;
			while (!stoped) {
				try {
                    //设置该线程为后台线程 提示设备该线程不是关键线程
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					// take() blocks until a task arrives and removes it from the queue, so a later
					// queue.remove(mTask) can only drop another pending task with the same URL.
					mTask = queue.take();
					if (mTask == null) {
						break;
					}

					URLConnection conn = null;
					InputStream input = null;
					FileOutputStream output = null;
					
					int failedState = R.string.kk_download_failed;
					
					if (!AppUtils.isSdCardMounted()) {
						Logger.warn(TAG, ">>no_sdcard");
						queue.remove(mTask);
						// on failed
						mTask.listener.onError(2);
						continue;
					}
					
					// cancel
					if (handleCancel(mTask)) {
						continue;
					}
					
					// start download
					if (!TextUtils.isEmpty(mTask.getUrl())) { // check download url
						long errorCode = 0;
						mTask.listener.onStart();
						String downloadPath = mTask.getPath();
						String downloadTmpPath = mTask.getPath() + "_tmp";
						File downloadTmpFile = new File(downloadTmpPath);
						File downloadFile = new File(downloadPath);
						
						// An existing final file counts as done: no connection is made and
						// onComplete gets the stored path.
						if (downloadFile.exists()) {
							Logger.info("jdoe","downloadFilepath exist");
							// file exists then call onComplete()
							mTask.listener.onComplete(downloadPath);
							continue;
						}
						
						try {
							URL downloadUrl = new URL(mTask.getUrl());
							conn = downloadUrl.openConnection();
							// The connect limit is 20 s and the limit between reads is 60 s. A
							// timeout lands in the SocketTimeoutException branch as code 91.
							conn.setConnectTimeout(20000);
							conn.setReadTimeout(60000);
							conn.connect();
							input = conn.getInputStream();

							downloadTmpFile.getParentFile().mkdirs();
							if (downloadTmpFile.exists()) { 
								/*
								 * let it download from beginning when pause by
								 * user
								 */
								downloadTmpFile.delete();
							}
							output = new FileOutputStream(downloadTmpFile);
							int percent = 0;
							// get file size
							long fileSize = conn.getContentLength();
							Logger.debug(TAG, "filesize-->" + fileSize);
							byte data[] = new byte[8192];
							int total = 0;
							int count = 0;
							while ((count = input.read(data)) > 0) {
								if (mTask.isCancelled()) {
									break;
								}
								
								if (!AppUtils.isSdCardMounted()) {
									Logger.warn(TAG, ">>no_sdcard");
									errorCode = 2;
									break;
								}
								
								total += count;
								output.write(data, 0, count);
								
								// 4096 of 8192 bytes gives 50.
								percent = fileSize <= 0 ? 0 : (int) ((float) total / fileSize * 100);
								Logger.verbose(TAG,"downloading..." + percent + "%");
								// update progress view
								if (handler != null) {
									if (mTask.getTag()!=null){
										handler.post(new PercentRunnable(mTask.getContext(), percent, mTask.getTag()));
									} else {
										Logger.verbose(TAG, "mTask.mtvPercent == null ||  mTask.getContext() == null");
									}
								}
							}
							// file download finished, rename it
							if (downloadTmpFile != null && downloadTmpFile.exists() && errorCode == 0 && !mTask.isCancelled() && (fileSize <= 0 || percent >= 100)) {
								downloadTmpFile.renameTo(downloadFile);
							}
							// download complete
							if_Cancel: {
								// A continue here still passes through finally, so both streams
								// are closed.
								if (handleCancel(mTask)) {
									continue;
								}
							}
						} catch (MalformedURLException e) {
							// startDownload url exception
							e.printStackTrace();
							errorCode = 93;
						} catch (SocketTimeoutException e) {
							e.printStackTrace();
							errorCode = 91;
						} catch (FileNotFoundException e) {
							// This is raised when the temp file cannot be opened, or by an HTTP
							// connection when the resource is missing, such as a 404.
							e.printStackTrace();
							errorCode = 3;
						} catch (Exception e) {
							e.printStackTrace();
							errorCode = -1;
						} finally {
							// release resources
							if (input != null) {
								try {
									input.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							if (output != null) {
								try {
									output.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						
						
						Logger.debug(TAG, "===>download complete");
						
						// Only a failed transfer deletes its partial file, so the next attempt
						// starts from an empty temp file.
						if (0 != errorCode && downloadTmpFile!=null && downloadTmpFile.exists()) {
							Logger.debug(TAG,">>>>delete file when download failed-" 
								+ downloadTmpFile.delete());
						}
						
						// A cancel during the transfer reports code 80 instead of completion.
						if (handleCancel(mTask)) {
							continue;
						}
						if (0 != errorCode) {
							queue.remove(mTask);
							mTask.listener.onError((int) errorCode);
							continue;
						}
						// download complete
						mTask.listener.onComplete(mTask.getPath());
						queue.remove(mTask);
					} else {
						// download failed when downloadUrl is null
						Logger.warn(TAG, "mTask.mDownloadUrl == null");
						queue.remove(mTask);
						// on failed
						mTask.listener.onError(93);
					}
				} catch (Exception e) {
					// keep the download thread running
				}
			}
		}
		
		/**
		 * This reports code 80 and detaches the listener, so no further callbacks for this task
		 * reach it.
		 */
		private boolean handleCancel(DownloadTask mTask) {
			if(mTask.isCancelled()){
				queue.remove(mTask);
				mTask.listener.onError(80); // 操作取消
				mTask.listener = null;
				return true;
			} else {
				return false;
			}
		}
	}
	
}
