package lorvabex.common.peltaren.data;

import org.json.JSONArray;

/** The CAS upload history as the server lists it. */
public class CasUploadLogs {
    public JSONArray data;
}
