/*
 * An ArrayList of Objects with no added behavior, usable as its own type.
 */
package app.core;

import java.util.ArrayList;

public class ArrayBackedList extends ArrayList<Object> {
}
