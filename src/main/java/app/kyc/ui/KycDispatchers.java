package app.kyc.ui;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers of the KYC list: io() for the search wait, background() for posting comments. */
public final class KycDispatchers {
    public CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public CoroutineDispatcher background() {
        return Dispatchers.getDefault();
    }
}
