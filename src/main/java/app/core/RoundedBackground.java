/*
 * Draws a card background as an anti-aliased rounded rectangle in one colour. Each bounds change
 * recomputes the cached shape, insetting it by shadow paddings derived from elevation, radius and
 * the corner-overlap flag when compat padding is on. draw only paints that cached shape, so field
 * changes show after the next updateBounds call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a filled rounded rectangle, inset by the shadow padding when the card asks
 * for compat padding.
 */
public final class RoundedBackground extends Drawable {
	public float elevation;
	public boolean useCompatPadding;
	public boolean preventCornerOverlap;
	public final float radius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF shape = new RectF();

	public RoundedBackground(int color, float radius) {
		this.radius = radius;
		paint.setColor(color);
	}

	// Null bounds means the drawable's current bounds.
	public void updateBounds(Rect bounds) {
		if (bounds == null) {
			bounds = getBounds();
		}
		shape.set(bounds);
		if (useCompatPadding) {
			float h = CardShadows.horizontalPadding(elevation, radius, preventCornerOverlap);
			float v = CardShadows.verticalPadding(elevation, radius, preventCornerOverlap);
			// inset moves each edge inward, so the width shrinks by 2h and the height by 2v; for
			// example, 100x60 bounds with h 4 and v 6 give a 92x48 shape.
			shape.inset(h, v);
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		updateBounds(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(shape, radius, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
