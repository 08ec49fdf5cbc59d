/*
 * Interpolates several value channels at once over shared x knots, each knot holding one value per
 * channel. The constructor computes tangents per knot and channel once. eval then finds the
 * segment around x and applies the Hermite basis for values or slopes. update and valuesAt fill
 * the caller's array, valueAt returns channel 0, evaluateWithDerivative gives slopes, and getKnots
 * returns the xs array itself.
 */
package app.core;

/**
 * A monotone cubic (Hermite) curve through the knots, so values never overshoot between them;
 * outside the knots the end values hold.
 */
public final class ArrayInterpolator extends AppUtils {
	private final double[] xs;
	private final double[][] ys;
	private final double[][] tangents;

	public ArrayInterpolator(double[] xs, double[][] ys) {
		this.xs = xs;
		this.ys = ys;
		// Needs at least two knots. With one knot d is empty and d[0] throws, and equal
		// neighbouring xs give infinite or NaN slopes.
		int n = xs.length;
		int dim = ys[0].length;
		tangents = new double[n][dim];
		for (int j = 0; j < dim; j++) {
			double[] d = new double[n - 1];
			for (int i = 0; i < n - 1; i++) {
				d[i] = (ys[i + 1][j] - ys[i][j]) / (xs[i + 1] - xs[i]);
			}
			tangents[0][j] = d[0];
			tangents[n - 1][j] = d[n - 2];
			for (int i = 1; i < n - 1; i++) {
				// Neighbouring secant slopes of opposite sign, or a zero one, mark a peak or
				// valley, so the tangent there is flattened. Otherwise it is their mean: slopes 2
				// and 4 give 3, while slopes 2 and -1 give 0.
				tangents[i][j] = d[i - 1] * d[i] <= 0 ? 0.0 : (d[i - 1] + d[i]) / 2;
			}
			for (int i = 0; i < n - 1; i++) {
				if (d[i] == 0.0) {
					tangents[i][j] = 0.0;
					tangents[i + 1][j] = 0.0;
					continue;
				}
				double a = tangents[i][j] / d[i];
				double b = tangents[i + 1][j] / d[i];
				double h = Math.hypot(a, b);
				// Tangent ratios outside radius 3 are scaled back onto it, which keeps the segment
				// monotone. For example a=4 and b=3 give h=5, so the tangents become 2.4 and 1.8
				// times d.
				if (h > 3) {
					tangents[i][j] = 3 / h * a * d[i];
					tangents[i + 1][j] = 3 / h * b * d[i];
				}
			}
		}
	}

	// Fills out with the values (derivative false) or slopes (derivative true) at x.
	private void eval(double x, double[] out, boolean derivative) {
		int n = xs.length;
		// x outside the knots is clamped to the nearest end, so values hold there and slopes are
		// reported as 0.
		boolean outside = x < xs[0] || x > xs[n - 1];
		x = Math.max(xs[0], Math.min(xs[n - 1], x));
		int i = 0;
		while (i < n - 2 && x > xs[i + 1]) {
			i++;
		}
		double h = xs[i + 1] - xs[i];
		double s = (x - xs[i]) / h;
		double s2 = s * s;
		double s3 = s2 * s;
		for (int j = 0; j < ys[0].length; j++) {
			// Tangents are per unit x, so multiplying by h converts them to the 0-to-1 parameter s
			// that the basis uses.
			double y0 = ys[i][j], y1 = ys[i + 1][j], m0 = tangents[i][j] * h, m1 = tangents[i + 1][j] * h;
			// The slope is the s-derivative of the same basis, divided by h to turn it back into a
			// slope per unit x.
			out[j] = derivative
					? outside ? 0.0 : ((6 * s2 - 6 * s) * (y0 - y1) + (3 * s2 - 4 * s + 1) * m0 + (3 * s2 - 2 * s) * m1) / h
					: (2 * s3 - 3 * s2 + 1) * y0 + (s3 - 2 * s2 + s) * m0 + (-2 * s3 + 3 * s2) * y1 + (s3 - s2) * m1;
		}
	}

	@Override
	public void accept(Visitor visitor) {
	}

	@Override
	public void evaluateWithDerivative(double x, double[] out) {
		eval(x, out, true);
	}

	@Override
	public void onError(Throwable error) {
	}

	@Override
	public void update(double x, double[] y) {
		eval(x, y, false);
	}

	@Override
	public double valueAt(double x) {
		double[] y = new double[ys[0].length];
		eval(x, y, false);
		// Every channel is computed, but only the first is returned.
		return y[0];
	}

	@Override
	public void valuesAt(double x, float[] out) {
		double[] y = new double[ys[0].length];
		eval(x, y, false);
		for (int j = 0; j < y.length; j++) {
			out[j] = (float) y[j];
		}
	}

	@Override
	public double[] getKnots() {
		return xs;
	}
}
