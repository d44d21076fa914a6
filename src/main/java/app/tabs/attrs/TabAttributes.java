package app.tabs.attrs;

/**
 * Attribute resource ids of the tab strip.
 */

public final class TabAttributes {

    /**
     * Callers index into this array, so reordering it changes which position refers to which
     * attribute.
     */
    public static final int[] attributeIds = new int[]{
            2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492,
            2130969493, 2130969494, 2130969495, 2130969496
    };
}
