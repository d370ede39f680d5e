/*
 * Keeps process-wide JSON values and arrays in static fields, with one static lock serializing
 * put().
 */
package settings;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    public static JSONObject values = new JSONObject();
    public static JSONObject extraValues = new JSONObject();

    public static JSONArray items = new JSONArray();
    public static JSONArray extraItems = new JSONArray();

    public static Lock lock = new ReentrantLock();

    public static void put(String key, String value) {
        lock.lock();
        try {
            // A JSONException is swallowed, leaving values unchanged for that key.
            values.put(key, value);
        } catch (JSONException e) {
        }
        lock.unlock();
    }
}
