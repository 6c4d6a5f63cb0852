package app.worker;

import org.json.JSONObject;

/** Receives the {"type":"error", "message":...} object built when a worker's API call fails. */
public interface ErrorCallback {
    void handle(JSONObject error);
}
