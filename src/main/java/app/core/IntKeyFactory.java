package app.core;

/** Creates the instance of a survey screen binding, picked by kind. */
public final class IntKeyFactory implements ActionProcessor {
    public final int kind;

    public IntKeyFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The scope is unused; every call makes a new instance of the chosen binding.
     */
    @Override
    public Object process(Object scope) {
        // Kinds run from 0 to 15: 4 and 12 throw UnsupportedOperationException, any other value
        // throws IllegalArgumentException.
        switch (kind) {
            case 0:
                return new StartProvider();
            case 1:
                return new TitleProvider();
            case 2:
                return new SubtitleProvider();
            case 3:
                return new ColorProvider();
            case 5:
                return new TabProvider();
            case 6:
                return new DialogProvider();
            case 7:
                return new SheetProvider();
            case 8:
                return new ScreenStateProvider();
            case 9:
                return new SurveyResultProvider();
            case 10:
                return new PermissionProvider();
            case 11:
                return new AnswerProvider();
            case 13:
                return new DefaultLauncherProvider();
            case 14:
                return new ThankYouProvider();
            case 15:
                return new ShieldProvider();
            case 4:
            case 12:
                // MenuProvider (an interface) and RevertProvider (it needs a scope and a callback)
                // stand for other parts of the launcher: there is no class to create here.
                throw new UnsupportedOperationException("No class to create for kind " + kind);
            default:
                throw new IllegalArgumentException("Unknown IntKeyFactory kind " + kind);
        }
    }
}
