package app.invite;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import app.network.ApiRequest;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The broker's list of clients, seen from the actions on a client: inviting the client to the app
 * (ClickListenerDispatcher case 0, InviteResponseListener) and acting as the client
 * (loginAsClient, ClientLoginHandler). It holds the context, session and application those
 * callbacks read.
 */
public abstract class InviteOwner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final UserSession session;
    public final AppApplication app;

    protected InviteOwner(Context context) {
        this.context = context;
        this.session = UserSession.getInstance(context);
        this.app = (AppApplication) context.getApplicationContext();
    }

    /**
     * Opens the client's own home as the broker: the client's session comes from the broker's
     * client-info call (uid and levelNo of the row); ClientLoginHandler keeps it and opens
     * ClientActivity. Progress, errors and an expired session go to ResultHandler case 0,
     * ErrorHandler case 0 and ErrorDispatcher case 0.
     */
    public void loginAsClient(JSONObject client) {
        String uid = client.optString("uid");
        String levelNo = client.optString("levelNo", client.optString("levelno"));
        String url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.BROKER_CLIENT_PATH
                + "?uid=" + uid + "&levelNo=" + levelNo;
        new ApiRequest(context, session).execute(url, new ResultHandler(0, this),
                new ClientLoginHandler(this, uid, levelNo, client), new ErrorHandler(0, this),
                new ErrorDispatcher(0, this));
    }
}
