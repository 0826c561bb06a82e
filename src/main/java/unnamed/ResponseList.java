/*
 * Copies every element of the JSONArray into values once, at construction. getObject wraps an
 * element as an ActionSpec, and getString turns any element into text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON array of a server answer; values holds its elements in order.
 */
public class ResponseList {

    public final List values = new ArrayList();

    public ResponseList(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            values.add(array.opt(i));
        }
    }

    public ActionSpec getObject(int index) throws RequestException {
        Object value = values.get(index);
        // A string, number or JSON null element raises RequestException with its index instead of
        // failing on the cast.
        if (!(value instanceof JSONObject)) {
            throw new RequestException("item " + index + " is not an object");
        }
        return new ActionSpec((JSONObject) value);
    }

    public String getString(int index) {
        return String.valueOf(values.get(index));
    }
}
