/*
 * Uploads local files to an Alibaba Cloud OSS bucket through one shared instance. initOSSUtil must
 * run first: it stores the bucket and endpoint and builds a client whose credentials come from the
 * given STS server, and isInit reports whether it has run. sendFile then uploads synchronously and
 * returns the object's public URL.
 */
package com.zalmelio.connotations.help;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * 阿里OSS文件上传工具类
 */

public class OSSUtil {

  final Context context;
  private static OSSUtil ossUtil;

  private OSSUtil(Context context) {
    this.context = context;
  }

  /**
   * The first call's context is kept; later calls return that instance and ignore their argument.
   */
  public static OSSUtil getInstance(Context context) {
    if (ossUtil == null) {
      synchronized (OSSUtil.class) {
        if (ossUtil == null) {
          ossUtil = new OSSUtil(context);
        }
      }
    }
    return ossUtil;
  }

  public boolean isInit() {
    return oss != null;
  }

  OSS oss;
  private String bucket, endpoint;


  public void initOSSUtil(String stsServer, String endpoint, String bucket) {
    this.bucket = bucket;
    this.endpoint = endpoint;
    OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
    conf.setSocketTimeout(15 * 1000); // socket超时，15秒
    conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
    conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
    conf.setIpWithHeader(endpoint); // an endpoint given as an address is also the Host header
    oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
  }


  public String sendFile(String datetime, String filePath) throws Exception {
    // The extension keeps its dot, and a path with no dot makes substring throw. Example: datetime
    // "abc", path "/tmp/pic.jpg" and time 1700 give the key "abc/1700.jpg".
    String extString = filePath.substring(filePath.lastIndexOf("."));
    String key = datetime + "/" + System.currentTimeMillis() + extString;
    PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, key, filePath);
    try {
      oss.putObject(putObjectRequest);
      return System.getProperty("dz.oss", "https://" + bucket + "." + endpoint) + "/" + key;
    } catch (ClientException e) {
      e.printStackTrace();
      // The cause is printed but not attached, so callers get a bare Exception for either kind of
      // failure.
      throw new Exception();
    } catch (ServiceException e) {
      e.printStackTrace();
      OSSLog.logError("RequestId", e.getRequestId());
      OSSLog.logError("ErrorCode", e.getErrorCode());
      OSSLog.logError("HostId", e.getHostId());
      OSSLog.logError("RawMessage", e.getRawMessage());
      throw new Exception();
    }
  }

}
