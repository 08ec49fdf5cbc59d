/*
 * Declares an interface for objects that report an integer width, height and depth.
 */
package app.core;

public interface Sized {

	int getWidth();

	int getHeight();

	int getDepth();

}
