package network

import android.content.Context
import app.util.UserSession

/** The app's API call under its other package name: the same calls as app.network.ApiRequest. */
class ApiRequest(context: Context, session: UserSession) : app.network.ApiRequest(context, session)
