/*
 * Constant array of two attribute ids, exposed to other code as attrs.
 */
package textview.typer;

public final class StyleableAttrs {
    public static final int[] attrs = new int[]{
            2130968790,
            2130969792};
}
