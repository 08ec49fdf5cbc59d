package app.core;

/**
 * Room a card keeps around its content for a shadow of the given size.
 */
public final class CardShadows {
	private static final double COS_45 = Math.cos(Math.toRadians(45));

	public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
		// With corners, the shadow plus the corner part outside the inscribed square. For example,
		// 4 + (1 - 0.707) * 8 ≈ 6.34.
		return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
	}

	public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
		// Vertical room is 1.5 times the shadow, so 4 gives 6, plus the same corner term.
		return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
	}
}
