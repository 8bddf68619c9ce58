/*
 * Holds a fixed table of integer attribute identifiers in one public static array for other code
 * to index.
 */
package ui.attrs;

public final class AttrIds {
    public static final int[] attrIds = {2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385};
}
