/*
 * Uploads one local file to an object store through the OSS SDK and reports progress, success and
 * failure to a listener. upload stores the file path, object key and temporary credentials in
 * fields. startPutObject then refreshes the client's credentials and sends an asynchronous put
 * request to a fixed bucket. The first credential update builds the client, and later ones change
 * the same provider in place, so one instance can run repeated uploads.
 */
package com.galmeto.kkcommon.upload;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.cfg.AppFlags;

import org.json.JSONException;
import org.json.JSONObject;

public class OssUploader {
	OSSClient ossClient;
	UploadListener listener;

	String objectKey;
	String filePath;

	boolean uploadStarted = false;



	String securityToken;
	String accessKeyId;
	String accessKeySecret;

	public OssUploader() {

	}

	/**
	 * Keeps any listener set earlier through setListener, since the null passed on here does not
	 * replace it.
	 */
	public OssUploader upload(String filePath, String securityToken, String objectKey,
                              String accessKeyId, String accessKeySecret) {
		return this.upload(filePath, securityToken, objectKey, accessKeyId, accessKeySecret, null);
	}

	public OssUploader upload(String filePath, String securityToken, String objectKey,
                              String accessKeyId, String accessKeySecret, UploadListener uploadListener) {
		if(null != uploadListener) {
			this.listener = uploadListener;
		}
		this.filePath = filePath;
		this.securityToken = securityToken;
		this.objectKey = objectKey;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		// Runs after the fields are set because startPutObject and its callbacks read them from
		// the instance.
		startPutObject();
		return this;
	}

	private void startPutObject() {
		updateCredentials(accessKeyId, accessKeySecret, securityToken);

		// Construct the upload request.
		PutObjectRequest put = new PutObjectRequest("ukktv8", objectKey, filePath);

		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				reportProgress(request, currentSize, totalSize);
			}

			public void reportProgress(PutObjectRequest request, long currentSize, long totalSize) {
				// Passes the current and total byte counts, each cast to int.
				listener.onUploadProgress((int)currentSize, (int)totalSize );
			}
		});

		ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				handleSuccess(request, result);
			}

			public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
				// The callbacks read the objectKey field when they run, so the reported key is the
				// one from the latest upload call on this instance.
				JSONObject object = new JSONObject();
				try {
					object.put("key", objectKey);
				} catch (JSONException e) {
				}
				listener.onUploadSuccess(object);
				OSSLog.logDebug("PutObject UploadSuccess");
				OSSLog.logDebug("ETag " + result.getETag());
				OSSLog.logDebug("RequestId " + result.getRequestId());
				OSSLog.logDebug("Request body " + result.getServerCallbackReturnBody());
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
				handleFailure(request, clientExcepion, serviceException);
			}

			public  void handleFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
				JSONObject object = new JSONObject();
				try {
					object.put("key", objectKey);
				} catch (JSONException e) {
				}
				// The listener gets only the key. The causes below are logged, not passed on, and
				// each may be null independently.
				listener.onUploadFailure(object);
				// Request exception
				if (clientExcepion != null) {
					// Local exception, such as network exception
					clientExcepion.printStackTrace();
				}
				if (serviceException != null) {
					// Service exception
					OSSLog.logError("ErrorCode " + serviceException.getErrorCode());
					OSSLog.logError("RequestId " + serviceException.getRequestId());
					OSSLog.logError("HostId " + serviceException.getHostId());
					OSSLog.logError("RawMessage " + serviceException.getRawMessage());
				}
			}
		});
	}

	OSSStsTokenCredentialProvider credentialProvider;

	public void updateCredentials(String accessKeyId, String accessKeySecret, String securityToken) {
		// The provider and client are reused only when both exist. Otherwise a new provider and a
		// new client are built, replacing any old ones.
		if(null != credentialProvider && null != ossClient) {
			credentialProvider.setAccessKeyId(accessKeyId);
			credentialProvider.setSecretKeyId(accessKeySecret);
			credentialProvider.setSecurityToken(securityToken);
		} else {
			credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
			ClientConfiguration conf = new ClientConfiguration();
			conf.setConnectionTimeout(15 * 1000); // Connection time-out is 15s.
			conf.setSocketTimeout(15 * 1000); // Socket time-out is 15s.
			conf.setMaxConcurrentRequest(5); // The maximum number of concurrent requests is 5.
			conf.setMaxErrorRetry(2); // The number of failed retries is 2.
			// SDK logging is switched on only while AppFlags.offlineMode is true.
			if(AppFlags.offlineMode) {
				OSSLog.enableLog();
			}
			String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
			// Uses ActivityStack's context, so ActivityStack.init must have run before the first
			// upload.
			ossClient = new OSSClient(ActivityStack.getContext(), endpoint, credentialProvider, conf);
		}
	}

	/**
	 * Returns this so it can be chained ahead of upload, which keeps this listener when it is
	 * given none.
	 */
	public OssUploader setListener(UploadListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Implementations receive the key of the finished or failed upload in a JSON object under
	 * "key".
	 */
	public interface UploadListener {
		void onUploadProgress(int percent, int totalLength);
		void onUploadSuccess(JSONObject param);
		void onUploadFailure(JSONObject param);
	}
}
