// Stand-in for the ads SDK's object to JSON converter interface.
package adsdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    JSONObject toJson(Object value) throws JSONException;
}
