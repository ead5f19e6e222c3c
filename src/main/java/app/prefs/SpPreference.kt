/*
 * Acts as a property delegate that keeps values in one app-wide SharedPreferences file: getValue
 * reads the key and setValue writes it. The runtime type of the default or written value chooses
 * the branch. Long, String, Int, Boolean and Float use the matching typed getter or putter. Any
 * other value is Java-serialized and stored as a URL-encoded string. The prefs instance lives in
 * the companion and is shared by every delegate; it is created lazily, so it needs the application
 * instance to exist on first access.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.dallefen.wolegou.WoLeGouApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class SpPreference<T>(private val key: String, private val defaultValue: T) {

    companion object {
        /**
         * Created on first read or write and then reused by all SpPreference instances, whatever
         * their key or type.
         */
        private val prefs: SharedPreferences by lazy {
            WoLeGouApplication.instance.getSharedPreferences("kotlin_mvp_file", Context.MODE_PRIVATE)
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = read(key, defaultValue)


    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(key, value)



    @Suppress("UNCHECKED_CAST")
    private fun read(name: String, default: T): T = with(prefs) {
        // The branch comes from the default's type, so a key must be written with the type it is
        // read with; for example, a default of 0 reads through getInt.
        val res: Any = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)!!
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> {
                // Serializing the default gives a fallback string, so a missing key deserializes
                // back into an object equal to the default.
                val serializeStr = getString(name, serialize(default))!!
                deserialize(serializeStr)
            }
        }
        res as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun write(name: String, value: T) = with(prefs) {
        // The inner apply is Kotlin's scope function, and the trailing .apply() is the Editor's,
        // which writes asynchronously.
        edit().apply {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, serialize(value))
            }
        }.apply()
    }

    private fun <A> serialize(data: A): String {
        val bo = ByteArrayOutputStream()
        val oos = ObjectOutputStream(bo)
        oos.writeObject(data)
        // ISO-8859-1 maps each byte 0–255 to exactly one char, so the raw serialized bytes survive
        // being held as a String.
        val s = bo.toString("ISO-8859-1")
        val serStr = URLEncoder.encode(s, "UTF-8")
        oos.close()
        bo.close()
        return serStr
    }

    private fun<A> deserialize(str: String): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        // Reverses serialize: URL-decode, then ISO-8859-1 turns each char back into its original
        // byte.
        val bai = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val ois = ObjectInputStream(bai)
        @Suppress("UNCHECKED_CAST")
        val res = ois.readObject() as A
        ois.close()
        bai.close()
        return res
    }
}
