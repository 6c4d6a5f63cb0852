package permission;

/** The feature-permission reader (app.permission.PermissionChecker) under the name AppUtils uses. */
public class PermissionChecker extends app.permission.PermissionChecker {
}
