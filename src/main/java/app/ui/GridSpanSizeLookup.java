package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selteno.pinkazina.OtherProfile;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public GridSpanSizeLookup(OtherProfile profile) {
    }

    // Every tenth item takes three spans, all others one
    @Override
    public int getSpanSize(int position) {
        // Position 9 gives (9+1) % 10 == 0, so items at positions 9, 19, 29 and so on take 3
        // spans.
        if ((position + 1) % 10 == 0) {
            return 3;
        }
        return 1;
    }
}
