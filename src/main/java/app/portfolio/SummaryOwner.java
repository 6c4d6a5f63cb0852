package app.portfolio;

import lorvabex.activity.AppApplication;

/**
 * The family members list whose reply comes through SummaryStringRequest (headers and cookies of
 * this session): BaseOtpFragment lists the reply, SummaryErrorListener reports a failure.
 */
public class SummaryOwner extends app.dashboard.SummaryOwner {

    @Override
    public void loadMembers() {
        SummaryStringRequest request = new SummaryStringRequest(this, membersUrl(), new BaseOtpFragment(this),
                new SummaryErrorListener(this));
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }
}
