/*
 * Callback that receives a CasOtpFragment through its single onResult method.
 */
package app.peltaren;

public interface ResultListener {
    void onResult(CasOtpFragment result);
}
