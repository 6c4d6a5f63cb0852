package app.peltaren;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reply of the unmapped-scheme request of the scheme mapping screen, read by SchemeListCallback. */
public final class SchemeListFetcher extends Lambda implements Function1 {
    public final SchemeMappingFragment owner;

    public SchemeListFetcher(SchemeMappingFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object reply) {
        return new SchemeListCallback(owner).invoke(((JSONObject) reply).toString());
    }
}
