/*
 * Builds VideoFileInfo records for videos, either from the media store (all external videos sorted
 * by title, or the one whose file path matches) or by reading a file directly with MediaExtractor.
 * cursorToVideoFileInfo turns media-store rows into records: it drops rows whose file is gone,
 * looks up a stored thumbnail, and falls back to getVideoThumbnailPath. That method writes a JPEG
 * frame beside the video and reuses it on later calls.
 */
package com.zalmelio.connotations.android.publish.utils;

import Jni.TrackUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoFinder {
	/**
	 * Projection for the thumbnails table: the thumbnail file path and the id of the video it
	 * belongs to.
	 */
	static final String[] thumbColumns = new String[] {
		MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID };
	
	public List<VideoFileInfo> findAllVideo(Context context) {
		
		Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		
		ContentResolver mContentResolver = context.getContentResolver();
		// A null projection fetches every column, which cursorToVideoFileInfo needs for path, id,
		// size and duration.
		Cursor cursor = mContentResolver.query(mImageUri, null, null, null, "title");
		List<VideoFileInfo> tempdLists = new ArrayList<VideoFileInfo>();
		// An empty list, not null, comes back when the query fails or finds nothing. Rows whose
		// file no longer exists are skipped, so the list can be shorter than the row count.
		if (null != cursor && cursor.getCount() > 0) {
			VideoFileInfo fileInfo;
			
			while (cursor.moveToNext()) {
				fileInfo = cursorToVideoFileInfo(context, cursor);
				if(fileInfo!=null){
					tempdLists.add(fileInfo);
				}
			}
		}		
		if (null != cursor) {
			cursor.close();		
		}
		
		return tempdLists;
	}
	
	
	public VideoFileInfo findOneVideo(Context context,String path ) {
		
		VideoFileInfo info;
		Uri mUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String selection = MediaStore.Video.Media.DATA+"=?";
		ContentResolver cr = context.getContentResolver();
		// The path is passed as a selection argument, so it is matched exactly against the DATA
		// column.
		Cursor cursor = cr.query(mUri, null, selection, new String[] { path },"title");
		if (cursor == null || cursor.getCount() <= 0) {			
			if (null != cursor) {
				cursor.close();			
			}
			return null;
		}else	{
			if (null != cursor && cursor.getCount() > 0) {
				// Returns the first matching row whose file still exists, closing the cursor
				// first; null if none qualifies.
				while (cursor.moveToNext()) {
					info = cursorToVideoFileInfo(context, cursor);
					if(info!=null){
						cursor.close();
						return info;
					}
				}
			}
		}
		if (null != cursor) {
			cursor.close();			
		}
		return null;
		
	}
	private VideoFileInfo cursorToVideoFileInfo(Context context,Cursor cursor) {
		String filePath = cursor.getString(cursor
				.getColumnIndex(MediaStore.Video.Media.DATA));
		File file = new File(filePath);
		// Media-store rows can outlive their files, so a missing file yields null and the callers
		// skip the row.
		if(!file.exists()){
			return null;
		}
		VideoFileInfo fileinfo = new VideoFileInfo();
		fileinfo.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)));		
		// The numeric id is concatenated into the selection. Only the first thumbnail row found is
		// used.
		Cursor thumb = context.getContentResolver().query(
				MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
				thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID
						+ "=" + fileinfo.getId(), null, MediaStore.Video.Thumbnails.VIDEO_ID
						+ " ASC");
		if (thumb != null && thumb.moveToFirst()) {
			fileinfo.setFileThumbnais(thumb.getString(thumb
					.getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
		}
		if (thumb != null) {
			thumb.close();		
		}
	
		fileinfo.setFilePath(filePath);
		fileinfo.setFileSize(cursor.getLong(cursor
				.getColumnIndex(MediaStore.Video.Media.SIZE)));
		fileinfo.setFileDuration(cursor.getLong(cursor
				.getColumnIndex(MediaStore.Video.Media.DURATION)));
		// Falls back when there was no thumbnail row or its file is missing, generating a frame
		// image next to the video instead.
		if(fileinfo.getFileThumbnais() == null || !new File(fileinfo.getFileThumbnais()).exists()){
			fileinfo.setFileThumbnais(this.getVideoThumbnailPath(fileinfo.getFilePath()));
		}
		return fileinfo;
	}
	public  static String getVideoThumbnailPath(String videoPath) {
		// The thumbnail path is the video path plus ".jpg", e.g. /x/a.mp4 becomes /x/a.mp4.jpg. An
		// existing file there is reused without decoding the video again.
		String tempFile = videoPath + ".jpg";
		File outputThumbFile = new File(tempFile);
		if(!outputThumbFile.exists()){
			MediaMetadataRetriever mMediaMetadataRetriever = null;
			FileOutputStream fos = null; 
			try {
				mMediaMetadataRetriever = new MediaMetadataRetriever();
				mMediaMetadataRetriever.setDataSource(videoPath);
				Bitmap bitmap = mMediaMetadataRetriever.getFrameAtTime();
				if (bitmap == null) throw new IOException("no frame");
				fos = new FileOutputStream(outputThumbFile);
				// A JPEG quality of 10 out of 100 keeps the thumbnail file small.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
			} catch (Exception e) {
				// Failures are only logged. The partly written file, if any, stays on disk and
				// will be reused on the next call because it exists.
				e.printStackTrace();
				LogUtil.e("VideoFinder","getVideoThumbnailPath fail ="+videoPath);
				
			} finally{
				try {
					if(fos != null) fos.close();
					if(mMediaMetadataRetriever != null){
						mMediaMetadataRetriever.release();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The same path is returned whether or not the file was written, so callers that need the
		// image must check that it exists.
		return videoPath +".jpg";
	}
	
	public VideoFileInfo extractVideoinfo(String path){
		MediaExtractor extractor = new MediaExtractor();
		try {
			extractor.setDataSource(path);
			VideoFileInfo fileinfo = new VideoFileInfo();
			fileinfo.setFileThumbnais(this.getVideoThumbnailPath(path));
			// The negated hash of the path serves as the id, so the same path always gets the same
			// id.
			fileinfo.setId(-path.hashCode());
			fileinfo.setFileSize(new File(path).length());
			fileinfo.setFilePath(path);
			int videoTrackIndex = TrackUtils.selectVideoTrack(extractor);
			// When no video track is found, an audio track is tried so that audio-only files still
			// get a duration; -1 from both leaves the duration at 0.
			if (videoTrackIndex == -1) {
				videoTrackIndex = TrackUtils.selectAudioTrack(extractor);
			}		
			if (videoTrackIndex == -1) {	  			
				fileinfo.setFileDuration(0);
			}else{						
				MediaFormat fmt = extractor.getTrackFormat(videoTrackIndex);
				long duration = 0;
				// A track format without a duration key keeps the duration at 0.
				if(fmt.containsKey(MediaFormat.KEY_DURATION)){
					duration = fmt.getLong(MediaFormat.KEY_DURATION);
				}			
				// MediaFormat durations are in microseconds; stored in milliseconds, like the
				// MediaStore column used in cursorToVideoFileInfo.
				fileinfo.setFileDuration(duration / 1000);
			}	
			return fileinfo;
		} catch (Exception e) {
			// Any failure, such as an unreadable path or unsupported format, yields null. The
			// finally block still releases the extractor.
			Log.e( "lhp", e.getMessage() ,e);
			return null;
		}finally{
			extractor.release();
		}
	}
}
