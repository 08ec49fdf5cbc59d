package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A card whose background draws its rounded shape and shadow.
 */
public interface CardHost {
	Drawable getBackground();

	View getCardView();

	/**
	 * Room kept on each side of the card so the shadow drawn by the background fits.
	 */
	void setShadowPadding(int left, int top, int right, int bottom);
}
