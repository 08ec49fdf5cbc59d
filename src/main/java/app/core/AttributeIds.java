/*
 * Holds three fixed arrays of integer attribute identifiers as shared public constants; each array
 * is in ascending order, and several identifiers appear in more than one array.
 */
package app.core;

public abstract class AttributeIds {
    public static final int[] FIRST_ATTRS = {2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969028, 2130969642, 2130969685};
    public static final int[] SECOND_ATTRS = {2130968995, 2130969020, 2130969021, 2130969022, 2130969024, 2130969025, 2130969026, 2130969027, 2130969770};
    public static final int[] THIRD_ATTRS = {2130969020, 2130969021, 2130969022, 2130969024, 2130969025, 2130969026, 2130969027};
}
