package lorvabex.client.fragments.mandate

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Volley policy with a fixed 50-second timeout. retry() rethrows the error.
 */
class BankRequestErrorListener internal constructor() : RetryPolicy {
    override fun retry(error: VolleyError) {
        throw error
    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
