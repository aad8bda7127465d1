// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: an entry; a_4 is its y value, a() reads it.
package g.e.a.a.e;

public class j {
    public float a_4;

    public float a() {
        return a_4;
    }
}
