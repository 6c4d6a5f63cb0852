package app.journey;

/**
 * What the journey list (JourneySoFarAdapter) is shown for; the adapter takes it but keeps no
 * reference (its rows are not actionable).
 */
public interface JourneyHost {
}
