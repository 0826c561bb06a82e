package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON object of a server answer. Getters throw RequestException for a missing key or a value
 * of the wrong kind, so parsers guard optional keys with has().
 */
public class ActionSpec {

    final JSONObject json;

    public ActionSpec(String text) throws RequestException {
        try {
            // Text that is valid JSON but not an object, such as an array, throws as well.
            json = new JSONObject(text);
        } catch (JSONException e) {
            // The parse message is kept and the JSONException is attached as the cause.
            throw new RequestException(e.getMessage(), e);
        }
    }

    public ActionSpec(JSONObject json) {
        this.json = json;
    }

    public boolean has(String key) {
        // A key holding JSON null counts as absent, so guarding with has() skips it too.
        return json.has(key) && !json.isNull(key);
    }

    public ActionSpec getObject(String key) throws RequestException {
        try {
            return new ActionSpec(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new RequestException(e.getMessage(), e);
        }
    }

    public ResponseList getArray(String key) throws RequestException {
        try {
            return new ResponseList(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new RequestException(e.getMessage(), e);
        }
    }

    /** Numbers and booleans come back as their text. */
    public String getString(String key) throws RequestException {
        try {
            // get throws for a missing key. A JSON null present under the key comes back as the
            // text "null".
            return json.get(key).toString();
        } catch (JSONException e) {
            throw new RequestException(e.getMessage(), e);
        }
    }

    /** Accepts a number or a numeric string. */
    public int getInt(String key) throws RequestException {
        try {
            // A fractional number is truncated, e.g. 3.9 gives 3.
            return json.getInt(key);
        } catch (JSONException e) {
            throw new RequestException(e.getMessage(), e);
        }
    }

    public long getLong(String key) throws RequestException {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new RequestException(e.getMessage(), e);
        }
    }

    /** Accepts true/false and 1/0, as values or as strings. */
    public boolean getBoolean(String key) throws RequestException {
        // Goes through getString, so a missing key throws before any test below.
        String value = getString(key);
        // Only the exact texts "1" and "0" count as numbers, so 2 or 1.0 throw.
        if (value.equals("1") || value.equalsIgnoreCase("true")) {
            return true;
        }
        if (value.equals("0") || value.equalsIgnoreCase("false")) {
            return false;
        }
        throw new RequestException(key + ": not a boolean: " + value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
