package lorvabex.client.fragments.mandate

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Volley policy with a fixed 50-second timeout. retry() does nothing.
 */
class BankRequestErrorListener internal constructor() : RetryPolicy {
    override fun retry(error: VolleyError) {

    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
