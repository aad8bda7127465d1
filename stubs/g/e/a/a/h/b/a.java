// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a data set of entries.
package g.e.a.a.h.b;

public interface a {
    /** Number of entries. */
    int G();

    /** The entry at index. */
    g.e.a.a.e.c L(int index);
}
