package app.media;

import java.io.IOException;

import org.json.JSONObject;

/** The outcome of the app-key verify call: the parsed answer, a failed answer, or no answer. */
public interface VerifyCallback {
    void onFailure(IOException e);

    /** The answer's JSON, with two more parts of the response it came in. */
    void onSuccess(JSONObject json, Object responsePart, Object otherResponsePart);

    void onError(Yc.N_2 response);
}
