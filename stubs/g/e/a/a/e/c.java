// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: an entry placed on the x axis at c.
package g.e.a.a.e;

public class c extends j {
    public float c;
}
