package app.core;

/** One line of a notification summary: the app's title and subtitle, and its value. */
public final class SummaryHolder {
    public final Info info;
    public final Detail detail;

    public SummaryHolder(Info info, Detail detail) {
        this.info = info;
        this.detail = detail;
    }

    /**
     * The title and subtitle are held as given; either may be any CharSequence.
     */
    public static final class Info {
        public final CharSequence title;
        public final CharSequence subtitle;

        public Info(CharSequence title, CharSequence subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    public static final class Detail {
        /**
         * Untyped and held as given.
         */
        public final Object value;

        public Detail(Object value) {
            this.value = value;
        }
    }
}
