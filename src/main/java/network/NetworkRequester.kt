package network

import android.content.Context
import app.util.UserSession

/** The app's API call under another name: the same calls as app.network.ApiRequest. */
class NetworkRequester(context: Context, session: UserSession) : app.network.ApiRequest(context, session)
