/*
 * Describes one downloadable animation pack and its local download and unzip state. The pack's
 * file names come from hashCode, which depends on animationId, downLoadUrl, packVersion and dtime,
 * so changing any of these changes the names. getFollowGiftPath looks in the download manager's
 * directory for this animation id and returns the path of its first entry.
 */
package com.galmeto.kkcommon.struct;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.galmeto.kkcommon.util.ResourceDownloadManager;

import java.io.File;

@Keep
public class AnimationsListDownloadInfo {

    /**
     * Values for downLoadStatus. The field starts at -1, which matches neither.
     */
    public static final int DOWNLOAD_UN_SUCCESS = 0;
    public static final int DOWNLOAD_SUCCESS = 1;

    /**
     * Values for zipStatus, which also starts at -1.
     */
    public static final int ZIP_UN_SUCCESS = 0;
    public static final int ZIP_SUCCESS = 1;

    //动画的id
    public int animationId;

    //动画的名字
    public String animationName;

    public String desc;

    //动画的包下载路径
    public String downLoadUrl;

    //动画包的预览图下载连接
    public String previewUrl;

    //动画包的版本号
    public int packVersion;

    public long dtime;

    // 平台
    public int platform;

    //下载的状态  0 未下载 1 下载成功
    public int downLoadStatus = -1;

    //解压的状态  0 未解压 1 解压成功
    public int zipStatus = -1;

    public boolean isLastInfo = false;

    public boolean isSelected;

    public boolean isDownloading;   //是否正在下载

    /**
     * Built from hashCode, so the name can be negative, e.g. -42.zip, and two equal infos share
     * one file name.
     */
    public String getAnimationZipName() {
        return new StringBuffer().append(this.hashCode()).append(".zip").toString().trim();
    }

    public String getAnimationBundleName() {
        return new StringBuffer().append(this.hashCode()).append(".bundle").toString().trim();
    }

    /***
     * 获取动画预览图名称去掉.zip
     * @return
     */
    public String getAnimationPreZipName() {
        // Takes the last path segment of downLoadUrl and keeps the text before its first dot. For
        // example, a/b/pack.v2.zip gives pack, and an empty or null URL gives an empty string.
        String animationPreZipName = "";
        if (TextUtils.isEmpty(downLoadUrl)) {
            return animationPreZipName;
        }
        String[] animationNamePath = downLoadUrl.split("/");
        if (animationNamePath != null && animationNamePath.length > 0) {
            String[] nameParts = animationNamePath[animationNamePath.length - 1].split("\\.");
            if (nameParts != null && nameParts.length > 0) {
                animationPreZipName = nameParts[0];
            }
        }
        return animationPreZipName;
    }

    /**
     * 获取动画目录下第一个子目录的路径
     *
     * @return
     */
    public String getFollowGiftPath() {
        // The directory is the download manager's preview path, followed by animationId and a
        // slash.
        String path = ResourceDownloadManager.getInstance().getAnimationPreZipPath() + animationId + "/";
        String followGiftPath = "";
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // Yields an empty string when the directory is missing, is not a directory or is
            // empty. File.listFiles guarantees no order, so which entry comes first depends on the
            // file system.
            if (file != null && file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0) {
                File file1 = file.listFiles()[0];
                if (file1 != null) {
                    followGiftPath = path + file1.getName() + "/";
                }
            }
        }
        return followGiftPath;
    }

    /**
     * Compares the same four fields hashCode uses; the name, preview URL and status flags do not
     * count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AnimationsListDownloadInfo info = (AnimationsListDownloadInfo) o;

        if (animationId != info.animationId) {
            return false;
        }
        if (packVersion != info.packVersion) {
            return false;
        }
        if (dtime != info.dtime) {
            return false;
        }
        return downLoadUrl != null ? downLoadUrl.equals(info.downLoadUrl) : info.downLoadUrl == null;
    }

    @Override
    public int hashCode() {
        int result = animationId;
        result = 31 * result + (downLoadUrl != null ? downLoadUrl.hashCode() : 0);
        result = 31 * result + packVersion;
        // Folds the 64-bit dtime into 32 bits.
        result = 31 * result + (int) (dtime ^ (dtime >>> 32));
        return result;
    }
}
