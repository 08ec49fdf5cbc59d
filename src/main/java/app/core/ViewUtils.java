package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * View helpers: theme colours, and the geometry and clip animation that shrink a full-size image
 * view onto a thumbnail.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Makes the view visible and fades it in from its current alpha. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        // Fades in from whatever alpha the view has over 250 ms.
        view.animate().alpha(1f).setInterpolator(Interpolators.DECELERATE).setDuration(250L);
    }

    /** The colour the context's theme gives the attribute, or 0 when the theme has none. */
    public static int resolveColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A resource reference is resolved through the context; otherwise data is the colour
        // itself.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * Where the image view must go so that it covers the thumbnail: scaled from its top left
     * corner by scale, placed at targetBounds, and clipped (in its own unscaled pixels) from
     * startClip, the whole view, to endClip, the part that fills the thumbnail.
     */
    public static ExpandGeometry computeExpandGeometry(View thumbnail, ImageView image) {
        // At least 1, so the division below never divides by zero before layout.
        int width = Math.max(image.getWidth(), 1);
        int height = Math.max(image.getHeight(), 1);
        int[] thumb = new int[2];
        int[] parent = new int[2];
        thumbnail.getLocationInWindow(thumb);
        ((View) image.getParent()).getLocationInWindow(parent);
        // The larger ratio makes the scaled image cover the thumbnail on both axes: a 1000x500
        // image on a 200x200 thumbnail gives 0.4.
        float scale = Math.max(thumbnail.getWidth() / (float) width, thumbnail.getHeight() / (float) height);
        // The image region that fills the thumbnail, in image pixels: 200 / 0.4 = 500 wide and
        // tall.
        int clipWidth = Math.round(thumbnail.getWidth() / scale);
        int clipHeight = Math.round(thumbnail.getHeight() / scale);
        // Centred in the image: (1000 - 500) / 2 = 250 from the left and 0 from the top.
        Rect endClip = new Rect((width - clipWidth) / 2, (height - clipHeight) / 2, 0, 0);
        endClip.right = endClip.left + clipWidth;
        endClip.bottom = endClip.top + clipHeight;
        // Shifts the view so the clip's corner lands on the thumbnail: 250 * 0.4 = 100 pixels to
        // the left of it.
        float left = thumb[0] - parent[0] - endClip.left * scale;
        float top = thumb[1] - parent[1] - endClip.top * scale;
        // Scaling from the top left corner is what the position arithmetic above expects; this
        // changes the view itself.
        image.setPivotX(0);
        image.setPivotY(0);
        return new ExpandGeometry(scale, new Rect(0, 0, width, height), endClip,
                new RectF(left, top, left + width * scale, top + height * scale));
    }

    /** Moves the view's clip from start to end and rounds its corners from one radius to the other. */
    public static Animator createClipAnimator(View view, Rect start, Rect end, float fromRadius, float toRadius) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        Rect clip = new Rect();
        // An array, so the listener can change the radius the outline provider reads.
        float[] radius = {fromRadius};
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Reads the clip and radius the update listener last set.
                outline.setRoundRect(clip, radius[0]);
            }
        });
        view.setClipToOutline(true);
        animator.addUpdateListener(update -> {
            // At fraction 0 the clip is start, at 1 it is end.
            float f = update.getAnimatedFraction();
            clip.set(Math.round(start.left + (end.left - start.left) * f),
                    Math.round(start.top + (end.top - start.top) * f),
                    Math.round(start.right + (end.right - start.right) * f),
                    Math.round(start.bottom + (end.bottom - start.bottom) * f));
            radius[0] = fromRadius + (toRadius - fromRadius) * f;
            // Clips what the view draws; the outline clip alone would leave the corners square.
            view.setClipBounds(clip);
            // Makes the provider run again with the new clip and radius.
            view.invalidateOutline();
        });
        return animator;
    }

    /** Result of computeExpandGeometry. */
    public static final class ExpandGeometry {
        public final float scale;
        public final Rect startClip;
        public final Rect endClip;
        public final RectF targetBounds;

        public ExpandGeometry(float scale, Rect startClip, Rect endClip, RectF targetBounds) {
            this.scale = scale;
            this.startClip = startClip;
            this.endClip = endClip;
            this.targetBounds = targetBounds;
        }
    }
}
