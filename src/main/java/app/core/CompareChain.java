/*
 * START compares one pair and, on the first difference, hands back a shared decided chain that
 * ignores every later pair; result() then gives -1, 0 or 1.
 */
package app.core;

/**
 * Compares pairs in turn; the first pair that differs decides, later pairs are not compared.
 */
public abstract class CompareChain {
    public static final CompareChain START = new CompareChain() {
        @Override
        public CompareChain compare(Comparable left, Comparable right) {
            int result = left.compareTo(right);
            // A tie returns START itself, so the next pair is still compared; e.g. compare(1,
            // 1).compare(2, 3).result() is -1.
            return result < 0 ? LESS : result > 0 ? GREATER : this;
        }

        @Override
        public int result() {
            return 0;
        }
    };

    private static final CompareChain LESS = new Decided(-1);
    private static final CompareChain GREATER = new Decided(1);

    public abstract CompareChain compare(Comparable left, Comparable right);

    public abstract int result();

    private static final class Decided extends CompareChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public CompareChain compare(Comparable left, Comparable right) {
            // Once decided, compareTo is not called on later pairs.
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}
