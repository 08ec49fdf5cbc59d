package app.core;

/**
 * A function of two arguments (the app's name for it).
 */
public interface jo6h5AJ0pKX9orNeEwPdtXiGS {
    Object XoV2Go3SK0s(Object first, Object second);
}
