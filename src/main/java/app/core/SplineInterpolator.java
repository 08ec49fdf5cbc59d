/*
 * Interpolates each value column of ys linearly between the knots in xs; update finds the segment
 * and blends its two ends, and the other evaluators build on it.
 */
package app.core;

/**
 * Straight segments between the knots; outside them the end values hold.
 */
public final class SplineInterpolator extends AppUtils {
	public double[] slopes;
	public double[] xs;
	public double[][] ys;

	private int segment(double x) {
		int i = 0;
		// A linear scan that returns at most xs.length - 2, so x past the last knot falls in the
		// final segment and x before the first falls in segment 0.
		while (i < xs.length - 2 && x > xs[i + 1]) {
			i++;
		}
		return i;
	}

	@Override
	public void accept(Visitor visitor) {
	}

	@Override
	public void evaluateWithDerivative(double x, double[] out) {
		int i = segment(x);
		for (int j = 0; j < slopes.length; j++) {
			slopes[j] = (ys[i + 1][j] - ys[i][j]) / (xs[i + 1] - xs[i]);
			out[j] = x < xs[0] || x > xs[xs.length - 1] ? 0.0 : slopes[j];
		}
	}

	@Override
	public void onError(Throwable error) {
	}

	@Override
	public void update(double x, double[] y) {
		int i = segment(x);
		// Clamping t holds the end values: with xs {0,1,3}, x = 2 gives segment 1 and t = 0.5,
		// while x = 5 gives t = 1.
		double t = Math.max(0.0, Math.min(1.0, (x - xs[i]) / (xs[i + 1] - xs[i])));
		for (int j = 0; j < ys[i].length; j++) {
			y[j] = ys[i][j] + (ys[i + 1][j] - ys[i][j]) * t;
		}
	}

	@Override
	public double valueAt(double x) {
		double[] y = new double[ys[0].length];
		update(x, y);
		return y[0];
	}

	@Override
	public void valuesAt(double x, float[] out) {
		double[] y = new double[ys[0].length];
		update(x, y);
		for (int j = 0; j < y.length; j++) {
			out[j] = (float) y[j];
		}
	}

	@Override
	public double[] getKnots() {
		return xs;
	}
}
