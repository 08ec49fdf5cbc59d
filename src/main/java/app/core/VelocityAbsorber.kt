package app.core

// Takes up a fling velocity at an edge.
interface VelocityAbsorber {
  /**
   * Takes the velocity and the edge position where it is absorbed.
   */
  fun absorb(velocity: Float, position: Float)
}
