package lorvabex.utils;

/**
 * The state of one API call made from a coroutine: the response dispatchers set isDataFetched when
 * the reply arrives and failed when the call errors, before resuming the waiting caller.
 */
public class ApiCallWorker {
    /** Set once a success reply has arrived (even if its body is not JSON). */
    public boolean isDataFetched;
    /** Set when the call ended in an error. */
    public boolean failed;
}
