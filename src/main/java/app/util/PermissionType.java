package app.util;

/** What a user may do with a feature (the keys of a feature's "permissions"). */
public enum PermissionType {
    VIEW, ADD, EDIT, DELETE, EXPORT
}
