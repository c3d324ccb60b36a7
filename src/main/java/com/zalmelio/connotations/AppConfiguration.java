/*
 * Keeps one process-wide configuration object and saves it, along with other Serializable objects,
 * as Base64-encoded Java serialization strings in a private SharedPreferences file. init must run
 * first: it stores the Context that saveObject and readObject need, then tries to restore a saved
 * instance and otherwise uses a fresh one. The instance holds the logged-in user and is written
 * back by saveAppConfiguration. The remote system configuration is kept under its own key, with
 * built-in defaults when nothing usable is stored.
 */
package com.zalmelio.connotations;

import android.content.Context;
import android.content.SharedPreferences;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.UserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

/**
 * 管理应用一些配置
 *
 */

public class AppConfiguration implements Serializable{
    private AppConfiguration() {
    }

    private UserBean mUserBean;
    private static final String APPCONFIGURATION = "appconfiguration";
    /**
     * Key for the serialized instance; static fields such as mContext and _instance are not part
     * of what gets written.
     */
    private static final String SAVEAPPCONFIGURATION = "saveappconfiguration";
    private static AppConfiguration _instance;
    private static Context mContext;

    /**
     * Holder class whose instance is created on first access, which happens only when init finds
     * nothing stored.
     */
    private static class SingleTon {
        static AppConfiguration _instance = new AppConfiguration();
    }

    /**
     * 注意要先调用过init，才能使用这个，否则返回null
     */
    public static AppConfiguration getInstance() {
        return _instance;
    }

    /**
     * The Context is set before getAppConfiguration because readObject reads preferences through
     * it.
     */
    public static synchronized void init(Context context) {
        mContext = context;
        _instance = getAppConfiguration();
        // readObject returns null both when nothing was stored and when the stored bytes cannot be
        // deserialized, so either case falls back to the holder instance.
        if (_instance == null) {
            _instance = SingleTon._instance;
        }
    }

    /**
     * Saves the static _instance rather than this object; the two match when the caller got this
     * object from getInstance after init.
     */
    public void saveAppConfiguration() {
        saveObject(_instance, SAVEAPPCONFIGURATION);
    }

    public static AppConfiguration getAppConfiguration() {
        return (AppConfiguration) readObject(SAVEAPPCONFIGURATION);
    }

    /**
     * 使用这个方法前要首先check当前用户是否登陆，没有登陆直接使用这个将报异常
     */
    public UserBean getUserBean() throws Exception {
        // With no user set this throws a RuntimeException instead of returning null.
        if (mUserBean != null) {
            return mUserBean;
        } else {
            throw new RuntimeException("用户未登录");
        }
    }

    /**
     * 设置当前登录的用户
     *
     * @param loginBean
     */
    public AppConfiguration setUserLoginBean(UserBean loginBean) {
        // Returns this so it can be chained with saveAppConfiguration; passing null makes
        // getUserBean throw again.
        this.mUserBean = loginBean;
        return this;
    }


    /**
     * Writes nothing if serialization throws an IOException, for example when the object graph
     * holds a non-Serializable field. The success log line below runs only when the write succeeds.
     */
    public static void saveObject(Object object, String saveName) {
        // 获得SharedPreferences对象
        SharedPreferences uerInfo = mContext.getSharedPreferences(APPCONFIGURATION, Context.MODE_PRIVATE);
        // 创建字节输出流
        ByteArrayOutputStream baos = null;
        // 创建对象输出流，并封装字节流
        ObjectOutputStream oos = null;
        // mContext is set only by init, so this needs init to have run; apply writes the string in
        // the background.
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成base64的字符串
            // 将编码以后的数据放入SharedPreferences中
            SharedPreferences.Editor editor = uerInfo.edit();
            editor.putString(saveName, new String(Base64.encodeBase64(baos.toByteArray())));
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still closes the streams, but the success log below is skipped.
            return;
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogUtil.e("ok", "存储成功");
    }

    /**
     * 解析byte数组
     */
    public static Object readObject(String saveName) {
        SharedPreferences uerInfo = mContext.
                getSharedPreferences(APPCONFIGURATION, Context.MODE_PRIVATE);

        Object object = null;
        // 创建字节输入流
        ByteArrayInputStream bais = null;
        // 创建对象输入流，并封装字节流
        ObjectInputStream ois = null;
        try {
            // 将编码以后的数据取出来并解码
            bais = new ByteArrayInputStream(Base64.decodeBase64(uerInfo.getString(saveName, "").getBytes()));

            // When the key is absent or the decoded bytes are not a serialization stream, this
            // throws an IOException that is caught below, leaving object null.
            ois = new ObjectInputStream(bais);

            try {
                // 将对象从字节流中读取出来
                object = ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Logged on every path, including those that return null, so callers must check the
        // result.
        LogUtil.e("ok", "解析成功");
        return object;

    }

    public static void saveSysConfig(SysConfigBean sysConfigBean) {
        saveObject(sysConfigBean, "remote_sys_config");
    }

    public static SysConfigBean getSysConfig() {
        SysConfigBean remoteSysConfig = (SysConfigBean) readObject("remote_sys_config");
        // Null covers both never saved and unreadable; the defaults are returned but not written
        // back.
        if (remoteSysConfig == null) {
            remoteSysConfig = getDefaultSysConfig();
        }
        return remoteSysConfig;
    }

    private static SysConfigBean getDefaultSysConfig() {
        SysConfigBean sysConfigBean = new SysConfigBean();
        // Fields not set in this chain, such as the ad ids and itemsPerAd, keep whatever
        // SysConfigBean starts with.
        sysConfigBean.setAppDownloadUrl("https://android.myapp.com/myapp/detail.htm?apkName=com.hongcaitong.pipiduanzi&ADTAG=mobile")
                .setEnablekk(false)
                .setForceUpgrade(false)
                .setHideVideoModule(false)
                .setHasNewVersion(false)
                .setShowKp(true)
                .setShowNewsAd(true);
        return sysConfigBean;
    }
}
