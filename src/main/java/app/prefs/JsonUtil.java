package app.prefs;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the util for parsing json data and also a safe parsing util
 */
public final class JsonUtil {

    /** Parses json into a string map, giving an empty map when it cannot */
    public final Map<String, String> parseStringMap(String json) {
        Map result = null;

        try {
            result = new Gson().fromJson(json, (new MapTypeToken()).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return (result != null) ? result : new HashMap<String, String>();
    }

    public static final JsonUtil instance = new JsonUtil();

}
