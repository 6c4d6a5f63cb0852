package lorvabex.client.fragments.mandate

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Volley policy with a fixed 300000 ms (5-minute) timeout. retry() rethrows the error.
 */
class DownloadErrorListener internal constructor() : RetryPolicy {
    override fun retry(error: VolleyError) {
        throw error
    }

    override fun getCurrentTimeout(): Int {
        return 300000
    }

    override fun getCurrentRetryCount(): Int {
        return 300000
    }
}
