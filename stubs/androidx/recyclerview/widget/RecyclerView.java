// Stand-in for androidx RecyclerView: creates and binds a holder for each adapter item and shows them as a vertical list or a grid (an item may span several columns); with a layout manager it takes the touches it receives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import app.core.BaseViewAdapter;
import app.core.ListLayoutManager;
import app.core.ViewHolderBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike androidx's RecyclerView, this stub creates, binds and adds a new holder for every adapter
 * item at once and never reuses one. It moves only through scrollTo, never by touch or fling.
 */
public class RecyclerView extends ViewGroup {
    public static final long NO_ID = -1;
    public static final int NO_POSITION = -1;

    /** The item animator. */
    public ItemAnimator itemAnimator;
    /** The recycler holding scrapped holders. */
    public final Recycler recycler = new Recycler();
    private boolean animationsPosted;
    private BaseViewAdapter adapter;
    private ListLayoutManager layoutManager;
    private final List<ViewHolderBase> holders = new ArrayList<>();
    private EdgeEffectFactory edgeEffectFactory = new EdgeEffectFactory();
    /**
     * Any insert, remove or move, and any plain change notice, rebuilds every holder. Only a range
     * change rebinds holders in place, and it runs no item animations as androidx would.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
                bind(holders.get(i), i, payloads);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseViewAdapter adapter) {
        // Unlike androidx, this stub does not call the old adapter's onDetachedFromRecyclerView.
        if (this.adapter != null) {
            recycleAll();
            this.adapter.observers.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.registerObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public BaseViewAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(ListLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public ListLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The holder shown at that adapter position, or null. */
    public ViewHolderBase findViewHolderForAdapterPosition(int position) {
        // Every item has a holder here, so any position in range finds one; androidx gives null
        // for an item that has no laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private void recycleAll() {
        for (ViewHolderBase holder : holders) {
            adapter.onViewRecycled(holder);
        }
        holders.clear();
        removeAllViews();
    }

    private void rebuild() {
        if (adapter == null) {
            return;
        }
        recycleAll();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolderBase holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            bind(holder, i, Collections.emptyList());
            addView(holder.itemView);
            adapter.onViewAttachedToWindow(holder);
        }
    }

    private void bind(ViewHolderBase holder, int position, List<Object> payloads) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position, payloads);
    }

    private int columns() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.getColumnCount());
    }

    private int span(int position, int columns) {
        return layoutManager == null ? 1 : Math.max(1, Math.min(columns, layoutManager.getSpanSize(position)));
    }

    /** Like the real list, takes the whole touch stream once it has a layout manager. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub takes the touch stream but never scrolls with it, unlike androidx, which drags
        // and flings the list.
        return layoutManager != null || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int columns = columns();
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / columns);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = span(i, columns);
            if (used + span > columns) {
                height += rowHeight;
                rowHeight = 0;
                used = 0;
            }
            LayoutParams lp = child.getLayoutParams();
            int childHeight = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(cell * span, MeasureSpec.EXACTLY), childHeight);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            used += span;
        }
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.width = r - l;
            layoutManager.height = b - t;
        }
        int columns = columns();
        int cell = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight()) / columns);
        int top = getPaddingTop();
        int rowHeight = 0;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = span(i, columns);
            if (used + span > columns) {
                top += rowHeight;
                rowHeight = 0;
                used = 0;
            }
            int left = getPaddingLeft() + used * cell;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            used += span;
        }
    }

    /**
     * This stub gives null until an animator is set, while androidx starts with a
     * DefaultItemAnimator.
     */
    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public void setEdgeEffectFactory(EdgeEffectFactory edgeEffectFactory) {
        this.edgeEffectFactory = edgeEffectFactory;
    }

    public EdgeEffectFactory getEdgeEffectFactory() {
        return edgeEffectFactory;
    }

    /** Scrolls so that the item at that position is at the top, laying the items out anew as the real list does. */
    public void scrollToPosition(int position) {
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        ViewHolderBase holder = findViewHolderForAdapterPosition(position);
        scrollTo(0, holder == null ? 0 : holder.itemView.getTop() - getPaddingTop());
    }

    /** Runs the item animator's pending animations on the next frame, once however often asked. */
    public void postAnimationRunner() {
        if (itemAnimator != null && !animationsPosted) {
            animationsPosted = true;
            postOnAnimation(() -> {
                animationsPosted = false;
                itemAnimator.runPendingAnimations();
            });
        }
    }

    /** Keeps a holder's view attached while it animates. */
    public void addAnimatingView(ViewHolderBase holder) {
        if (holder.itemView.getParent() == null) {
            addView(holder.itemView);
        }
    }

    /** Animates the items' changes. */
    public abstract static class ItemAnimator {
        public abstract void runPendingAnimations();
    }

    /** Keeps the holders scrapped during a layout. */
    public static class Recycler {
        public final List<ViewHolderBase> scrap = new ArrayList<>();

        public void removeFromScrap(ViewHolderBase holder) {
            scrap.remove(holder);
        }
    }

    /** Receives the change notices of the adapter shown. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {}

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition) {
            onChanged();
        }
    }

    /** Makes the effects drawn when the list is pulled past an edge. */
    public static class EdgeEffectFactory {
        public static final int DIRECTION_LEFT = 0;
        public static final int DIRECTION_TOP = 1;
        public static final int DIRECTION_RIGHT = 2;
        public static final int DIRECTION_BOTTOM = 3;

        public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
            return new EdgeEffect(view.getContext());
        }
    }
}
