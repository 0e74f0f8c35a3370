/*
 * Converts lists of beans to a JSON array string and back by reflection over public, non-static
 * fields, inherited ones included; each field's name is its JSON key. Failures are caught, so
 * callers always get a list or a string, which may be partial.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists of plain beans (such as Info) to and from a JSON array, one object per bean, keyed by the
 * bean's public fields.
 */
public class JsonParser {

    public static <T> List<T> fromJson(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // The bean needs an accessible no-argument constructor, or newInstance throws and
                // parsing stops.
                T item = type.getDeclaredConstructor().newInstance();
                for (Field field : type.getFields()) {
                    String name = field.getName();
                    // isNull is true for both a missing key and a JSON null, so such fields keep
                    // the value the constructor gave them.
                    if (Modifier.isStatic(field.getModifiers()) || object.isNull(name)) {
                        continue;
                    }
                    // Only these types are read; a field of any other type keeps its default.
                    Class<?> fieldType = field.getType();
                    if (fieldType == int.class || fieldType == Integer.class) {
                        field.set(item, object.getInt(name));
                    } else if (fieldType == long.class || fieldType == Long.class) {
                        field.set(item, object.getLong(name));
                    } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                        field.set(item, object.getBoolean(name));
                    } else if (fieldType == String.class) {
                        field.set(item, object.getString(name));
                    }
                }
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String toJson(List<?> list) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : list) {
                JSONObject object = new JSONObject();
                for (Field field : item.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        // A null field value removes the key, which fromJson then skips as
                        // missing.
                        object.put(field.getName(), field.get(item));
                    }
                }
                array.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
