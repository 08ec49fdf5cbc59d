package app.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card: content on a rounded background, padded for its shadow when useCompatPadding is set.
 */
public class ElevatedCardView extends FrameLayout implements CardHost {
	public boolean useCompatPadding;
	public boolean preventCornerOverlap = true;

	public ElevatedCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The corner is 8 dp on white. At density 2, that is 16 px.
		setBackground(new RoundedBackground(Color.WHITE, 8 * context.getResources().getDisplayMetrics().density));
	}

	@Override
	public View getCardView() {
		return this;
	}

	@Override
	public void setShadowPadding(int left, int top, int right, int bottom) {
		// Shadow padding replaces any padding set earlier.
		setPadding(left, top, right, bottom);
	}
}
