/*
 * Queues adds and moves as they are reported, and runPendingAnimations starts the animations of
 * every queued holder at once and then empties the queues. Before queueing, each holder's running
 * animation is cancelled and the holder leaves every queue, so the newest call decides its
 * animation. When an animation ends, the holder is released with setRecyclable(true).
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Animates list items: added ones fade in, moved ones slide from their old place, removed ones fade out.
 */
public class ListItemAnimator extends RecyclerView.ItemAnimator {
    public final List<ItemHolder> pendingAdds = new ArrayList<>();
    public final List<ItemHolder> pendingMoves = new ArrayList<>();
    public final List<ItemHolder> pendingRemovals = new ArrayList<>();
    public long duration = 250;

    public void animateAdd(ItemHolder holder) {
        resetAnimation(holder);
        holder.itemView.setAlpha(0f);
        pendingAdds.add(holder);
    }

    /** Returns false when there is nothing to move. */
    public boolean animateMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        resetAnimation(holder);
        // For example, a move from (0,100) to (0,40) gives deltaY -60. The view starts translated
        // +60, back at its old spot, and then slides to 0.
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            holder.setRecyclable(true);
            return false;
        }
        holder.itemView.setTranslationX(-deltaX);
        holder.itemView.setTranslationY(-deltaY);
        pendingMoves.add(holder);
        return true;
    }

    public void resetAnimation(ItemHolder holder) {
        holder.itemView.animate().cancel();
        pendingAdds.remove(holder);
        pendingMoves.remove(holder);
        pendingRemovals.remove(holder);
    }

    @Override
    public void runPendingAnimations() {
        for (ItemHolder holder : pendingRemovals) {
            View view = holder.itemView;
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                // Alpha is restored before the view is detached, so a reused holder is not shown
                // blank.
                view.setAlpha(1f);
                if (view.getParent() instanceof RecyclerView) {
                    ((RecyclerView) view.getParent()).removeView(view);
                }
                holder.setRecyclable(true);
            });
        }
        for (ItemHolder holder : pendingMoves) {
            holder.itemView.animate().translationX(0f).translationY(0f).setDuration(duration)
                    .withEndAction(() -> holder.setRecyclable(true));
        }
        for (ItemHolder holder : pendingAdds) {
            holder.itemView.animate().alpha(1f).setDuration(duration).withEndAction(() -> holder.setRecyclable(true));
        }
        // The queues are cleared only after the loops. The animations already started keep
        // running, and each one releases its holder when it ends.
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdds.clear();
    }
}
