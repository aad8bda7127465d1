// Stand-in for the licences library's notice list (not served by any registry).
package h.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class b {
    /** One library: its name, address, copyright and licence. */
    public static class a {
        public String name = "";
        public String url = "";
        public String copyright = "";
        public String license = "";
    }

    public final List<a> a = new ArrayList<>();
}
