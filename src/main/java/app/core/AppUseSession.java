/*
 * Value record of one app-use session: an app id plus a start time, a duration and a time-zone
 * offset, all in milliseconds. Equality, hashing and the string form each cover these four fields,
 * and the hash and the text also take a fixed zero flags value.
 */
package app.core;

public final class AppUseSession {

    public final long appId;

    public final long startTimeMillis;

    public final long durationMillis;

    public final int timeZoneOffsetMillis;

    /**
     * Parameter order differs from field order: the time-zone offset comes first, before the app
     * id.
     */
    public AppUseSession(
            int timeZoneOffsetMillis,
            long appId,
            long startTimeMillis ,
            long durationMillis
    ) {
        this.appId = appId;
        this.startTimeMillis = startTimeMillis;
        this.durationMillis = durationMillis;
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
    }
    @Override
    public boolean equals(Object obj) {
        boolean result=false;
        if(this ==obj)
            result=true;
        else if(obj instanceof AppUseSession){
            AppUseSession that=(AppUseSession)obj;
            if(this.appId == that.appId  &&
                    this.startTimeMillis == that.startTimeMillis &&
                    this.durationMillis == that.durationMillis &&
                    this.timeZoneOffsetMillis == that.timeZoneOffsetMillis
            )
                result=true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each long is folded to an int by XORing its high and low halves; for example 4294967301
        // (2^32 + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int) (appId ^ (appId >>> 32));
        result = 31 * result + (int) (startTimeMillis ^ (startTimeMillis >>> 32));
        result = 31 * result + (int) (durationMillis ^ (durationMillis >>> 32));
        result = 31 * result + timeZoneOffsetMillis;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return "AppUseSessionEntity(appId=" +
                appId +
                ", startTimeMillis=" +
                startTimeMillis +
                ", durationMillis=" +
                durationMillis +
                ", timeZoneOffsetMillis=" +
                timeZoneOffsetMillis +
                ", flags=" +
                0 +
                ')';
    }
}
