// Stand-in for the JSON library, handing on to org.json: a node that is an object, an array or a value.
package lib.core.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public final class JsonNode implements Iterable<JsonNode> {
    private final Object value;

    private JsonNode(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public static JsonNode parse(String json) {
        try {
            return new JsonNode(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A missing name gives an empty node. */
    public JsonNode get(String name) {
        return new JsonNode(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /** This node as an array; anything else gives an empty one. */
    public JsonNode asArray() {
        return value instanceof JSONArray ? this : new JsonNode(new JSONArray());
    }

    public int count() {
        return value instanceof JSONArray ? ((JSONArray) value).length() : 0;
    }

    public String getString() {
        return value == null ? null : value.toString();
    }

    @Override
    public Iterator<JsonNode> iterator() {
        JSONArray array = (JSONArray) asArray().value;
        return new Iterator<JsonNode>() {
            int index = 0;

            @Override
            public boolean hasNext() {
                return index < array.length();
            }

            @Override
            public JsonNode next() {
                return new JsonNode(array.opt(index++));
            }
        };
    }
}
