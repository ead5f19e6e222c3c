/*
 * Buffers JSON-object entries and uploads them as one encrypted batch. flush reads the stored
 * level and, unless it is -2, runs a TaskRunner task. The task merges the encrypted backlog from
 * LogStore with the new entries, keeps at most ten and posts them. A reply whose code is 0 clears
 * the store; any other outcome encrypts the queue and stores it again for the next flush. setLevel
 * maps ALL, ERROR and OFF to 0, -1 and -2, and failures are caught as Throwable and reported or
 * printed instead of reaching the caller.
 */
package com.mobile.auth.log;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.crypto.ByteEncoder;
import com.mobile.auth.crypto.KeyUtil;
import com.mobile.auth.crypto.LogCipher;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.util.PrefsUtil;
import com.mobile.auth.util.TaskRunner;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader {
    private static final String EMPTY_TEXT = "";
    private static final byte[] KEY = {};

    /**
     * Saves the number computed by setLevel in preferences, where readLevel later reads it with a
     * default of 0.
     */
    private static void applyLevel(Context context, int level) {
        try {
            try {
                PrefsUtil.putInt(context, "", level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    /**
     * Called by the flush task after a successful upload to drop the stored backlog.
     */
    public static void clearCache(Context context) {
        try {
            clearStored(context);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    private static void clearStored(Context context) {
        try {
            LogStore.store(context, "");
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    private static String buildAndPost(Context context, Queue<String> queue) {
        try {
            JSONArray jSONArray = new JSONArray();
            String body = jSONArray.toString();
            if (!queue.isEmpty()) {
                for (String str : queue) {
                    try {
                        jSONArray.put(new JSONObject(str));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Entries that are not valid JSON objects were skipped above, and if none remain this
            // returns "" without sending any request.
            if (jSONArray.length() <= 0) {
                return "";
            }
            String json = jSONArray.toString();
            if (!TextUtils.isEmpty(json)) {
                try {
                    // The array text is encrypted with LogCipher.encryptRaw, turned into text by
                    // ByteEncoder, then URL-encoded as UTF-8 before being posted.
                    String encrypted = ByteEncoder.encode(LogCipher.encryptRaw(json, KeyUtil.toKey(KEY)));
                    body = URLEncoder.encode(encrypted, "UTF-8");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return post(context, body);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
                return null;
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
                return null;
            }
        }
    }

    /**
     * Hands the merge, upload and clear-or-keep step to TaskRunner.execute; level decides which of
     * the new entries join the queue.
     */
    private static void flushAsync(final Context context, final List<String> list, final int level) {
        try {
            TaskRunner.execute((Runnable) new Runnable() {

                public void run() {
                    try {
                        // loadQueue empties LogStore once it has parsed a stored backlog, so from
                        // here the queue is the only copy of those entries until one of the two
                        // branches below runs.
                        Queue queue = LogUploader.loadQueue(context, list, level);
                        if (!queue.isEmpty()) {
                            String upload = LogUploader.upload(context, queue);
                            JSONObject jSONObject = null;
                            int code = -1;
                            try {
                                // A null or empty reply, unparsable JSON or a missing code field
                                // leaves code at -1, which is treated as a failure.
                                if (!TextUtils.isEmpty(upload)) {
                                    jSONObject = new JSONObject(upload);
                                    code = jSONObject.getInt("code");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (jSONObject != null && code == 0) {
                                // Clearing the store after success keeps entries already sent from
                                // being merged into the next upload.
                                LogUploader.clearCache(context);
                                queue.clear();
                            } else {
                                // upload failed: keep the entries for the next attempt
                                LogUploader.save(context, queue, level);
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            th.printStackTrace();
                        } catch (Throwable th2) {
                            try {
                                ErrorReporter.report(th2);
                            } catch (Throwable th3) {
                                ErrorReporter.report(th3);
                            }
                        }
                    }
                }
            });
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    public static void flush(Context context, List<String> list) {
        try {
            int readLevel = readLevel(context);
            // level -2 (OFF) disables uploading
            if (readLevel != -2) {
                flushAsync(context, list, readLevel);
            }
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    /**
     * Returns the level saved by setLevel, passing 0 (ALL) as the default when reading
     * preferences.
     */
    private static int readLevel(Context context) {
        int level = 0;
        try {
            level = PrefsUtil.getInt(context, "", 0);
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } catch (Throwable th2) {
                try {
                    ErrorReporter.report(th2);
                    return -1;
                } catch (Throwable th3) {
                    ErrorReporter.report(th3);
                    return -1;
                }
            }
        }
        return level;
    }

    /**
     * Returns the server's reply text, or null if the request throws.
     */
    private static String post(Context context, String body) {
        try {
            return LogHttpClient.post(context, "https://collect.ux.21cn.com/collect/custom/accountMsg", body);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
                return null;
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
                return null;
            }
        }
    }

    /**
     * Encrypts at most eleven counted entries as one JSON array with LogCipher.encrypt and hands
     * it to LogStore. With level -1, entries whose integer field is 0 are skipped before they are
     * counted. Unparsable entries are dropped but still counted.
     */
    private static void persist(Context context, Queue<String> queue, int level) {
        String str;
        try {
            JSONArray jSONArray = new JSONArray();
            if (queue != null && !queue.isEmpty()) {
                Iterator<String> it = queue.iterator();
                int count = 0;
                while (it.hasNext()) {
                    String next = it.next();
                    try {
                        JSONObject jSONObject = new JSONObject(next);
                        // with level -1 entries whose value is 0 are not stored and not counted
                        if (level == -1 && jSONObject.getInt("") == 0) {
                            continue;
                        }
                        jSONArray.put(jSONObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (++count > 10) {
                        break;
                    }
                }
            }
            // An empty array stores nothing, so a queue holding only skipped or unparsable entries
            // leaves LogStore untouched.
            if (jSONArray.length() > 0) {
                try {
                    str = LogCipher.encrypt(jSONArray.toString(), KeyUtil.toKey(KEY));
                } catch (Exception e2) {
                    str = null;
                    e2.printStackTrace();
                }
                if (!TextUtils.isEmpty(str)) {
                    LogStore.store(context, str);
                }
            }
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    public static void save(Context context, Queue queue, int level) {
        try {
            persist(context, queue, level);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    /**
     * Matches in switch-on-string style: hashCode picks a candidate and equals confirms it, so a
     * hash collision cannot select the wrong level; levelIndex 65535 is the no-match marker.
     */
    public static void setLevel(Context context, String level) {
        try {
            char levelIndex = 65535;
            // A null level throws here and is caught, so the stored level stays unchanged.
            int hashCode = level.hashCode();
            if (hashCode != 64897) {
                if (hashCode != 78159) {
                    if (hashCode == 66247144 && level.equals("ERROR")) {
                        levelIndex = 1;
                    }
                } else if (level.equals("OFF")) {
                    levelIndex = 2;
                }
            } else if (level.equals("ALL")) {
                levelIndex = 0;
            }
            // ALL and unknown values map to 0, ERROR to -1, OFF to -2
            applyLevel(context, levelIndex != 0 ? levelIndex != 1 ? levelIndex != 2 ? 0 : -2 : -1 : 0);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }

    public static String upload(Context context, Queue queue) {
        try {
            return buildAndPost(context, queue);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
                return null;
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
                return null;
            }
        }
    }

    /**
     * synchronized, so two flush tasks cannot both read the same stored backlog before it is
     * cleared.
     */
    private static synchronized Queue<String> mergeQueue(Context context, List<String> list, int level) {
        try {
            Queue<String> concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
            // Stored entries are added first, so they are the first ones dropped when the queue is
            // trimmed below.
            String stored = LogStore.load(context);
            if (!TextUtils.isEmpty(stored)) {
                String decrypted = LogCipher.decrypt(stored, KeyUtil.toKey(KEY));
                try {
                    JSONArray jSONArray = new JSONArray(decrypted);
                    int length = jSONArray.length();
                    // Reads at most eleven stored objects (indices 0 to 10); the trim below cuts
                    // the total back to ten.
                    for (int i = 0; i < length && i <= 10; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (jSONObject != null) {
                            concurrentLinkedQueue.add(jSONObject.toString());
                        }
                    }
                    // The store is cleared only after the stored text parsed as a JSON array; if
                    // parsing fails, the backlog stays stored.
                    LogStore.store(context, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Level -1 admits only new entries whose integer field is not 0, level 0 admits all of
            // them, and any other level adds none, though the backlog is still returned.
            if (level == -1) {
                for (String str : list) {
                    try {
                        if (new JSONObject(str).getInt("") != 0) {
                            concurrentLinkedQueue.add(str);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else if (level == 0) {
                concurrentLinkedQueue.addAll(list);
            }
            // Example: 11 stored entries plus 3 new ones make 14; four polls drop the four oldest
            // stored entries, leaving 7 stored and 3 new.
            while (concurrentLinkedQueue.size() > 10) {
                concurrentLinkedQueue.poll();
            }
            return concurrentLinkedQueue;
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
                return null;
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
                return null;
            }
        }
    }

    public static Queue loadQueue(Context context, List list, int level) {
        try {
            return mergeQueue(context, list, level);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
                return null;
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
                return null;
            }
        }
    }
}
