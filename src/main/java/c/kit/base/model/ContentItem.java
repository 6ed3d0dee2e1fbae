package c.kit.base.model;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One item of the catalogue: its fields as strings. Serializable, so it travels in an Intent.
 */
public class ContentItem implements Serializable {
    private final HashMap<String, String> fields = new HashMap<>();

    public ContentItem(JSONObject json) {
        json.keys().forEachRemaining(key -> fields.put(key, json.optString(key)));
    }

    public String getString(String key, String defaultValue) {
        String value = fields.get(key);
        return value == null ? defaultValue : value;
    }
}
