/*
 * Parses a note-details response string into JSON and passes it to the view fragment to display. A
 * body that is not valid JSON is ignored, and nothing is shown.
 */
package app.meetingnotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoteResponseHandler
        extends Lambda
        implements Function1 {
    public final NoteViewFragment host;

    public NoteResponseHandler(NoteViewFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        try {
            JSONObject it2 = new JSONObject(it);
            new JSONObject(it);
            NoteViewFragment.showNoteDetails(host, it2);
        } catch (JSONException e) {
        }
        return Unit.INSTANCE;
    }
}
