package app.nfo;

import org.json.JSONObject;

/** The new fund offers screen's side of a row's Invest button. */
public interface NfoClickListener {
    void checkFeatureAndProceed(JSONObject nfo);
}
