package api

import android.content.Context
import app.util.UserSession

/** The app's API call (app.network.ApiRequest) under the name the CAS transaction mapping uses. */
class ApiClient(context: Context, session: UserSession) : app.network.ApiRequest(context, session)
