/*
 * Single-method callback that hands a SipMainContainerFragment to its implementer.
 */
package app.sip;

public interface SipMainContainerCallback {
    void onSipListReady(SipMainContainerFragment fragment);
}
