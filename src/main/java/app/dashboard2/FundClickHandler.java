package app.dashboard2;

import app.util.ResourceProvider;

/** What the client home's popular-funds cards do with a tapped fund (PopularFundAdapter). */
public interface FundClickHandler extends ResourceProvider {
}
