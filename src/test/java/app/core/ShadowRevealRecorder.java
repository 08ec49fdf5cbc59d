package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the radii of the circular reveal a test asks for (Robolectric has no reveal renderer). */
@Implements(ViewAnimationUtils.class)
public class ShadowRevealRecorder {
	/**
	 * Static so a test can read it after the view code asks for a reveal; holds only the last
	 * call's value.
	 */
	static float endRadius;

	@Implementation
	protected static Animator createCircularReveal(View view, int x, int y, float startRadius, float end) {
		endRadius = end;
		// A real animator between the same radii, so callers can still start it and listen to it.
		return ValueAnimator.ofFloat(startRadius, end);
	}
}
