package app.utils;

/**
 * Paths of the web API that the invite and mandate actions of ClickListenerDispatcher, the broker
 * home and the statement download use; like ApiUrls, a path ending in "?" is followed directly by
 * "name=value" pairs.
 */
public final class ApiPaths {

    private ApiPaths() {
    }

    /** The invitation of one client: result.inviteMessage when the broker has one. */
    public static final String INVITE_DETAIL_PATH = "api/v1/broker/invite-detail?";
    /** One BSE mandate of a client (bseid, uccMandateCode). */
    public static final String MANDATE_DETAIL_PATH = "api/v1/broker/mandate-detail?";
    /** The broker home's dashboard (brokerUid): cards, quick access, popup (app.clientsearch.BrokerHomeFragment). */
    public static final String BROKER_DASHBOARD = "api/v1/broker/dashboard?";
    /** The client's account statement as a PDF (investorUid, selectedUser; app.portfolio.GoalAdapter). */
    public static final String STATEMENT_PDF = "api/v1/client/statement-pdf?";
}
