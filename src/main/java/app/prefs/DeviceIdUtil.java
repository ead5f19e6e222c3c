/*
 * Reads a device id for a SIM slot through TelephonyManager, trying several routes in order.
 * getImei is the entry point: it needs READ_PHONE_STATE, asks for the IMEI by platform version,
 * and if that yields nothing falls back to getDeviceIdWithFallback, which tries the plain SDK call
 * and then reflection. The routes turn failures into an empty string rather than throwing.
 */
package app.prefs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

/**
 * This is the util for getting a device's IMEI
 */
public class DeviceIdUtil {

    /** Tries the SDK API first, then reflection */
    public static String getDeviceIdWithFallback(Context context, int slot) {
        String deviceIdBySdk;
        // TextUtils.isEmpty also treats null as empty, so a null from the SDK call moves on to
        // reflection.
        if (!TextUtils.isEmpty((deviceIdBySdk = getDeviceIdBySdk(context, slot)))) {
            return deviceIdBySdk;
        }

        return getDeviceIdViaReflection(context, slot);
    }

    /** By slot index, load different device id of a sim card */
    public static String getDeviceIdViaReflection(Context context, int slot) {
        try {
            Object deviceId;
            TelephonyManager manager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            Class<?> managerClass = manager.getClass();
            Class<?>[] parameterTypes = new Class[1];
            parameterTypes[0] = Integer.TYPE;
            Method getDeviceIdMethod = managerClass.getMethod("getDeviceId", parameterTypes);
            Object[] arguments = new Object[1];
            arguments[0] = Integer.valueOf(slot);
            deviceId = getDeviceIdMethod.invoke(manager, arguments);

            // When invoke yields null, toString throws and the catch returns an empty string.
            return deviceId.toString();
        } catch (Throwable th) {
            return "";
        }
    }

    /** Get device imei by different sdk version */
    public static String getDeviceIdBySdk(Context context, int slot) {
        String deviceId = "";

        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null) {
                // getDeviceId(int) exists from API 23 (M); older versions only have the
                // no-argument form, which ignores slot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = tm.getDeviceId(slot);
                } else {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch(Throwable th) {
            deviceId = "";
        }

        return deviceId;
    }

    /** Device id of the first slot */
    public static String getDeviceId(Context context) {
        return getImei(context, 0);
    }

    /** Returns the IMEI of the other slot when it differs from the first slot's, else an empty string */
    public static String getUniqueDeviceId(Context context) {
        // getDeviceId is getImei for slot 0, so deviceId and imei0 come from the same call; for
        // example, with slot 0 giving A and slot 1 giving B the result is B, and with both giving
        // A it is an empty string.
        String deviceId = getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }

        String imei0 = getImei(context, 0); // Is the imei of the 1st sim
        String imei1 = getImei(context, 1); // Is the imei of the 2nd sim

        if (!TextUtils.equals(imei1, deviceId)) {
            return imei1;
        }
        if (!TextUtils.equals(imei0, deviceId)) {
            return imei0;
        }

        return "";
    }

    /** Get imei by sdk version and slot index */
    public static String getImei(Context context, int slot) {
        String imei = "";
        // Without the permission the method returns at once, skipping the fallback routes too.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            if (null != telephonyManager) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // getImei(int) is looked up by reflection, as it exists from API 26 (O)
                    // onward.
                    Method method = telephonyManager.getClass().getMethod("getImei", int.class);
                    imei = (String) method.invoke(telephonyManager, slot);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 to 25 the same system property is read for every slot, so both
                    // slots can report one value; below API 21 nothing is read here and the
                    // fallback decides.
                    imei = getSystemProperty("ril.gsm.imei");
                }
            }
        } catch (Exception ex) {

        }

        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceIdWithFallback(context, slot);
        }

        return imei;
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> spClazz = Class.forName("android.os.SystemProperties");
            Method method = spClazz.getMethod("get", new Class[] { String.class, String.class });
            // get is static, so the class object passed as receiver is ignored; the second
            // argument is the default returned when the key is unset.
            return (String) method.invoke(spClazz, new Object[] { key, "" });
        } catch (Exception ex) {
        }

        return "";
    }

}
