package app.core;

/**
 * Date and time fields read so far; null marks a field not given.
 */
public final class TimeFields {
    private Integer secondsOfMinute;

    public Integer getSecondsOfMinute() {
        return secondsOfMinute;
    }

    /**
     * No range check; null marks the field as not given.
     */
    public void setSecondsOfMinute(Integer secondsOfMinute) {
        this.secondsOfMinute = secondsOfMinute;
    }
}
