package app.core;

/** Links between items and the groups that hold them. */
public interface LinkDao {
    /**
     * Type comes before id; swapped arguments still compile.
     */
    void update(int type, int id);
}
