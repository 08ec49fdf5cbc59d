package app.core;

/** Creates the instance of a survey question binding, picked by kind; 10 and 11 are the migration dialog's section clicks. */
public final class ConstantFactory implements ActionProcessor {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object process(Object scope) {
        // Kinds 1 to 6 make a new instance on every call; kinds 10 and 11 share one result.
        switch (kind) {
            case 1:
                return new SurveyQuestionProvider();
            case 2:
                return new ToggleProvider();
            case 3:
                return new SliderProvider();
            case 4:
                return new ConfirmProvider();
            case 5:
                return new CancelProvider();
            case 6:
                return new FinishProvider();
            case 10:
            case 11:
                // The results and updated-terms sections: nothing tells what a click on them
                // opens, so it is only reported as handled.
                return HandledResult.INSTANCE;
            default:
                // Kinds 7 to 9 and any other unlisted value throw rather than return null.
                throw new IllegalArgumentException("Unknown ConstantFactory kind " + kind);
        }
    }
}
