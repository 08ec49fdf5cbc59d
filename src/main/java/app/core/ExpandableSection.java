package app.core;

/** A section that can be expanded: its content and the content's expanded state. */
public final class ExpandableSection {
    /**
     * Made with the section and never replaced; expanded starts false.
     */
    public final Content content = new Content();

    public static final class Content {
        public ExpandState expandState = new ExpandState();
    }

    public static final class ExpandState {
        public boolean expanded;
    }
}
