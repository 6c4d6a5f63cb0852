package handlers;

/**
 * A screen that takes the reply of a request as text (app.portfolio.CallbackDispatcher case 5
 * hands it the response).
 */
public interface ResultHandler {
    /** The request code such screens start their requests with. */
    int REQUEST_CODE = 5;

    void handleResult(String response);
}
