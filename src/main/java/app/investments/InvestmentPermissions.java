package app.investments;

import org.json.JSONObject;

/** What the user may do with the other-investment rows (from the role's permission JSON). */
public final class InvestmentPermissions {
    public final boolean canEditScheme;
    public final boolean canDeleteScheme;
    public final boolean canEditShareBond;
    public final boolean canDeleteShareBond;

    public InvestmentPermissions(JSONObject permissions) {
        JSONObject p = permissions != null ? permissions : new JSONObject();
        canEditScheme = p.optBoolean("canEditScheme", true);
        canDeleteScheme = p.optBoolean("canDeleteScheme", true);
        canEditShareBond = p.optBoolean("canEditShareBond", true);
        canDeleteShareBond = p.optBoolean("canDeleteShareBond", true);
    }
}
