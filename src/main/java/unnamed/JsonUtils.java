package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {

    private JsonUtils() {
    }

    // Writes the items as one JSON array text
    public static String toJsonArray(List<?> items) {
        return new JSONArray(items).toString();
    }

    // Reads the elements of a JSON array text; text that is not a JSON array gives an empty list
    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(type.cast(array.opt(i)));
        }
        return list;
    }
}
