/*
 * Stores string values encrypted with CipherUtil's default key and reads them back, in two places:
 * a JSON object kept in a file at a given path, and a named SharedStorage store reached through a
 * Context. The two file methods lock on the class so a read never interleaves with a write; the
 * two SharedStorage methods take no lock. Every method swallows its own errors, so the readers
 * return null and the writers do nothing when anything fails.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import lib.security.mobile.module.base.util.StringUtils;
import lib.security.mobile.module.base.util.crypto.CipherUtil;
import lib.security.mobile.module.base.storage.FileUtil;
import lib.security.mobile.module.base.storage.SharedStorage;
import lib.security.mobile.module.base.storage.StorageChecker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 配置存储，业务接口
public class a {
    // SystemConfig文件的json的value解码后的值
    public static String a(String filePathName, String key) {
        // Stays null unless every step succeeds, so any exception caught below also yields null.
        String value = null;
        // Shares the class lock with the file writer below, so a read cannot see a half-merged
        // update.
        synchronized (a.class) {
            try {
                if (StringUtils.isEmpty(filePathName) || StringUtils.isEmpty(key)) {
                    return null;
                }
                // 读取文件
                String allJsonValue = FileUtil.readFile(filePathName);
                if (StringUtils.isEmpty(allJsonValue)) { //文件不存在返回null
                    return null;
                }
                // 解析json获取value
                JSONObject jsonObject = new JSONObject(allJsonValue);
                // JSONObject.getString throws when the key is absent; that lands in the catch and
                // the method returns null.
                String v = jsonObject.getString(key);
                if (StringUtils.isEmpty(v)) {
                    return null;
                }
                // value解码
                value = CipherUtil.decrypt(CipherUtil.defaultKey(), v);
            } catch (Throwable t) {
                //ignore
            }
            return value;
        }
    }

    // 组装SystemConfig的json，并清除系统属性和SD卡上的文件
    public static void a(String filePathName, String key, String value) {
        // An empty path or key returns before the lock does any work or any file is touched.
        synchronized (a.class) {
            if (StringUtils.isEmpty(filePathName) || StringUtils.isEmpty(key)) {
                return;
            }
            try {
                // 读取文件
                String allJsonValue = FileUtil.readFile(filePathName);
                // Starts empty, so an absent or empty file yields an object holding only the new
                // key.
                JSONObject json = new JSONObject();
                if (StringUtils.isNotEmpty(allJsonValue)) {
                    try {
                        // Unparsable content is replaced by an empty object, dropping any earlier
                        // keys instead of failing the write.
                        json = new JSONObject(allJsonValue);
                    } catch (Exception e) {
                        // 防止json串反序列化失败，抛出异常
                        json = new JSONObject();
                    }
                }
                // value编码
                String v = CipherUtil.encrypt(CipherUtil.defaultKey(), value);
                // key、value组装成json
                json.put(key, v);

                json.toString();
                // 清除系统属性
                try {
                    // Clears the system property whose name is the file path; a SecurityException
                    // is caught so the SD card step still runs.
                    System.clearProperty(filePathName);
                } catch (Throwable e) {
                    // ignore
                }
                // 删除SD卡上的文件
                try {
                    if (StorageChecker.isAvailable()) {
                        // The path is taken relative to external storage, e.g. "cfg" becomes
                        // "<external dir>/.SystemConfig/cfg".
                        String dir = ".SystemConfig" + File.separator + filePathName;
                        if (StorageChecker.isAvailable()) {
                            File fileDir = new File(Environment.getExternalStorageDirectory(), dir);
                            // Deletes only a regular file; a directory at that path is left alone.
                            if (fileDir.exists() && fileDir.isFile()) {
                                fileDir.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            } catch (Throwable t) {
                // ignore
            }
        }
    }

    // 获取文件name中的key对应的value
    // 如果value不为空，value解码后返回，否则返回null
    public static String a(Context context, String name, String key) {
        // No class lock here, unlike the file methods above.
        String value = null;
        try {
            // 参数校验
            if (context == null || StringUtils.isEmpty(name) || StringUtils.isEmpty(key)) {
                return null;
            }
            // 获取文件name中的key对应的value
            String encrypted = SharedStorage.read(context, name, key, "");
            if (StringUtils.isEmpty(encrypted)) {
                return null;
            }
            // value解码
            value = CipherUtil.decrypt(CipherUtil.defaultKey(), encrypted);
        } catch (Throwable t) {
            // ignore
        }
        // Also null when decryption throws.
        return value;
    }

    // 把key,value放入map中，并把map保存到文件name中
    public static void a(Context context, String name, String key, String value) {
        try {
            // A null context or an empty name or key silently skips the write.
            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(key) && context != null) {
                // 编码value
                String encryptedValue = CipherUtil.encrypt(CipherUtil.defaultKey(), value);
                Map<String, String> map = new HashMap<String, String>();
                map.put(key, encryptedValue);
                // 保存map文件
                SharedStorage.write(context, name, map);
            }
        } catch (Throwable t) {
            // ignore
        }
    }
}
