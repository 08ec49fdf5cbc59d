/*
 * Immutable index, position and size; the constructor takes width, height, y, x in that order.
 */
package app.core;

public final class Metrics {
  public final int index;
  public final float x, y, width, height;

  public Metrics(
      final int index, final float width, final float height, final float y, final float x) {
    this.index = index;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
