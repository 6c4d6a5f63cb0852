package lorvabex.client.fragments.mandate

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Volley policy with a fixed 300000 ms (5-minute) timeout. retry() does nothing.
 */
class DownloadErrorListener internal constructor() : RetryPolicy {
    override fun retry(error: VolleyError) {

    }

    override fun getCurrentTimeout(): Int {
        return 300000
    }

    override fun getCurrentRetryCount(): Int {
        return 300000
    }
}
