// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a highlight: the tapped entry's x, y and data set.
package g.e.a.a.g;

public class c {
    public final float a;
    public final float b;
    public final int c;

    public c(float x, float y, int dataSetIndex) {
        this.a = x;
        this.b = y;
        this.c = dataSetIndex;
    }
}
