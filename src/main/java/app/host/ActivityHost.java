package app.host;

/**
 * The screen a settings-page dialog button belongs to (app.dialog.DialogClickListener: kind 0 the
 * client's main screen, otherwise the NSE mandate upload screen).
 */
public interface ActivityHost {
}
