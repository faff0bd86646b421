/*
 * Contract for turning a JSON object, with a parse context, into a ParsedValue.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    ParsedValue parse(ParseContext context, JSONObject json) throws JSONException;
}
