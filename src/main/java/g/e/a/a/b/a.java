package g.e.a.a.b;

import g.e.a.a.e.c;

/**
 * Buffer of bar rectangles used for bar rendering.
 */
public class a {

    /**
     * Index that indicates how much of the buffer has already been used.
     */
    public int a = 0;

    /**
     * The width of the bars.
     */
    public float g;


    /**
     * Rectangle coordinates, stored as left, top, right, bottom.
     */
    public final float[] b;

    public boolean f;

    public float c = 1f;

    public float d = 1f;

    public boolean e;

    public a(int size, int dataSetCount, boolean containsStacks) {
        a = 0;
        this.b = new float[size];

        this.e = false;
        this.f = false;
        this.g = 1f;

        this.e = containsStacks;
    }

    /**
     * Writes four floats from index a; the caller must size b so that 4 times the number of
     * entries fits.
     */
    public void a(float left, float top, float right, float bottom) {
        float[] vertices = b;

        vertices[a++] = left;
        vertices[a++] = top;
        vertices[a++] = right;
        vertices[a++] = bottom;
    }

    /**
     * Creates the buffer for all bars based on the provided data.
     *
     * @param dataSet
     */
    public void b(g.e.a.a.h.b.a dataSet) {
        // c scales how many entries are used; with 10 entries and c = 0.5, only the first 5 are
        // buffered.
        float size = dataSet.G() * c;

        float barWidthHalf = this.g / 2f;

        for (int i = 0; i < size; i++) {
            c e = dataSet.L(i);
            if (e == null)
                continue;
            float x = e.c;
            float y = e.a_4;

            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float top, bottom;

            // When f is set, the top and bottom sides swap so the bars grow in the opposite
            // direction.
            if (f) {
                bottom = y >= 0 ? y : 0;
                top = y <= 0 ? y : 0;
            } else {
                top = y >= 0 ? y : 0;
                bottom = y <= 0 ? y : 0;
            }

            // multiply the height of the rect with the phase
            if (top > 0)
                top *= d;
            else
                bottom *= d;

            a(left, top, right, bottom);
        }

        // Resets the write index so the next call fills the buffer from the start again.
        a = 0;
    }
}
