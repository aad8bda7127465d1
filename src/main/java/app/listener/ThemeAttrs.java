package app.listener;

/**
 * Holds a fixed array of attribute resource ids.
 */
public final class ThemeAttrs {
    // raw attribute resource ids
    public static final int[] attrIds = {2130903273, 2130903274, 2130903275, 2130903276, 2130903373, 2130903868};
}
