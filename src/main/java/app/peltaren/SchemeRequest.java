package app.peltaren;

/** The fragment component cast in HiltBindingFragmentU: injects the broker's import screen. */
public interface SchemeRequest {
    void inject(GoalAdapter fragment);
}
