package app.sip;

import java.util.ArrayList;

/**
 * The head of one applicant's schedule list: the applicant, the schedules, their total instalment
 * amount and how many there are.
 */
public final class CasUploadMappingSearch {
    public final String applicantName;
    public final ArrayList<SipSchedule> schedules;
    public final String amount;
    public final int count;

    public CasUploadMappingSearch(String applicantName, ArrayList<SipSchedule> schedules, String amount, int count) {
        this.applicantName = applicantName;
        this.schedules = schedules;
        this.amount = amount;
        this.count = count;
    }
}
