/*
 * A constant curve. Every x gives the stored values, every derivative is zero, and the one knot is
 * the only knot reported.
 */
package app.core;

/**
 * A curve of one knot: the same values everywhere, with zero slope.
 */
public final class LinearInterpolator extends AppUtils {
	public double knot;
	public double[] values;

	@Override
	public void accept(Visitor visitor) {
	}

	@Override
	public void evaluateWithDerivative(double x, double[] out) {
		// Only as many slots as there are values are zeroed, so out must be at least that long.
		java.util.Arrays.fill(out, 0, values.length, 0.0);
	}

	@Override
	public void onError(Throwable error) {
	}

	@Override
	public void update(double x, double[] y) {
		System.arraycopy(values, 0, y, 0, values.length);
	}

	@Override
	public double valueAt(double x) {
		return values[0];
	}

	@Override
	public void valuesAt(double x, float[] out) {
		for (int i = 0; i < values.length; i++) {
			out[i] = (float) values[i];
		}
	}

	@Override
	public double[] getKnots() {
		return new double[] { knot };
	}
}
