// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: an entry kind that the marker shows as zero; no chart here makes one.
package g.e.a.a.e;

public class g_2 extends j {
}
