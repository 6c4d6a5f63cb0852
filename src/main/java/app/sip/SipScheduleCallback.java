/*
 * Single-method callback that hands a SipScheduleFragment to its implementer.
 */
package app.sip;

public interface SipScheduleCallback {
    void onScheduleReady(SipScheduleFragment fragment);
}
