package app.network;

/**
 * The Retrofit service on the app component. Requests here go through AuthInterceptor, which sends
 * them to the signed-in broker's host with the session cookies; calls answer ApiResult through
 * NetworkResponseAdapterFactory. No screen declares a call on it yet.
 */
public interface ApiService {
}
