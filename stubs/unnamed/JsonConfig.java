package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/**
 * kotlinx.serialization's Json under the code's name: decode = decodeFromString, encode =
 * encodeToString, built as Json { ignoreUnknownKeys = true }.
 */
public final class JsonConfig {
    public final Json json = JsonKt.Json(Json.Default, (JsonBuilder b) -> {
        b.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    });

    public Object decode(DeserializationStrategy strategy, String text) {
        return json.decodeFromString(strategy, text);
    }

    public String encode(SerializationStrategy strategy, Object value) {
        return json.encodeToString(strategy, value);
    }
}
