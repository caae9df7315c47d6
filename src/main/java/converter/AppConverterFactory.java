/*
 * Plugs into Retrofit as a response converter: each body is parsed into a JSON tree, checked for
 * an error code, then bound to the call's declared type with Gson.
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import handler.ApiException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads replies with Gson. An envelope {"code":..,"msg":..,"data":..} whose code is not 200 becomes
 * an {@link ApiException} carrying code and msg, so only successful envelopes reach onNext.
 */
public final class AppConverterFactory extends Converter.Factory {
    public static final int CODE_SUCCESS = 200;

    private final Gson gson;

    private AppConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static AppConverterFactory create() {
        return new AppConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit builds the converter for a call type, not
        // for each response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                // Reads the whole body into a string; a body that is not valid JSON makes the
                // parser throw.
                JsonElement json = JsonParser.parseString(body.string());
                // Arrays and primitives skip the code check and are bound directly.
                if (json.isJsonObject()) {
                    JsonObject envelope = json.getAsJsonObject();
                    // An object without code, or with 200, passes through; for example
                    // {"code":401,"msg":"x"} throws ApiException(401, "x"), and a missing or
                    // JSON-null msg gives a null message.
                    if (envelope.has("code") && envelope.get("code").getAsInt() != CODE_SUCCESS) {
                        JsonElement msg = envelope.get("msg");
                        throw new ApiException(envelope.get("code").getAsInt(),
                                msg == null || msg.isJsonNull() ? null : msg.getAsString());
                    }
                }
                // The whole tree, envelope included, is bound, so the declared type must model the
                // envelope's fields and not only data.
                return adapter.fromJsonTree(json);
            } finally {
                // Closing in finally releases the body on success, on the ApiException path and on
                // parse failures alike.
                body.close();
            }
        };
    }
}
