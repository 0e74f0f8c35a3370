/*
 * Talks to the cloud over HttpURLConnection with JSON bodies. upload turns each Collection into a
 * JSON object by reflection over fields(), posts the batch through post, and rebuilds the returned
 * tasks the same way, using convert so JSON numbers land in int or long fields. Because that one
 * field list drives both directions, adding or renaming a non-static, non-transient Collection
 * field changes what is sent and read. Every call blocks on network I/O and throws on failure, so
 * it must run off the main thread.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;
import org.yy.dial.base.api.BaseResponse;
import org.yy.dial.bean.Collection;
import org.yy.dial.cloud.api.bean.UploadResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's task API. The cloud address is the "cloud_url" setting; a task travels as a JSON
 * object of its fields.
 */
public class CollectionApi {

    public static final String KEY_CLOUD_URL = "cloud_url";

    /**
     * Posts {"list": [...]} and reads back the saved tasks and the cloud's update time.
     */
    public BaseResponse<UploadResult> upload(List<Collection> collections) throws Exception {
        JSONArray array = new JSONArray();
        for (Collection collection : collections) {
            JSONObject object = new JSONObject();
            for (Field field : fields()) {
                object.put(field.getName(), field.get(collection));
            }
            array.put(object);
        }
        JSONObject json = post("/collection/upload", new JSONObject().put("list", array));

        BaseResponse<UploadResult> response = new BaseResponse<>();
        // status is required, and getInt throws if it is absent; message and data are optional.
        response.status = json.getInt("status");
        response.message = json.optString("message");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            response.data = new UploadResult();
            response.data.lastUpdate = data.optLong("lastUpdate");
            response.data.list = new ArrayList<>();
            // Once data is present its list is required, and getJSONArray throws if it is missing.
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.getJSONObject(i);
                Collection collection = new Collection();
                for (Field field : fields()) {
                    // Null or missing keys leave the field at its default, since setting null on a
                    // primitive field would throw.
                    if (!object.isNull(field.getName())) {
                        Object value = object.get(field.getName());
                        // A Long arriving for an int field would make field.set throw, so numbers
                        // are narrowed to the field's type; strings and other values pass through
                        // as parsed.
                        field.set(collection, value instanceof Number ? convert((Number) value, field.getType()) : value);
                    }
                }
                response.data.list.add(collection);
            }
        }
        return response;
    }

    public final JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PrefUtil.getString(KEY_CLOUD_URL) + path).openConnection();
        // Ten-second connect and read timeouts bound each request; a timeout surfaces as an
        // exception from the stream calls.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream output = connection.getOutputStream()) {
            output.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for HTTP error statuses, so such replies reach the caller as an
        // IOException rather than as JSON.
        try (InputStream input = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // The bytes are decoded only after the whole body is read, so a UTF-8 character split
            // across two buffer reads stays intact.
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            // Runs even when reading fails, so the connection is always released.
            connection.disconnect();
        }
    }

    public static List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : Collection.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                // Lets get and set reach Collection's private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static Object convert(Number number, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        // Every target other than int gets a long; a fractional value is truncated, so 2.9 becomes
        // 2.
        return number.longValue();
    }
}
