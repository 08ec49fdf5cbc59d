// Stand-in for androidx GridLayoutManager (Android archive): the column count and the span-size lookup RecyclerView's stand-in lays items out by.
package androidx.recyclerview.widget;

import android.content.Context;

import app.core.ListLayoutManager;

public class GridLayoutManager extends ListLayoutManager {
    private final int spanCount;
    /** The span-size lookup, under the name the app sets it by. */
    public SpanSizeLookup ktHKeRs09Z;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public int getColumnCount() {
        return spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return ktHKeRs09Z == null ? 1 : ktHKeRs09Z.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
