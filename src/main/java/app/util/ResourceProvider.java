package app.util;

import app.listener.VelvoZoClickListener;

/** Receives the fund tapped on a popular-funds card (PopularFundAdapter's callback). */
public interface ResourceProvider extends VelvoZoClickListener {
}
