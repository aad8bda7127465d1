// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a point.
package g.e.a.a.l;

public class d {
    public final float a;
    public final float b;

    public d(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
