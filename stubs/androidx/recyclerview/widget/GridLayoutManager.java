// Stand-in for androidx GridLayoutManager (Android archive): the column count and the span-size lookup RecyclerView's stand-in lays items out by.
package androidx.recyclerview.widget;

import android.content.Context;

import app.core.ListLayoutManager;

public class GridLayoutManager extends ListLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * This stub gives null until a lookup is set, while androidx returns a default lookup that
     * gives each item one span.
     */
    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public int getColumnCount() {
        return spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
