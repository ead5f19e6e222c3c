/*
 * Captures Map<String, ? extends String> as a runtime type for Gson parsing.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> { }
