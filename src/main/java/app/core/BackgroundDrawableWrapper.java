/*
 * Drawable whose behavior depends on kind: kind 0 paints the backgrounds of an ActionBarContainer
 * straight from its fields, and any other kind forwards draw to a DrawDelegate. Alpha and color
 * filter requests are ignored and opacity is reported as 0 for every kind, so the wrapper only
 * routes drawing and outline requests to its target.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class BackgroundDrawableWrapper extends Drawable {
    // 0: paints the backgrounds of an ActionBarContainer; otherwise hands drawing to a DrawDelegate
    public final int kind;
    /**
     * Must be an ActionBarContainer when kind is 0 and a DrawDelegate otherwise, or the cast in
     * draw throws ClassCastException.
     */
    public final Object target;

    public BackgroundDrawableWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // In split mode only the split background is drawn, and the normal and stacked
                // backgrounds are skipped even when they are set.
                if (actionBarContainer.mIsSplit) {
                    Drawable drawable = actionBarContainer.mSplitBackground;
                    if (drawable != null) {
                        drawable.draw(canvas);
                        return;
                    }
                    return;
                }
                Drawable drawable2 = actionBarContainer.mBackground;
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                }
                // Drawn after mBackground so that it paints on top, and only when the container is
                // stacked.
                Drawable drawable3 = actionBarContainer.mStackedBackground;
                if (drawable3 != null && actionBarContainer.mIsStacked) {
                    drawable3.draw(canvas);
                    return;
                }
                return;
            default:
                ((DrawDelegate) this.target).drawContent(canvas);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        switch (this.kind) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // Makes the same split choice as draw but never consults the stacked background,
                // so the outline comes from at most one drawable.
                if (actionBarContainer.mIsSplit) {
                    if (actionBarContainer.mSplitBackground != null) {
                        actionBarContainer.mSplitBackground.getOutline(outline);
                        return;
                    }
                    return;
                }
                Drawable drawable = actionBarContainer.mBackground;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                }
                return;
            default:
                // Other kinds fall back to the default Drawable outline.
                super.getOutline(outline);
                return;
        }
    }
}
