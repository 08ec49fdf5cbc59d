package app.core;

import android.content.Context;

public class ThemeColors {
	// The colour resource as seen through the context's theme.
	public static int resolveColor(Context context, int colorRes) {
		return context.getResources().getColor(colorRes, context.getTheme());
	}
}
