package client;

import app.dashboard.DocumentFragment;
import app.ui.broker.ClientFragment;

/**
 * A client screen's document rows: a document without a link is uploaded through the client
 * screen (DocumentClickListener picks it there).
 */
public final class ClientHost implements DocumentFragment.Host {
    public final ClientFragment fragment;

    public ClientHost(ClientFragment fragment) {
        this.fragment = fragment;
    }
}
