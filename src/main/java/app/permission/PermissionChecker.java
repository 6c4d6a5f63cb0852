package app.permission;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

import app.util.PermissionType;

/**
 * Reads a feature's "permissions" object ({"add": 1, "export": true, ...}) and says which
 * permissions it grants. A permission that is not listed is not granted.
 */
public class PermissionChecker {
    private final JSONObject permissions = new JSONObject();

    /** Takes the permissions of a feature (on top of those already read). */
    public void setPermissions(JSONObject featurePermissions) {
        Iterator<String> keys = featurePermissions.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                permissions.put(key.toLowerCase(Locale.ROOT), featurePermissions.opt(key));
            } catch (Exception ignored) {
                // put with a non-null key does not fail.
            }
        }
    }

    public void addPermissions(JSONObject featurePermissions) {
        setPermissions(featurePermissions);
    }

    public boolean isAllowed(PermissionType type) {
        Object value = permissions.opt(type.name().toLowerCase(Locale.ROOT));
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value != null && ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()) || "y".equalsIgnoreCase(value.toString()));
    }
}
