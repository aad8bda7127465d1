// Stand-in for the BubbleSeekBar library's config builder: a = min, b = max, c = progress, a()
// applies them to the bar.
package g.k.a;

import com.xw.repo.BubbleSeekBar;

public class a {
    public final BubbleSeekBar bar;
    public float a;
    public float b;
    public float c;

    public a(BubbleSeekBar bar) {
        this.bar = bar;
        this.a = bar.min;
        this.b = bar.max;
        this.c = bar.progress;
    }

    public void a() {
        bar.min = a;
        bar.max = b;
        bar.setProgress(c);
    }
}
