// Stand-in for Firebase Realtime Database's internal QueryParams: the limit of a query (Query).
// Its fields and copy method keep the short names the app's code uses for the SDK's non-public
// members.
package com.google.firebase.database.core.view;

public final class QueryParams {
    /** The number of children kept. */
    public int b;
    /** Which children the limit keeps: 0 no limit, 1 the first, 2 the last. */
    public int c_4;

    public boolean hasLimit() {
        return c_4 != 0;
    }

    /** A copy to change. */
    public QueryParams a() {
        QueryParams copy = new QueryParams();
        copy.b = b;
        copy.c_4 = c_4;
        return copy;
    }
}
