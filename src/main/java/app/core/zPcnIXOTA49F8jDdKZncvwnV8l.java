package app.core;

/**
 * A progression of ints from first to last (inclusive) by step (the app's name for it);
 * VGvN8zIpYhWaK is the step and Ga3FoZp6kY8Ya52xC the last value reached.
 */
public class zPcnIXOTA49F8jDdKZncvwnV8l {
    public final int first;
    public final int Ga3FoZp6kY8Ya52xC;
    public final int VGvN8zIpYhWaK;

    public zPcnIXOTA49F8jDdKZncvwnV8l(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.VGvN8zIpYhWaK = step;
        // The last value the steps reach without passing the end.
        if (step > 0 && start < endInclusive) {
            this.Ga3FoZp6kY8Ya52xC = endInclusive - Math.floorMod(endInclusive - start, step);
        } else if (step < 0 && start > endInclusive) {
            this.Ga3FoZp6kY8Ya52xC = endInclusive + Math.floorMod(start - endInclusive, -step);
        } else {
            this.Ga3FoZp6kY8Ya52xC = endInclusive;
        }
    }
}
