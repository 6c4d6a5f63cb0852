package listeners;

/** Told which return period (a chip label such as "1Y" or "Since Inception") was chosen. */
public interface ReturnPeriodListener {
    void onReturnPeriodChosen(String returnChosen);
}
