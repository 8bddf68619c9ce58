/*
 * Gives every tenth grid position a span of 3 and every other position a span of 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selteno.pinkazina.ProfileActivity;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public GridSpanLookup(final ProfileActivity activity) { }

    @Override
    public int getSpanSize(int position) {
        int swidth;
        // Positions are zero-based, so positions 9 and 19 get 3, while position 0 gets 1.
        if ((position + 1) % 10 == 0) {
            swidth = 3;
        } else {
            swidth = 1;
        }
        return swidth;
    }
}
