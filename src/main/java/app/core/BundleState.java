/*
 * Holds mutable per-app state owned by a Session and uses a dirty flag to record whether any
 * setter changed a stored value. Each getter and setter first passes the parent's guard through
 * Session.checkComponent and then calls guard.check() before reading or writing a field. Setters
 * compare the old and new values and OR the result into dirty, so once dirty is true it stays
 * true, because nothing in this class clears it. The fields are public, so writing them directly
 * skips both the guard and dirty tracking. advanceIndices moves the bundle and delivery indices
 * together, and takePendingTag reads the pending tag and then clears it through its setter.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Per-app state whose setters mark it dirty whenever a value changes. */
public final class BundleState {

    /**
     * Owning session, never null. Its guard is checked on every access, and its appIds supplies
     * the warnings channel used when an index wraps.
     */
    public final Session parent;
    /**
     * Non-empty by the constructor check. It is logged through AppIds.logValue when an index
     * overflows.
     */
    public final String appId;

    public boolean active;
    public int level;
    public long ticks;
    public long limit;
    public long window;
    public String source;
    public long sequence;
    public long bundleIndex;
    public int mode;
    public long priority;
    public String title;
    public long retryCount;
    public Boolean flag;
    /**
     * Raw list that setItems fills with a copy of the caller's list, or null.
     */
    public ArrayList items;
    public int count;
    public String extra;
    public long offset;
    public String tagName;
    public String pending;
    public long checkpoint;
    public long endTime;
    /**
     * Set by any setter whose value changes and always by advanceIndices. It is never reset here.
     */
    public boolean dirty;
    public long sentAt;
    public Long maxCount;
    public long timeout;
    public long revision;
    public long deliveryIndex;
    public String label;
    public long deadline;
    public String ownerName;
    public String key;
    public String owner;
    public boolean enabled;
    public long generation;
    public String description;
    public long startTime;
    public byte[] payload;
    public long expiry;
    public int kind;
    public Long counter;
    public String pendingTag;
    public long batchId;
    public boolean pinned;
    public boolean ready;

    public BundleState(Session parent, String appId) {
        // Validation runs before any field is assigned, so a null parent or empty appId fails
        // before the object holds a session.
        Checks.checkNotNull(parent);
        Checks.checkNotEmpty(appId);

        this.parent = parent;
        this.appId = appId;
        // The guard is checked only after both final fields are set, so parent.guard can be
        // dereferenced here.
        Session.checkComponent(parent.guard);
        parent.guard.check();
    }

    /**
     * Getters return the stored field after the guard check and change nothing, so reading never
     * touches dirty.
     */
    public final String getAppId() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return appId;
    }

    public final int getKind() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return kind;
    }

    public final long getTicks() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return ticks;
    }

    public final String getSource() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return source;
    }

    public final String getLabel() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return label;
    }

    public final String getKey() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return key;
    }

    public final String getOwner() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return owner;
    }

    public final long getPriority() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return priority;
    }

    /**
     * Returns the boxed value as stored. No setter in this class assigns flag, so it can be null.
     */
    public final Boolean getFlag() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return flag;
    }

    /**
     * Reports whether any change has been recorded since dirty was last cleared.
     */
    public final boolean isDirty() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return dirty;
    }

    public final String getOwnerName() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return ownerName;
    }

    public final String getDescription() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return description;
    }

    public final String getTagName() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return tagName;
    }

    public final boolean isReady() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        return ready;
    }

    public final void setSequence(long sequence) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // With dirty false, setSequence(5) on a stored 5 leaves dirty false and setSequence(6)
        // makes it true. With dirty already true, both calls leave it true.
        dirty |= this.sequence != sequence;
        this.sequence = sequence;
    }

    public final void advanceIndices(long amount) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // Example: with bundleIndex 2147483640 and amount 10 the sum is 2147483650, which exceeds
        // Integer.MAX_VALUE. The method logs a warning and the next value becomes 10 - 1 = 9.
        long nextBundleIndex = bundleIndex + amount;
        // Both indices must stay within int range; on overflow they start over.
        if (nextBundleIndex > 2147483647L) {
            Session.checkComponent(parent.appIds);
            parent.appIds.warnings.warn("Bundle index overflow. appId", AppIds.logValue(appId));
            nextBundleIndex = amount - 1;
        }
        // The delivery index advances by exactly one per call, whatever amount is. For example,
        // 2147483647 becomes 2147483648, which wraps to 0.
        long nextDeliveryIndex = deliveryIndex + 1;
        if (nextDeliveryIndex > 2147483647L) {
            Session.checkComponent(parent.appIds);
            parent.appIds.warnings.warn("Delivery index overflow. appId", AppIds.logValue(appId));
            nextDeliveryIndex = 0;
        }

        // Marked dirty unconditionally, because deliveryIndex always ends up different from its
        // old value, even when amount is 0.
        dirty = true;
        // Both fields are written only after both next values and any warnings are computed, so
        // the two indices are updated as a pair.
        this.bundleIndex = nextBundleIndex;
        this.deliveryIndex = nextDeliveryIndex;
    }

    public final void setBundleIndex(long bundleIndex) {
        // The range check runs before the guard check, so a negative index is rejected even if the
        // guard would also fail.
        Checks.checkArgument(bundleIndex >= 0);
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    /**
     * Unlike setBundleIndex, this setter accepts any value, including negatives.
     */
    public final void setDeliveryIndex(long deliveryIndex) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.deliveryIndex != deliveryIndex;
        this.deliveryIndex = deliveryIndex;
    }

    public final void setMode(int mode) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.mode != mode;
        this.mode = mode;
    }

    public final void setLevel(int level) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.level != level;
        this.level = level;
    }

    public final void setTicks(long ticks) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.ticks != ticks;
        this.ticks = ticks;
    }

    public final void setLimit(long limit) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.limit != limit;
        this.limit = limit;
    }

    public final void setWindow(long window) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.window != window;
        this.window = window;
    }

    public final void setSource(String source) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // An empty string is turned into null inside the comparison. The assignment rebinds the
        // parameter, so the next line stores the normalized value. With source null, setSource("")
        // leaves dirty unchanged.
        dirty |= !Objects.equals(this.source, source = (TextUtils.isEmpty(source) ? null : source));
        this.source = source;
    }

    public final void setLabel(String label) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // No empty-to-null normalization here, so replacing null with "" counts as a change and
        // marks dirty.
        dirty |= !Objects.equals(this.label, label);
        this.label = label;
    }

    public final void setTitle(String title) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // Objects.equals treats two nulls as equal and compares strings by content, so an equal
        // string with a different identity does not mark dirty.
        dirty |= !Objects.equals(this.title, title);
        this.title = title;
    }

    public final void setKey(String key) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= !Objects.equals(this.key, key);
        this.key = key;
    }

    public final void setActive(boolean active) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.active != active;
        this.active = active;
    }

    public final void setRevision(long revision) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.revision != revision;
        this.revision = revision;
    }

    public final void setCheckpoint(long checkpoint) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.checkpoint != checkpoint;
        this.checkpoint = checkpoint;
    }

    public final void setGeneration(long generation) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.generation != generation;
        this.generation = generation;
    }

    public final void setRetryCount(long retryCount) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.retryCount != retryCount;
        this.retryCount = retryCount;
    }

    public final void setBatchId(long batchId) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.batchId != batchId;
        this.batchId = batchId;
    }

    public final void setDescription(String description) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // Same normalization as setSource: "" and null are the same value, and the normalized
        // parameter is what gets stored.
        dirty |=
                !Objects.equals(this.description, description = TextUtils.isEmpty(description) ? null : description);
        this.description = description;
    }

    public final void setTagName(String tagName) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= !Objects.equals(this.tagName, tagName);
        this.tagName = tagName;
    }

    public final void setOffset(long offset) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.offset != offset;
        this.offset = offset;
    }

    public final void setPending(String pending) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= !Objects.equals(this.pending, pending);
        this.pending = pending;
    }

    public final void setEndTime(long endTime) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.endTime != endTime;
        this.endTime = endTime;
    }

    public final void setSentAt(long sentAt) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.sentAt != sentAt;
        this.sentAt = sentAt;
    }

    public final void setTimeout(long timeout) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.timeout != timeout;
        this.timeout = timeout;
    }

    public final void setDeadline(long deadline) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.deadline != deadline;
        this.deadline = deadline;
    }

    public final void setStartTime(long startTime) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.startTime != startTime;
        this.startTime = startTime;
    }

    public final void setPriority(long priority) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.priority != priority;
        this.priority = priority;
    }

    public final void setExpiry(long expiry) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        dirty |= this.expiry != expiry;
        this.expiry = expiry;
    }

    public final void setItems(List items) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // Objects.equals on lists compares elements in order. An equal list leaves both the stored
        // copy and dirty untouched, even if it is a different object.
        if (!Objects.equals(this.items, items)) {
            dirty = true;
            // A fresh ArrayList is stored, so later changes to the caller's list neither alter
            // items nor mark dirty. Passing null stores null.
            this.items = (items != null ? new ArrayList(items) : null);
        }
    }

    public final void setPendingTag(String pendingTag) {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // Clearing a tag that is already null leaves dirty as it was.
        dirty |= !Objects.equals(this.pendingTag, pendingTag);
        this.pendingTag = pendingTag;
    }

    public final String takePendingTag() {
        Session.checkComponent(parent.guard);
        parent.guard.check();
        // The tag is read before being cleared, so the caller gets the old value. That value is
        // null when nothing was pending.
        String topActionType = pendingTag;
        // Going through the setter keeps dirty tracking. Taking a non-null tag marks the state
        // dirty, while taking an absent tag does not.
        setPendingTag(null);
        return topActionType;
    }
}
