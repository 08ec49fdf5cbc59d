/*
 * Mutable holder of public fields with no behavior of its own. Wrapper types such as Integer,
 * Boolean and CharSequence let every field be null, and nothing here sets or validates them.
 */
package app.core;

public final class PartialSettings {
    public CharSequence title;
    public Boolean enabled;
    public Integer maxAge;
    public Integer minAge;
    public CharSequence subtitle;
    public CharSequence label;
    public Integer maxCount;
    public CharSequence summary;
    public CharSequence hint;
    public CharSequence description;
    public Integer minCount;
    public Integer priority;
    public Integer rank;
    public Request meta;
    public Integer width;
    public CharSequence details;
    public Integer height;
    public Integer depth;
    public Integer weight;
    public byte[] data;
    public CharSequence caption;
    public Integer order;
}
