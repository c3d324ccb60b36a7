/*
 * Keeps one shared set of downloadable resource lists, brings each list in line with its local
 * directory, and fetches or extracts whatever is missing. Fetch methods and requestBundles post a
 * list to a main-looper Handler, keyed by a message code. Each handler case then marks entries
 * from what is on disk, deletes directory entries the list does not name, saves the list through
 * UserManager where needed, and starts a download. Downloads run on helper threads. Their
 * listeners record status through updateInfoStatus or updateItemStatus and queue archives on
 * lazily created worker objects. Those workers unzip each archive, update status again and notify
 * an optional callback.
 */
package com.galmeto.kkcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.json.AnimationsListParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.BoxApngParser;
import com.galmeto.kkcommon.parser.ConfigInfoParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.impl.HttpRequest;
import com.galmeto.kkcommon.net.request.impl.ItemRequest;
import com.galmeto.kkcommon.net.request.impl.ResourceRequest;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.AnimationsListDownloadInfo;
import com.galmeto.kkcommon.struct.BaseResource;
import com.galmeto.kkcommon.struct.Resource;
import com.galmeto.kkcommon.struct.ResourceGroup;
import com.galmeto.kkcommon.struct.ResourcePackage;
import com.galmeto.kkcommon.struct.ResultResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 资源管理分类
 */
@SuppressWarnings("unchecked")
public class ResourceDownloadManager {

    /**
     * Created lazily by getInstance, so every caller shares the lists and workers held below.
     */
    private static ResourceDownloadManager instance;

	/**
	 * Seeds the four info lists from what UserManager saved earlier, so status updates can match
	 * entries before a fresh list arrives by message.
	 */
	private ResourceDownloadManager() {
		if (animationInfos == null) {
			this.animationInfos = UserManager.getInstance().getAnimationInfos();
		}
		if (animationPreInfos == null) {
			this.animationPreInfos = UserManager.getInstance().getAnimationPreInfos();
		}
		if (zipInfos == null) {
			this.zipInfos = UserManager.getInstance().getZipInfos();
		}
		if (bundleInfos == null) {
			this.bundleInfos = UserManager.getInstance().getBundleInfos();
		}
	}
	/**
	 * List from message code 6; entries are image files in getPkItemPath, and their status is
	 * updated with type 6.
	 */
	private List<Resource> pkItems;
	/**
	 * List from message code 7, stored under getCarItemPath; updated with type 7, the only type
	 * that also refreshes mode.
	 */
	private List<ResultResource> zipItems;
	/**
	 * Last list passed to downloadGiftList.
	 */
	private List<Gift> giftItems;
	/**
	 * List from message code 8; its status lives in maxVersion (folder extracted) and minVersion
	 * (archive present).
	 */
	private List<ResourcePackage> packageItems;
	/**
	 * List from message code 16, stored under getHappyPkPath and updated with type 8.
	 */
	private List<Resource> happyPkItems;
	/**
	 * List from message code 17, stored under getPkVoicePath and updated with type 9.
	 */
	private List<Resource> pkVoiceItems;
	/**
	 * Paths are built by plain concatenation, so the directory string is used as a prefix as it
	 * stands. With no list loaded, the method returns the first directory entry whose name lacks
	 * ".zip", taken as an extracted folder; File.listFiles gives no order, so with several folders
	 * the choice is arbitrary. With a list, it uses the first item's hash key. Example: pk dir
	 * "/d/pk/" holding "a.zip" and "a" gives "/d/pk/a/". An empty string means nothing was found.
	 */
	public String getPkPath() {
		if (happyPkItems == null || happyPkItems.size() == 0) {
			File pkFolder = new File(getHappyPkPath());
			if (pkFolder != null && pkFolder.exists()) {
				File[] files = pkFolder.listFiles();
				if (files != null && files.length > 0) {
					for (File f : files) {
						if (f != null && f.exists()) {
							String fileName = f.getName();
							if (!TextUtils.isEmpty(fileName) && !fileName.contains(".zip")) {
								return getHappyPkPath() + fileName + "/";
							}
						}
					}
				}
			}
		} else {
			Resource resource = happyPkItems.get(0);
			if (resource != null && !TextUtils.isEmpty(resource.getHashKey())) {
				return getHappyPkPath() + resource.getHashKey() + "/";
			}
		}
		return "";
	}
	/**
	 * Same lookup as getPkPath, but against pkVoiceItems and getPkVoicePath.
	 */
	public String getCarPath() {
		if (pkVoiceItems == null || pkVoiceItems.size() == 0) {
			File pkFolder = new File(getPkVoicePath());
			if (pkFolder != null && pkFolder.exists()) {
				File[] files = pkFolder.listFiles();
				if (files != null && files.length > 0) {
					for (File f : files) {
						if (f != null && f.exists()) {
							String fileName = f.getName();
							if (!TextUtils.isEmpty(fileName) && !fileName.contains(".zip")) {
								return getPkVoicePath() + fileName + "/";
							}
						}
					}
				}
			}
		} else {
			Resource resource = pkVoiceItems.get(0);
			if (resource != null && !TextUtils.isEmpty(resource.getHashKey())) {
				return getPkVoicePath() + resource.getHashKey() + "/";
			}
		}
		return "";
	}
	/**
	 * Replaces the contents in place instead of swapping the list object. A null argument makes
	 * addAll throw after the list has already been cleared.
	 */
	public void setBundleInfos(List<AnimationsListDownloadInfo> bundleInfos) {
		if (this.bundleInfos == null) {
			this.bundleInfos = new ArrayList<>();
		}
		this.bundleInfos.clear();
		this.bundleInfos.addAll(bundleInfos);
	}
	public List<ResourcePackage> getPackageItems() {
		return packageItems;
	}
	/**
	 * List from message code 1, whose bundle files live directly in getBundlePath;
	 * updateInfoStatus type 1 changes only its download status.
	 */
	private List<AnimationsListDownloadInfo> animationInfos;
	/**
	 * List from message code 2, stored under getAnimationZipPath and updated with type 2.
	 */
	private List<AnimationsListDownloadInfo> animationPreInfos;
    /**
     * Read by message code 3 straight from this field, not from the message object; updated with
     * type 3.
     */
    private List<AnimationsListDownloadInfo> zipInfos;
	/**
	 * List from message code 4, stored under getAnimationPreZipPath and updated with type 4;
	 * requestBundles posts it again.
	 */
	private List<AnimationsListDownloadInfo> bundleInfos;

	/**
	 * Double-checked creation; the first call also runs the constructor's UserManager reads.
	 */
	public static ResourceDownloadManager getInstance() {
        if (instance == null) {
            synchronized (ResourceDownloadManager.class) {
                if (instance == null) {
                    instance = new ResourceDownloadManager();
                }
            }
        }
        return instance;
    }

	/**
	 * Returns 0 for an empty list, or when every entry is null or has a dtime of 0 or less.
	 * Example: dtimes 5, null, 12 give 12.
	 */
	private long getMaxDtime(List<AnimationsListDownloadInfo> animations)
	{
		long maxDtime = 0;
		for (AnimationsListDownloadInfo info:animations)
		{
			if(info != null && info.dtime>maxDtime)
			{
				maxDtime = info.dtime;
			}
		}
		return maxDtime;
	}

	/**
	 * [更新解压状态]
	 *
	 * @param info
	 * @param status
	 *            -1下载状态不更新，0下载失败，1下载成功
	 * @param zip
	 *            -1解压状态不更新，0解压失败，1解压成功
	 * @param type
	 *            6、7、8、9
	 */
	public void updateItemStatus(BaseResource info, int status, int zip,
								 int type) {
		// A null info changes nothing.
		if (info == null) {
			return;
		}
		// type picks the list: 6 pkItems, 7 zipItems, 8 happyPkItems, 9 pkVoiceItems; any other
		// value does nothing. Matching uses equals, and the loop does not stop at a hit, so every
		// equal entry is updated. status goes to item.type and zip goes to item.index, and -1
		// leaves either one alone.
		if (type == 6) {
			if (pkItems != null) {
				for (Resource item : pkItems) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.type = status;
						}
						if (zip != -1) {
							item.index = zip;
						}
					}
				}
			}
		} else if (type == 7) {
			if (zipItems != null) {
				for (ResultResource item : zipItems) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.type = status;
						}
						if (zip != -1) {
							item.index = zip;
							// After a successful unzip of a type 7 item, mode is refreshed from
							// AppUtils.countFiles on the item's result directory.
							if (zip == 1) {
								item.mode = AppUtils.countFiles(item
										.getResultDirectory());
							}
						}
					}
				}
			}
		} else if (type == 8) {
			if (happyPkItems != null) {
				for (Resource item : happyPkItems) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.type = status;
						}
						if (zip != -1) {
							item.index = zip;
						}
					}
				}
			}
		} else if (type == 9) {
			if (pkVoiceItems != null) {
				for (Resource item : pkVoiceItems) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.type = status;
						}
						if (zip != -1) {
							item.index = zip;
						}
					}
				}
			}
		}
	}

	/**
	 * [更新解压状态]
	 *
	 * @param info
	 * @param status
	 *            -1下载状态不更新，0下载失败，1下载成功
	 * @param zip
	 *            -1解压状态不更新，0解压失败，1解压成功
	 * @param type
	 *            1、2、3、4
	 */
	public void updateInfoStatus(AnimationsListDownloadInfo info, int status,
                                 int zip, int type) {
		// A null info changes nothing; types other than 1 to 4 change nothing either.
		if (info == null) {
			return;
		}
		// Type 1 covers plain bundle files with no extraction, so only downLoadStatus is written
		// and zip is ignored.
		if (type == 1) {
			if (animationInfos != null) {
				for (AnimationsListDownloadInfo item : animationInfos) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.downLoadStatus = status;
						}
					}
				}
			}
		} else if (type == 3) {
			if (zipInfos != null) {
				for (AnimationsListDownloadInfo item : zipInfos) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.downLoadStatus = status;
						}
						if (zip != -1) {
							item.zipStatus = zip;
						}
					}
				}
			}
		} else if (type == 2) {
			if (animationPreInfos != null) {
				for (AnimationsListDownloadInfo item : animationPreInfos) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.downLoadStatus = status;
						}
						if (zip != -1) {
							item.zipStatus = zip;
						}
					}
				}
			}
		} else if (type == 4) {
			if (bundleInfos != null) {
				for (AnimationsListDownloadInfo item : bundleInfos) {
					if (item != null && item.equals(info)) {
						if (status != -1) {
							item.downLoadStatus = status;
						}
						if (zip != -1) {
							item.zipStatus = zip;
						}
					}
				}
			}
		}
	}

	/**
	 * Bound to the main looper, so every list swap, disk check and cleanup below runs on the main
	 * thread, whatever thread posted the message.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			List<AnimationsListDownloadInfo> downloadInfos;
			switch (msg.what) {
			// Bundle list: an entry counts as downloaded when a file with its bundle name exists
			// in getBundlePath.
			case 1:
                animationInfos = (List<AnimationsListDownloadInfo>) msg.obj;
				List<String> bundleNames = new ArrayList<>();
				for (AnimationsListDownloadInfo info : animationInfos) {
					// A null entry returns from handleMessage, which abandons this whole message:
					// no cleanup, no save and no download. The same holds in every case below.
					if (info == null) {
						return;
					}
					bundleNames.add(info.getAnimationBundleName());
					File file = new File(getBundlePath()
							+ info.getAnimationBundleName());
					if (!file.exists()) {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS;
					} else {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_SUCCESS;
					}
				}
				// Stops on an empty list before the cleanup, so an empty list never wipes the
				// directory.
				if (animationInfos == null || animationInfos.isEmpty()) {
					break;
				}
				// Deletes every file or folder in the directory whose name the list does not
				// mention.
				File itemFolder = new File(getBundlePath());
				File[] items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (bundleNames == null
								|| !bundleNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
                // The list is saved before downloadBundles, which saves it again once its statuses
                // are set.
                UserManager.getInstance().saveAnimationInfos(animationInfos);
				downloadBundles(animationInfos, getBundlePath());
				break;
			case 7:
				// A null object ends the case early here, unlike case 1.
				zipItems = (List<ResultResource>) msg.obj;
				if (zipItems == null) {
					break;
				}
				List<String> zipNames = new ArrayList<>();
				for (ResultResource info : zipItems) {
					if (info == null) {
						return;
					}
					// Both the archive name and the id are kept. Example: id 42 with archive
					// "x.zip" keeps "x.zip" and the extracted folder "42".
					zipNames.add(info.getArchiveName());
					zipNames.add(info.id + "");
					File file = new File(getCarItemPath()
							+ info.getArchiveName());
					File resultFile = new File(getCarItemPath() + info.id);
					boolean isFileExist = file.exists();
					File[] resultFiles = resultFile.listFiles();
					// index becomes 1 only when the id folder exists and has at least one entry;
					// an empty folder counts as not extracted.
					if (!resultFile.exists() || resultFiles == null
							|| resultFiles.length <= 0) {
						info.index = 0;
					} else {
						info.index = 1;
						info.mode = AppUtils.countFiles(info
								.getResultDirectory());
					}
					if (!isFileExist) {
						info.type = 0;
					} else {
						info.type = 1;
					}
				}
				if (zipItems == null || zipItems.isEmpty()) {
					break;
				}
				itemFolder = new File(getCarItemPath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (zipNames == null
								|| !zipNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
				downloadMountItems(zipItems);
				break;
			case 6:
				// Items are single image files, so only the image name is kept and type reflects
				// whether that file exists.
				pkItems = (List<Resource>) msg.obj;
				List<String> itemNames = new ArrayList<>();
				for (Resource info : pkItems) {
					if (info == null) {
						return;
					}
					itemNames.add(info.getImageName());
					File file = new File(getPkItemPath() + info.getImageName());
					if (!file.exists()) {
						info.type = 0;
					} else {
						info.type = 1;
					}
				}
				if (pkItems == null || pkItems.isEmpty()) {
					break;
				}
				itemFolder = new File(getPkItemPath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (itemNames == null
								|| !itemNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
				startPkUnzip(pkItems);
				break;
			case 16:
				// Only the names are collected here; downloadResources sets the statuses later.
				happyPkItems = (List<Resource>) msg.obj;
				if (happyPkItems == null) {
					break;
				}

				List<String> pkNames = new ArrayList<>();
				for (Resource info : happyPkItems) {
					if (info == null) {
						return;
					}
					pkNames.add(info.getArchiveName());
					// The folder key is the id when it is positive and the hash key otherwise.
					// Example: id 0 with hash "h1" keeps folder "h1".
					pkNames.add("" + (info.id > 0L ? info.id : info.getHashKey()));
				}
				if (happyPkItems == null || happyPkItems.isEmpty()) {
					break;
				}
				itemFolder = new File(getHappyPkPath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (pkNames == null
								|| !pkNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
				downloadHappyPkItems(happyPkItems);
				break;
			case 17:
				// Same flow as case 16, applied to the pk voice directory.
				pkVoiceItems = (List<Resource>) msg.obj;
				if (pkVoiceItems == null) {
					break;
				}

				List<String> voiceNames = new ArrayList<>();
				for (Resource info : pkVoiceItems) {
					if (info == null) {
						return;
					}
					voiceNames.add(info.getArchiveName());
					voiceNames.add("" + (info.id > 0L ? info.id : info.getHashKey()));
				}
				if (pkVoiceItems == null || pkVoiceItems.isEmpty()) {
					break;
				}
				itemFolder = new File(getPkVoicePath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (voiceNames == null
								|| !voiceNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
				downloadPkVoiceItems(pkVoiceItems);
				break;
			case 8:
				// Box packages: maxVersion records whether the package folder has content, and
				// minVersion records whether the archive exists.
				packageItems = (List<ResourcePackage>) msg.obj;
				if (packageItems == null) {
					break;
				}
				List<String> names = new ArrayList<>();
				for (ResourcePackage info : packageItems) {
					if (info == null) {
						return;
					}
					// Only archive names go into the keep list here.
					names.add(info.getArchiveName());
					File file = new File(getPackagePath() + info.getArchiveName());
					File folder = new File(getPackagePath() + info.folder);
					boolean isFileExist = file.exists();
					File[] folderFiles = folder.listFiles();
					if (!folder.exists() || folderFiles == null
							|| folderFiles.length <= 0) {
						info.maxVersion = 0;
					} else {
						info.maxVersion = 1;
					}
					if (!isFileExist) {
						info.minVersion = 0;
					} else {
						info.minVersion = 1;
					}
				}
				if (packageItems == null || packageItems.isEmpty()) {
					break;
				}
				itemFolder = new File(getPackagePath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (names == null
								|| !names.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
				downloadPackages(packageItems, getPackagePath());
				break;
			case 2:
                // Keeps both the archive and its extracted folder. zipStatus comes from whether
                // the folder has content, and downLoadStatus from whether the archive exists.
                animationPreInfos = (List<AnimationsListDownloadInfo>) msg.obj;
				List<String> animationNames = new ArrayList<>();
				for (AnimationsListDownloadInfo info : animationPreInfos) {
					if (info == null) {
						return;
					}
					animationNames.add(info.getAnimationZipName());
					animationNames.add(info.getAnimationPreZipName());
					File file = new File(getAnimationZipPath()
							+ info.getAnimationZipName());
					File predownFile = new File(getAnimationZipPath()
							+ info.getAnimationPreZipName());
					boolean isFileExist = file.exists();
					File[] places = predownFile.listFiles();
					if (predownFile.exists() && places != null
							&& places.length > 0) {
						info.zipStatus = AnimationsListDownloadInfo.ZIP_SUCCESS;
					} else {
						info.zipStatus = AnimationsListDownloadInfo.ZIP_UN_SUCCESS;
					}

					if (!isFileExist) {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS;
					} else {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_SUCCESS;
					}
				}
				if (animationPreInfos == null || animationPreInfos.isEmpty()) {
					break;
				}
				itemFolder = new File(getAnimationZipPath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (animationNames == null
								|| !animationNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
                // Saved before startAnimationUnzip, which saves the same list again after it has
                // set the statuses.
                UserManager.getInstance().saveAnimationPreInfos(animationPreInfos);
				startAnimationUnzip(animationPreInfos);
				break;
			case 4:
				// Same reconciliation as case 2, but in getAnimationPreZipPath; it continues into
				// startBundleDownload.
				bundleInfos = (List<AnimationsListDownloadInfo>) msg.obj;
				bundleNames = new ArrayList<>();
				for (AnimationsListDownloadInfo info : bundleInfos) {
					if (info == null) {
						return;
					}

					bundleNames.add(info.getAnimationZipName());
					// Appending an empty string turns a null name into the text "null" rather than
					// adding null to the list.
					bundleNames.add(info.getAnimationPreZipName() + "");
					File file = new File(getAnimationPreZipPath()
							+ info.getAnimationZipName());
					File predownFile = new File(getAnimationPreZipPath()
							+ info.getAnimationPreZipName());
					boolean isFileExist = file.exists();
					File[] places = predownFile.listFiles();
					if (predownFile.exists() && places != null
							&& places.length > 0) {
						info.zipStatus = AnimationsListDownloadInfo.ZIP_SUCCESS;
					} else {
						info.zipStatus = AnimationsListDownloadInfo.ZIP_UN_SUCCESS;
					}

					if (!isFileExist) {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS;
					} else {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_SUCCESS;
					}
				}
				if (bundleInfos == null || bundleInfos.isEmpty()) {
					break;
				}
				itemFolder = new File(getAnimationPreZipPath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (bundleNames == null
								|| !bundleNames.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}
                UserManager.getInstance().saveBundleInfos(bundleInfos);
				startBundleDownload(bundleInfos);
				break;
			case 3:
				// The message object is ignored; the zipInfos field is reconciled in place.
				downloadInfos = zipInfos;
				names = new ArrayList<>();
				for (AnimationsListDownloadInfo info : downloadInfos) {
					if (info == null) {
						return;
					}
					names.add(info.getAnimationZipName());
					names.add(info.getAnimationPreZipName());
					File file = new File(getZipPath()
							+ info.getAnimationZipName());
					File predownFile = new File(getZipPath()
							+ info.getAnimationPreZipName());
					boolean isFileExist = file.exists();
					File[] places = predownFile.listFiles();
					if (predownFile.exists() && places != null
							&& places.length > 0) {
						info.zipStatus = AnimationsListDownloadInfo.ZIP_SUCCESS;
					} else {
						info.zipStatus = AnimationsListDownloadInfo.ZIP_UN_SUCCESS;
					}

					if (!isFileExist) {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS;
					} else {
						info.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_SUCCESS;
					}
				}
				if (downloadInfos == null || downloadInfos.isEmpty()) {
					break;
				}
				itemFolder = new File(getZipPath());
				items = itemFolder.listFiles();
				if (itemFolder.isDirectory()
						&& (items != null && items.length > 0)) {
					for (File item : items) {
						if (names == null || !names.contains(item.getName())) {
                            AppUtils.deleteFileSafely(item);
						}
					}
				}

                // Records the newest dtime with the list; this case starts no download or unzip.
                UserManager.getInstance().saveZipDtime(getMaxDtime(downloadInfos));
                UserManager.getInstance().saveZipInfos(downloadInfos);
				break;
			default:
			    break;
			}
		}
	};

	/**
	 * Handed to each type 2 unzip task; when null, the unzip runs without notifying anyone.
	 */
	private AnimationListCallback preAnimationListener;
	/**
	 * Handles type 1 bundle downloads. Bundles are not extracted, so success and failure only set
	 * downLoadStatus.
	 */
	private AnimationDownloader.DownloadCallback animationDownloadListener = new AnimationDownloader.DownloadCallback() {
		@Override
		public void onSuccess(AnimationsListDownloadInfo info, String localPath,
                      boolean isLast) {
			updateInfoStatus(info, AnimationsListDownloadInfo.DOWNLOAD_SUCCESS, -1, 1);

		}

		@Override
		public void onFailure(AnimationsListDownloadInfo info) {
			Logger.log("DownloadManager", "download fail..........");
			updateInfoStatus(info, AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS, -1, 1);
		}

		@Override
		public void onProgress(int currentLen, int totalLen) {
			// Persists animationInfos once the reported length reaches the total; earlier progress
			// is ignored.
			if (currentLen == totalLen) {
				UserManager.getInstance().saveAnimationInfos(animationInfos);
				return;
			}
		}
	};
	/**
	 * Attached only to type 7 unzip tasks in mountDownloadListener.
	 */
	private ResourceItemCallback resourceListener;
	/**
	 * Type 2 worker. It is created on the first successful download, and cleared after the last
	 * item or by startAnimationUnzip.
	 */
	AnimationUnzipTask animationUnzipTask = null;
	/**
	 * Handed to each type 4 unzip task as its callback.
	 */
	private AnimationListCallback gameListener;
	/**
	 * Handles type 2 archives: marks the item downloaded, then queues its extraction on
	 * animationUnzipTask.
	 */
	private AnimationDownloader.DownloadCallback preAnimationDownloadListener = new AnimationDownloader.DownloadCallback() {
		@Override
		public void onSuccess(AnimationsListDownloadInfo info, String localPath,
                      boolean isLast) {
			updateInfoStatus(info, AnimationsListDownloadInfo.DOWNLOAD_SUCCESS, -1, 2);
			if (animationUnzipTask == null) {
				animationUnzipTask = new AnimationUnzipTask();
				animationUnzipTask.start();
			}
			// Copies the downloader's last-item flag onto the info, which unzipAnimation uses to
			// decide when to report completion and stop.
			if (isLast) {
				info.isLastInfo = true;
			} else {
				info.isLastInfo = false;
			}
			// Extracts into a folder named after the pre-zip name under the download path.
			// Example: path "/s/" with name "p1" goes to "/s/p1/". setProgress(2) carries the type
			// that unzipAnimation reads back through getProgress.
			DownloadTask task = new DownloadTask(localPath, localPath + info.getAnimationPreZipName() + "/", info);
			task.setState(preAnimationListener);
			task.setProgress(2);
			animationUnzipTask.add(task);
		}

		@Override
		public void onFailure(AnimationsListDownloadInfo info) {
			Logger.log("DownloadManager", "download fail..........");
			updateInfoStatus(info, AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS, -1, 2);
		}

		@Override
		public void onProgress(int currentLen, int totalLen) {
			if (currentLen == totalLen) {
				UserManager.getInstance().saveAnimationPreInfos(animationPreInfos);
				return;
			}
		}
	};
	/**
	 * Type 4 worker, managed like animationUnzipTask.
	 */
	AnimationUnzipTask preAnimationUnzipTask = null;
	/**
	 * Type 4 counterpart of preAnimationDownloadListener. Its destination is always built from
	 * getAnimationPreZipPath, and it tags tasks with 4.
	 */
	private AnimationDownloader.DownloadCallback gameDownloadListener = new AnimationDownloader.DownloadCallback() {
		@Override
		public void onSuccess(AnimationsListDownloadInfo info, String localPath,
                      boolean isLast) {
			updateInfoStatus(info, AnimationsListDownloadInfo.DOWNLOAD_SUCCESS, -1, 4);
			if (preAnimationUnzipTask == null) {
				preAnimationUnzipTask = new AnimationUnzipTask();
				preAnimationUnzipTask.start();
			}
			if (isLast) {
				info.isLastInfo = true;
			} else {
				info.isLastInfo = false;
			}
			DownloadTask task = new DownloadTask(localPath, getAnimationPreZipPath() + info.getAnimationPreZipName() + "/", info);
			task.setState(gameListener);
			task.setProgress(4);
			preAnimationUnzipTask.add(task);
		}

		@Override
		public void onFailure(AnimationsListDownloadInfo info) {
			Logger.log("DownloadManager", "download fail..........");
			updateInfoStatus(info, AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS, -1, 4);
		}

		@Override
		public void onProgress(int currentLen, int totalLen) {
			if (currentLen == totalLen) {
				UserManager.getInstance().saveBundleInfos(bundleInfos);
				return;
			}
		}
	};
	/**
	 * Created on demand; unzipPackage clears it after each archive, so a later success starts a
	 * new worker.
	 */
	PackageUnzipTask packageUnzipTask;
    /**
     * Passed to every package unzip task; it may be null.
     */
    private PackageItemCallback packageListener;
	/**
	 * Queues each downloaded package for extraction into localPath plus its folder name.
	 * isComplete is copied into enabled. Failure and progress are ignored.
	 */
	private ApngDownloader.Listener packageDownloadListener = new ApngDownloader.Listener() {

		@Override
		public void onSuccess(ResourcePackage info, String localPath, boolean isComplete) {
			if (packageUnzipTask == null) {
				packageUnzipTask = new PackageUnzipTask();
				packageUnzipTask.start();
			}
			if (isComplete) {
				info.enabled = true;
			} else {
				info.enabled = false;
			}
			ApngZipTask task = new ApngZipTask(localPath, localPath + info.folder + "/", info);
			task.setUnzipper(packageListener);
			if (packageUnzipTask != null) {
				packageUnzipTask.add(task);
			}
		}

		@Override
		public void onFailure(ResourcePackage info) {

		}

		@Override
		public void onProgress(int currentLen, int totalLen) {

		}

	};
	/**
	 * Worker for type 8 (happy pk) archives; only downloadHappyPkItems stops it.
	 */
	ResourceUnzipTask giftUnzipTask;
	/**
	 * Handles type 8: records the download and queues extraction into the id folder, or into the
	 * hash-key folder when the id is not positive.
	 */
	private ResourceDownloader.ResourceListener resourceDownloadListener = new ResourceDownloader.ResourceListener() {

		@Override
		public void onSuccess(BaseResource item, String localPath, boolean isComplete) {
			updateItemStatus(item, 1, -1, 8);

			// Creating and queueing the worker both require the happy pk directory, so a success
			// reported for another path only updates status.
			if (getHappyPkPath().equals(localPath) && giftUnzipTask == null) {
				giftUnzipTask = new ResourceUnzipTask();
				giftUnzipTask.start();
			}
			// downloaded doubles as the last-item flag that ResourceUnzipTask checks before
			// calling onComplete.
			if (isComplete) {
				item.downloaded = true;
			} else {
				item.downloaded = false;
			}
			ConfigZipTask task = new ConfigZipTask(localPath, localPath + (item.id > 0L ? item.id : item.getHashKey()) + "/", item, 8);
			if (getHappyPkPath().equals(localPath)) {
				giftUnzipTask.add(task);
			}
		}

		@Override
		public void onProgress(int currentLen, int totalLen) {

		}

		@Override
		public void onFailure(BaseResource item, String localPath) {
			updateItemStatus(item, 0, -1, 8);
		}
	};
	/**
	 * Worker for type 9 (pk voice) archives; only downloadPkVoiceItems stops it.
	 */
	ResourceUnzipTask carUnzipTask;
	/**
	 * Same flow as resourceDownloadListener, for the pk voice directory and type 9.
	 */
	private ResourceDownloader.ResourceListener carDownloadListener = new ResourceDownloader.ResourceListener() {

		@Override
		public void onSuccess(BaseResource item, String localPath, boolean isComplete) {
			updateItemStatus(item, 1, -1, 9);

			if (getPkVoicePath().equals(localPath) && carUnzipTask == null) {
				carUnzipTask = new ResourceUnzipTask();
				carUnzipTask.start();
			}
			if (isComplete) {
				item.downloaded = true;
			} else {
				item.downloaded = false;
			}
			ConfigZipTask task = new ConfigZipTask(localPath, localPath + (item.id > 0L ? item.id : item.getHashKey()) + "/", item, 9);
			if (getPkVoicePath().equals(localPath)) {
				carUnzipTask.add(task);
			}
		}

		@Override
		public void onProgress(int currentLen, int totalLen) {

		}

		@Override
		public void onFailure(BaseResource item, String localPath) {
			updateItemStatus(item, 0, -1, 9);
		}
	};
	/**
	 * Type 7 worker; the only resource worker that ResourceUnzipTask stops by itself after the
	 * last item.
	 */
	ResourceUnzipTask mountUnzipTask;
    /**
     * Handles type 7. The destination folder is always the raw id, matching the names kept by
     * handler case 7, and resourceListener is attached.
     */
    private ResourceDownloader.ResourceListener mountDownloadListener = new ResourceDownloader.ResourceListener() {

        @Override
        public void onSuccess(BaseResource item, String localPath, boolean isComplete) {
            updateItemStatus(item, 1, -1, 7);

            if (getCarItemPath().equals(localPath) && mountUnzipTask == null) {
            	mountUnzipTask = new ResourceUnzipTask();
            	mountUnzipTask.start();
            }
            if (isComplete) {
            	item.downloaded = true;
            } else {
            	item.downloaded = false;
            }
            // The worker receives the item with type 7, so unzipResource updates zipItems.
            ConfigZipTask task = new ConfigZipTask(localPath, localPath + item.id + "/", item, 7);
			if (getCarItemPath().equals(localPath)) {
                task.setUnzipper(resourceListener);
                mountUnzipTask.add(task);
            }
        }

        @Override
        public void onProgress(int currentLen, int totalLen) {

        }

        @Override
        public void onFailure(BaseResource item, String localPath) {
        	updateItemStatus(item, 0, -1, 7);
        }
    };
	/**
	 * pk items are plain images, so success only records status and the downloaded flag; nothing
	 * is extracted.
	 */
	private ResourceDownloader.ResourceListener pkDownloadListener = new ResourceDownloader.ResourceListener() {

        @Override
        public void onSuccess(BaseResource item, String localPath, boolean isComplete) {
            updateItemStatus(item, 1, -1, 6);
            if (isComplete) {
            	item.downloaded = true;
            } else {
            	item.downloaded = false;
            }
        }

        @Override
        public void onProgress(int currentLen, int totalLen) {

        }

        @Override
        public void onFailure(BaseResource item, String localPath) {
        	updateItemStatus(item, 0, -1, 6);
        }
    };
	/**
	 * A gift download bumps the stored resource version for that gift's hash key; failure and
	 * progress are ignored.
	 */
	private ResourceDownloader.GiftListener giftBundleListener = new ResourceDownloader.GiftListener() {

		@Override
		public void onSuccess(Gift gift, String localPath, boolean isLast) {
			AppUtils.updateGiftResVersion(gift.getHashKey());
		}

		@Override
		public void onProgress(int currentLen, int totalLen) {

		}

		@Override
		public void onFailure(Gift item, String localPath) {

		}
	};

	/**
	 * [存放文件路径]
	 */
	public String getBundlePath() {
		// Every directory getter returns a StoragePaths value that callers append file names to
		// directly.
		return StoragePaths.animationsDir;
	}

	public String getAnimationZipPath() {
		return StoragePaths.stickerDir;
	}

	public String getZipPath() {
		return StoragePaths.emoticonDir;
	}

	public String getAnimationPreZipPath() {
		return StoragePaths.newFollowDir;
	}

	/**
	 * Only startBundleDownload uses this, deleting the whole directory before a type 4 batch.
	 */
	private String getBundleCachePath() {
		return StoragePaths.followDir;
	}

	public String getPkItemPath() {
		return StoragePaths.makeFriendDir;
	}

	public String getCarItemPath() {
		return StoragePaths.emojiDir;
	}

	public String getGiftPath() {
		return StoragePaths.giftCacheDir;
	}

	public String getPackagePath() {
		return StoragePaths.boxCacheDir;
	}

	public String getHappyPkPath() {
		return StoragePaths.pkDir;
	}

	public String getPkVoicePath() {
		return StoragePaths.pkVoiceDir;
	}

    /**
     * Unzips one package per processed object, which must be an ApngZipTask.
     */
    class PackageUnzipTask extends AsyncWorker {

		@Override
		public void process(Object object) throws Exception {
			unzipPackage((ApngZipTask) object);
		}

		/**
		 * getFileName is the archive directory and getUrl is the extraction target, matching the
		 * order of the ApngZipTask constructor arguments.
		 */
		public void unzipPackage(ApngZipTask task) {
			if (task == null) {
				return;
			}
			ResourcePackage item = task.getItem();
			String parentPath = task.getFileName();
			String curPath = task.getUrl();
			PackageItemCallback unzipCallback = task.getUnzipper();

			if (item == null) {
				return;
			}
			// Removes a non-empty previous extraction first so old and new files do not mix; an
			// empty or missing folder is left alone.
			File file = new File(parentPath + item.folder);
			File[] files = file.listFiles();
			if (file.exists() && files != null && files.length > 0) {
                AppUtils.deleteFileSafely(file);
			}
			boolean isUnzip = ZipUtils.unzip(parentPath, curPath, item.getArchiveName());
			if (isUnzip) {
				Logger.log("DownloadManager", "unzip success");
				item.maxVersion =  1;
				if (unzipCallback != null) {
					unzipCallback.onSuccess(item);
				}
			} else {
				Logger.log("DownloadManager", "unzip fail");
				item.maxVersion =  0;
				if (unzipCallback != null) {
					unzipCallback.onFailure(item);
				}
			}
			// Stops this worker and clears the field after every package, whether the unzip
			// succeeded or failed.
			halt();
			packageUnzipTask = null;
		}

    }

    /**
     * Per-worker list of every item handled, successes and failures alike. A new worker starts a
     * new list.
     */
    class AnimationUnzipTask extends AsyncWorker {
		private List<AnimationsListDownloadInfo> unzipped = null;
		@Override
		public void process(Object object) throws Exception {
			unzipAnimation((DownloadTask) object);
		}
		/**
		 * getName is the archive directory and getPath the target folder. getProgress holds the
		 * type, 2 or 4, that picks the list and the worker field.
		 */
		public void unzipAnimation(DownloadTask task) {
			if (task == null) {
				return;
			}
			AnimationsListDownloadInfo item = task.getInfo();
			String parentPath = task.getName();
			String curPath = task.getPath();
			AnimationListCallback unzipCallback = task.getState();
			int type = task.getProgress();
			if (item == null) {
				return;
			}
			File file = new File(parentPath + item.getAnimationPreZipName());
			File[] files = file.listFiles();
			// Clears an earlier non-empty extraction before unzipping again.
			if (file.exists() && files != null && files.length > 0) {
                AppUtils.deleteFileSafely(file);
			}
			boolean isUnzip = ZipUtils.unzip(parentPath, curPath, item.getAnimationZipName());
			if (unzipped == null) {
				unzipped = new ArrayList<>();
			}
			if (isUnzip) {
				Logger.log("DownloadManager", "unzip success");
				// The status is set on the task's own object and then through updateInfoStatus,
				// which also reaches equal entries in the shared list.
				item.zipStatus = AnimationsListDownloadInfo.ZIP_SUCCESS;
				updateInfoStatus(item, -1, AnimationsListDownloadInfo.ZIP_SUCCESS, type);
				if (unzipCallback != null) {
					unzipCallback.onSuccess(item);
				}
			} else {
				// Removes any partial output, so later disk checks do not count a failed
				// extraction as done.
				if (file.exists()) {
                    AppUtils.deleteFileSafely(file);
				}
				Logger.log("DownloadManager", "unzip failed");
				item.zipStatus = AnimationsListDownloadInfo.ZIP_UN_SUCCESS;
				updateInfoStatus(item, -1, AnimationsListDownloadInfo.ZIP_UN_SUCCESS, type);
				if (unzipCallback != null) {
					unzipCallback.onFailure(item);
				}
			}
			unzipped.add(item);
			// Only the last item triggers onComplete with everything gathered so far. For type 2
			// or 4 it then stops the matching worker, clears its field and saves that list with
			// the new zip statuses.
			if (item.isLastInfo) {
				if (unzipCallback != null) {
					unzipCallback.onComplete(unzipped);
				}
				if (type == 2) {
					halt();
					animationUnzipTask = null;
                    UserManager.getInstance().saveAnimationPreInfos(animationPreInfos);
				} else if (type == 4) {
					halt();
					preAnimationUnzipTask = null;
                    UserManager.getInstance().saveBundleInfos(bundleInfos);
				}
			}
		}
    }

    /**
     * Unzips resource archives for types 7, 8 and 9; the type comes from the task's getIndex.
     */
    class ResourceUnzipTask extends AsyncWorker {
		private List<BaseResource> unzipped = null;
		@Override
		public void process(Object object) throws Exception {
			unzipResource((ConfigZipTask) object);
		}

		public void unzipResource(ConfigZipTask task) {
			if (task == null) {
				return;
			}
			BaseResource item = task.getItem();
			String parentPath = task.getName();
			String curPath = task.getUrl();
			int type = task.getIndex();
			ResourceItemCallback unzipCallback = task.getUnzipper();

			if (item == null) {
				return;
			}
			// The folder key follows the same rule as the listeners: the id when positive,
			// otherwise the hash key.
			File file = new File(parentPath + (item.id > 0L ? item.id : item.getHashKey()));
			File[] files = file.listFiles();
			if (file.exists() && files != null && files.length > 0) {
                AppUtils.deleteFileSafely(file);
			}
			boolean isUnzip = ZipUtils.unzip(parentPath, curPath, item.getArchiveName());
			if (unzipped == null) {
				unzipped = new ArrayList<>();
			}
			if (isUnzip) {
				Logger.log("DownloadManager", "unzip success");
				updateItemStatus(item, -1, 1, type);
				if (unzipCallback != null) {
					unzipCallback.onSuccess(item);
				}
			} else {
				if (file.exists()) {
                    AppUtils.deleteFileSafely(file);
				}
				Logger.log("DownloadManager", "unzip failed");
				// A zip value of 0 marks the item as not extracted, and for type 7 leaves mode
				// unchanged.
				updateItemStatus(item, -1, 0, type);
				if (unzipCallback != null) {
					unzipCallback.onFailure(item);
				}
			}
			unzipped.add(item);
			// downloaded was set from the downloader's completion flag and marks the batch's final
			// item.
			if (item.downloaded) {
				if (unzipCallback != null) {
					unzipCallback.onComplete(unzipped);
				}
				// Only the type 7 worker, recognised by its directory, stops itself; the type 8
				// and type 9 workers stay until their next batch halts them.
				if (getCarItemPath().equals(parentPath)) {
					halt();
					mountUnzipTask = null;
				}
			}
		}
    }

	/**
	 * Replays the current bundle list through handler case 4, rerunning reconciliation and
	 * downloads; does nothing when the list is null.
	 */
	public void requestBundles() {
		if (bundleInfos != null) {
			Message msg = new Message();
			msg.what = 4;
			msg.obj = bundleInfos;
			handler.sendMessage(msg);
		}
	}

	/**
	 * A successful parse posts the animation list as code 2, which moves the work to the main
	 * thread; an unsuccessful response is dropped.
	 */
	public void fetchAnimationList() {
		TaskManager.getInstance().submitTask(new HttpRequest(new ResponseCallback() {

			@Override
			public void onResponse(BaseResponse object) throws Exception {
				handleAnimationList((AnimationsListParser)object);
			}

			public void handleAnimationList(AnimationsListParser parser)
					throws Exception {
				if (parser.isSuccess()) {
					List<AnimationsListDownloadInfo> downloadInfos = parser
							.getAnimations();
                    Message msg = new Message();
					msg.what = 2;
					msg.obj = downloadInfos;
					handler.sendMessage(msg);
				}
			}
		}));
	}

	/**
	 * A successful parse posts the package list as code 8.
	 */
	public void fetchPackages() {
		TaskManager.getInstance().submitTask(
				new ItemRequest(UserManager.getInstance().getContext(),
						new ResponseCallback() {

							@Override
							public void onResponse(BaseResponse object)
									throws Exception {
								handleBoxPackages((BoxApngParser) object);
							}

							public void handleBoxPackages(BoxApngParser parser)
									throws Exception {
								if (parser.isSuccess()) {
									List<ResourcePackage> packages = parser
											.getResources();
                                    Message msg = new Message();
									msg.what = 8;
									msg.obj = packages;
									handler.sendMessage(msg);
								}
							}
						}));
	}

	/**
	 * Requests the "happyPKVideo" group and posts its resources as code 16; other response types
	 * or a null group are ignored.
	 */
	public void fetchHappyPkItems() {
		TaskManager.getInstance().submitTask(
				new ResourceRequest("happyPKVideo",
						new ResponseCallback<BaseResponse>() {

					@Override
					public void onResponse(BaseResponse object)
							throws Exception {
						if (object instanceof ConfigInfoParser) {
							ConfigInfoParser parser = (ConfigInfoParser) object;
							if (object.isSuccess()) {
								ResourceGroup group = parser.config;
								if (group != null) {
									ArrayList<Resource> items = group.resources;
                                    Message msg = new Message();
									msg.what = 16;
									msg.obj = items;
									handler.sendMessage(msg);
								}
							}
						}
					}
				}));
	}

	/**
	 * Requests the "pkvoice" group and posts its resources as code 17.
	 */
	public void fetchPkVoice() {
		TaskManager.getInstance().submitTask(
				new ResourceRequest("pkvoice",
						new ResponseCallback<BaseResponse>() {

					@Override
					public void onResponse(BaseResponse object)
							throws Exception {
						if (object instanceof ConfigInfoParser) {
							ConfigInfoParser parser = (ConfigInfoParser) object;
							if (object.isSuccess()) {
								ResourceGroup group = parser.config;
								if (group != null) {
									ArrayList<Resource> items = group.resources;
                                    Message msg = new Message();
									msg.what = 17;
									msg.obj = items;
									handler.sendMessage(msg);
								}
							}
						}
					}
				}));
	}

	/**
	 * Halts any running type 2 worker so the new batch does not feed a leftover one. It then
	 * downloads into the sticker directory and saves the list, which is the same object that was
	 * passed in.
	 */
	private void startAnimationUnzip(List<AnimationsListDownloadInfo> downloadInfos) {
		if (animationUnzipTask != null) {
			animationUnzipTask.halt();
			animationUnzipTask = null;
		}
		List<AnimationsListDownloadInfo> items = downloadAnimations(downloadInfos, getAnimationZipPath(), preAnimationDownloadListener);
        UserManager.getInstance().saveAnimationPreInfos(items);
	}

	/**
	 * Also deletes the follow cache directory before starting the type 4 batch.
	 */
	private void startBundleDownload(List<AnimationsListDownloadInfo> downloadInfos) {
		if (preAnimationUnzipTask != null) {
			preAnimationUnzipTask.halt();
			preAnimationUnzipTask = null;
		}
		File file = new File(getBundleCachePath());
		if (file.exists()) {
            AppUtils.deleteFileSafely(file);
		}
		List<AnimationsListDownloadInfo> items = downloadAnimations(downloadInfos, getAnimationPreZipPath(), gameDownloadListener);
        UserManager.getInstance().saveBundleInfos(items);
	}

	/**
	 * Starts downloadPkItems for a non-empty list; nothing is extracted.
	 */
	private void startPkUnzip(List<Resource> downloadInfos) {
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return;
		}
		downloadPkItems(downloadInfos, getPkItemPath());
	}

	/**
	 * Halts the previous type 8 worker before the size check, so even an empty list stops it. The
	 * copy exists because downloadResources takes a List of BaseResource.
	 */
	private void downloadHappyPkItems(List<Resource> downloadInfos) {
		if (giftUnzipTask != null) {
			giftUnzipTask.halt();
			giftUnzipTask = null;
		}
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return;
		}
		List<BaseResource> items = new ArrayList<>();
		for (Resource infos : downloadInfos) {
			items.add(infos);
		}
		downloadResources(items, getHappyPkPath(), resourceDownloadListener, 8);
	}

	/**
	 * Type 9 counterpart of downloadHappyPkItems.
	 */
	private void downloadPkVoiceItems(List<Resource> downloadInfos) {
		if (carUnzipTask != null) {
			carUnzipTask.halt();
			carUnzipTask = null;
		}
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return;
		}
		List<BaseResource> items = new ArrayList<>();
		for (Resource infos : downloadInfos) {
			items.add(infos);
		}
		downloadResources(items, getPkVoicePath(), carDownloadListener, 9);
	}

	/**
	 * Type 7 counterpart, using mountDownloadListener.
	 */
	private void downloadMountItems(List<ResultResource> downloadInfos) {
		if (mountUnzipTask != null) {
			mountUnzipTask.halt();
			mountUnzipTask = null;
		}
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return;
		}
		List<BaseResource> items = new ArrayList<>();
		for (ResultResource infos : downloadInfos) {
			items.add(infos);
		}
		downloadResources(items, getCarItemPath(), mountDownloadListener, 7);
	}

	/**
	 * Packages with a missing archive are downloaded. Those with an archive but an empty or
	 * missing folder are only unzipped. Those with both are skipped.
	 */
	private void downloadPackages(List<ResourcePackage> downloadInfos, String path) {
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return;
		}
		List<ResourcePackage> items = new ArrayList<>();
		List<ResourcePackage> unzipItems = new ArrayList<>();
		for (ResourcePackage item : downloadInfos) {
			File file = new File(path + item.getArchiveName());
			File unzipFile = new File(path + item.folder);
			if (!file.exists()) {
				items.add(item);
			} else {
				File[] files = unzipFile.listFiles();
				if (!unzipFile.exists() || files == null
						|| files.length <= 0) {
					unzipItems.add(item);
				}
			}
		}
		Logger.log("tester", "downloads size:" + items.size());
		if (!items.isEmpty()) {
			// While downloads are pending, local unzips get isComplete false and the downloader
			// reports completion. Example: A missing, B archive only gives B queued with false and
			// A fetched on a DownloaderThread.
			if (!unzipItems.isEmpty()) {
				for (ResourcePackage item: unzipItems) {
					packageDownloadListener.onSuccess(item, path, false);
				}
			}
			ApngDownloader downloader = new ApngDownloader();
			downloader.setListener(packageDownloadListener);
			downloader.setItems(items, path);
			new DownloaderThread().setDownloader(downloader).start();
		} else {
			// With nothing to download, the last local unzip carries true.
			if (!unzipItems.isEmpty()) {
				for (int i = 0 ; i < unzipItems.size(); i++) {
					ResourcePackage item = unzipItems.get(i);
					if (i == unzipItems.size() - 1) {
						packageDownloadListener.onSuccess(item, path, true);
					} else {
						packageDownloadListener.onSuccess(item, path, false);
					}
				}
			}
		}
	}

	/**
	 * Also writes each item's download and extraction status with the given type before anything
	 * starts. It returns the input list unchanged.
	 */
	private List<BaseResource> downloadResources(List<BaseResource> downloadInfos, String path, ResourceDownloader.ResourceListener listener, int index) {
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return downloadInfos;
		}
		List<BaseResource> items = new ArrayList<>();
		List<BaseResource> unzipItems = new ArrayList<>();
		for (BaseResource item : downloadInfos) {
			// Folder key: the id when positive, otherwise the hash key. Example: id 7 looks at
			// path plus "7".
			File file = new File(path + (item.id > 0L ? item.id : item.getHashKey()));
			File downfile = new File(path + item.getArchiveName());
			if (!downfile.exists()) {
				items.add(item);
				updateItemStatus(item, 0, -1, index);
			} else {
				updateItemStatus(item, 1, -1, index);
				File[] files = file.listFiles();
				if (!file.exists() || files == null
						|| files.length <= 0) {
					unzipItems.add(item);
					updateItemStatus(item, -1, 0, index);
				} else {
					updateItemStatus(item, -1, 1, index);
				}
			}
		}
		Logger.log("DownloadManager", "downloads size:" + items.size());
		// Same completion rule as downloadPackages: local unzips report false while downloads
		// remain, otherwise the last one reports true. These calls run on the caller's thread.
		if (!items.isEmpty()) {
			if (!unzipItems.isEmpty()) {
				for (BaseResource item: unzipItems) {
					if (listener != null) {
						listener.onSuccess(item, path, false);
					}
				}
			}
			ResourceDownloader downloader = new ResourceDownloader();
			downloader.setResourceListener(listener);
			downloader.setResources(items, path);
			new ResourceDownloadThread().setDownloader(downloader).start();
		} else {
			if (!unzipItems.isEmpty()) {
				for (int i = 0 ; i < unzipItems.size(); i++) {
					BaseResource item = unzipItems.get(i);
					if (listener != null) {
						if (i == unzipItems.size() - 1) {
							listener.onSuccess(item, path, true);
						} else {
							listener.onSuccess(item, path, false);
						}
					}
				}
			}
		}
		return downloadInfos;
	}

	/**
	 * Marks each image by whether it exists and downloads only the missing ones; it returns early
	 * when none are missing.
	 */
	private void downloadPkItems(List<Resource> downloadInfos, String path) {
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return;
		}
		List<Resource> items = new ArrayList<>();
		for (Resource item : downloadInfos) {
			File file = new File(path + item.getImageName());
			if (!file.exists()) {
				items.add(item);
				updateItemStatus(item, 0, -1, 6);
			} else {
				updateItemStatus(item, 1, -1, 6);
			}
		}
		Logger.log("DownloadManager", "downloads size:"+items.size());
		if (items.isEmpty()) {
			return;
		}
		ResourceDownloader downloader = new ResourceDownloader();
		downloader.setResourceListener(pkDownloadListener);
		downloader.setEntries(items, path);
		new ZipDownloadThread().setDownloader(downloader).start();
	}

	/**
	 * Runs one downloader's downloadEntry starting at index 0, off the calling thread.
	 */
	class ZipDownloadThread extends Thread {
		private ResourceDownloader downloader;

		public ZipDownloadThread setDownloader(ResourceDownloader downloader) {
			this.downloader = downloader;
			return this;
		}

		@Override
		public void run() {
			super.run();
			if (downloader != null) {
				downloader.downloadEntry(0);
			}
		}
	}

	/**
	 * Same as ZipDownloadThread, but calls downloadResource(0).
	 */
	class ResourceDownloadThread extends Thread {
		private ResourceDownloader downloader;

		public ResourceDownloadThread setDownloader(ResourceDownloader downloader) {
			this.downloader = downloader;
			return this;
		}

		@Override
		public void run() {
			super.run();
			if (downloader != null) {
				downloader.downloadResource(0);
			}
		}
	}

	/**
	 * Same as ZipDownloadThread, but calls downloadGift(0).
	 */
	class GiftDownloadThread extends Thread {
		private ResourceDownloader downloader;

		public GiftDownloadThread setDownloader(ResourceDownloader downloader) {
			this.downloader = downloader;
			return this;
		}

		@Override
		public void run() {
			super.run();
			if (downloader != null) {
				downloader.downloadGift(0);
			}
		}
	}

	/**
	 * Runs an ApngDownloader's download() off the calling thread.
	 */
	class DownloaderThread extends Thread {
		private ApngDownloader downloader;

		public DownloaderThread setDownloader(ApngDownloader downloader) {
			this.downloader = downloader;
			return this;
		}

		@Override
		public void run() {
			super.run();
			if (downloader != null) {
				downloader.download();
			}
		}
	}

    /**
     * Runs AnimationDownloader.downloadItem(0), both for MODE_ZIP batches from downloadAnimations
     * and for MODE_BUNDLE batches from downloadBundles.
     */
    class UnzipThread extends Thread {
		private AnimationDownloader downloader;

		public UnzipThread setDownloader(AnimationDownloader downloader) {
			this.downloader = downloader;
			return this;
		}

		@Override
		public void run() {
			super.run();
			if (downloader != null) {
				downloader.downloadItem(0);
			}
		}
	}

	/**
	 * Keeps the list, then downloads gifts with no local file under their hash key.
	 */
	public void downloadGiftList(List<Gift> giftItems) {
		this.giftItems = giftItems;
		downloadGifts(giftItems, getGiftPath());
	}

	/**
	 * Gifts are not extracted; only the existence of path plus hash key decides whether one is
	 * downloaded.
	 */
	private void downloadGifts(List<Gift> giftItems, String path) {
		if (giftItems == null || giftItems.size() == 0) {
			return;
		}
		List<Gift> items = new ArrayList<>();
		for (Gift item : giftItems) {
			File file = new File(path + item.getHashKey());
			if (!file.exists()) {
				items.add(item);
			}
		}
		Logger.log("DownloadManager", "downloads size:"+items.size());
		if (!items.isEmpty()) {
			ResourceDownloader downloader = new ResourceDownloader();
			downloader.setGiftItems(items, path);
			downloader.setGiftListener(giftBundleListener);
			new GiftDownloadThread().setDownloader(downloader).start();
		}
	}


	/**
	 * Sets statuses directly on the items instead of through updateInfoStatus. It splits the work
	 * into download and unzip-only like downloadResources and returns the input list.
	 */
	private List<AnimationsListDownloadInfo> downloadAnimations(List<AnimationsListDownloadInfo> downloadInfos, String path, AnimationDownloader.DownloadCallback listener) {
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return downloadInfos;
		}
		List<AnimationsListDownloadInfo> items = new ArrayList<>();
		List<AnimationsListDownloadInfo> unzipItems = new ArrayList<>();
		for (AnimationsListDownloadInfo item : downloadInfos) {
			File file = new File(path + item.getAnimationPreZipName());
			File downfile = new File(path + item.getAnimationZipName());
			if (!downfile.exists()) {
				items.add(item);
				item.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS;
			} else {
				item.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_SUCCESS;
				File[] files = file.listFiles();
				if (!file.exists() || files == null
						|| files.length <= 0) {
					unzipItems.add(item);
					item.zipStatus = AnimationsListDownloadInfo.ZIP_UN_SUCCESS;
				} else {
					item.zipStatus = AnimationsListDownloadInfo.ZIP_SUCCESS;
				}
			}
		}
		Logger.log("DownloadManager", "downloads size:"+items.size());
		if (!items.isEmpty()) {
			if (!unzipItems.isEmpty()) {
				for (AnimationsListDownloadInfo item: unzipItems) {
					listener.onSuccess(item, path, false);
				}
			}
			AnimationDownloader downloader = new AnimationDownloader(UserManager.getInstance().getContext());
			downloader.setCallback(listener);
			downloader.setup(items, path, AnimationDownloader.MODE_ZIP);
			new UnzipThread().setDownloader(downloader).start();
		} else {
			if (!unzipItems.isEmpty()) {
				for (int i = 0 ; i < unzipItems.size(); i++) {
					AnimationsListDownloadInfo item = unzipItems.get(i);
					if (i == unzipItems.size() - 1) {
						listener.onSuccess(item, path, true);
					} else {
						listener.onSuccess(item, path, false);
					}
				}
			}
		}
		return downloadInfos;
	}

    /**
     * Bundle files are used as downloaded, with no extraction step. The list is saved whether or
     * not anything had to be fetched.
     */
    private void downloadBundles(List<AnimationsListDownloadInfo> downloadInfos, String path) {
    	if (downloadInfos == null || downloadInfos.size() == 0) {
    		return;
    	}
    	List<AnimationsListDownloadInfo> items = new ArrayList<>();
    	for (AnimationsListDownloadInfo item : downloadInfos) {
    		File file = new File(path + item.getAnimationBundleName());
    		if (!file.exists()) {
    			items.add(item);
    			item.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_UN_SUCCESS;
    		} else {
    			item.downLoadStatus = AnimationsListDownloadInfo.DOWNLOAD_SUCCESS;
    		}
    	}
    	Logger.log("DownloadManager", "downloads size:"+items.size());
    	if (!items.isEmpty()) {
    		AnimationDownloader downloader = new AnimationDownloader(UserManager.getInstance().getContext());
    		downloader.setCallback(animationDownloadListener);
    		downloader.setup(items, path, AnimationDownloader.MODE_BUNDLE);
    		new UnzipThread().setDownloader(downloader).start();
    	}
        UserManager.getInstance().saveAnimationInfos(downloadInfos);
    }

    /**
     * onComplete receives the worker's accumulated list, including items whose unzip failed.
     */
    public interface AnimationListCallback {
        void onSuccess(AnimationsListDownloadInfo info);
        void onComplete(List<AnimationsListDownloadInfo> items);
        void onFailure(AnimationsListDownloadInfo info);
    }

    /**
     * Same contract as AnimationListCallback, for resource archives.
     */
    public interface ResourceItemCallback {
        void onSuccess(BaseResource info);
        void onComplete(List<BaseResource> items);
        void onFailure(BaseResource info);
    }

	/**
	 * Has no completion call; unzipPackage reports each package separately.
	 */
	public interface PackageItemCallback {
		void onSuccess(ResourcePackage info);
		void onFailure(ResourcePackage info);
	}
}
