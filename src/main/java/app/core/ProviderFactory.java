package app.core;

/** Creates the instance of a survey binding, picked by kind. */
public final class ProviderFactory implements ActionProcessor {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object process(Object scope) {
        // Each kind listed here gives a new instance on every call. The kinds are not contiguous.
        switch (kind) {
            case 5:
                return new LinkProvider();
            case 6:
                return new ListProvider();
            case 7:
                return new GridProvider();
            case 8:
                return new ToastProvider();
            case 10:
                return new UsageProvider();
            case 12:
                return new BreakerProvider();
            case 14:
                return new SkipProvider();
            case 16:
                return new StatsProvider();
            case 17:
                return new IconProvider2();
            case 18:
                return new OnboardingProvider();
            case 19:
                return new OptInProvider();
            case 20:
                return new FeedbackProvider();
            case 21:
                return new TimerProvider();
            case 23:
                return new ButtonProvider();
            case 25:
                return new InfoProvider();
            case 27:
                return new ErrorProvider();
            case 28:
                return new SurveyStartProvider();
            // Known kinds with nothing to build throw a different exception from unknown kinds, so
            // the two cases stay apart.
            case 9:
            case 11:
            case 13:
            case 15:
            case 22:
            case 24:
            case 26:
            case 29:
                // These names stand for other parts of the launcher: interfaces, or classes that
                // need a scope, a callback or the settings. There is no class to create here.
                throw new UnsupportedOperationException("No class to create for kind " + kind);
            // The cases above cover every kind from 5 to 29, so only kinds below 5 or above 29
            // reach this branch.
            default:
                throw new IllegalArgumentException("Unknown ProviderFactory kind " + kind);
        }
    }
}
