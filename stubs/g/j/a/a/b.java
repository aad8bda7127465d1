// Stand-in for the licences library's parser (not served by any registry): reads
// <notices><notice><name/><url/><copyright/><license/></notice></notices>.
package g.j.a.a;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import h.a.a.i.b.a;

public class b {
    /** The parser stands on the root start tag. */
    public static h.a.a.i.b a(XmlPullParser parser) throws IOException, XmlPullParserException {
        h.a.a.i.b notices = new h.a.a.i.b();
        a notice = null;
        String tag = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("notice".equals(tag)) {
                    notice = new a();
                }
            } else if (event == XmlPullParser.TEXT && notice != null && tag != null) {
                String text = parser.getText().trim();
                if ("name".equals(tag)) {
                    notice.name = text;
                } else if ("url".equals(tag)) {
                    notice.url = text;
                } else if ("copyright".equals(tag)) {
                    notice.copyright = text;
                } else if ("license".equals(tag)) {
                    notice.license = text;
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("notice".equals(parser.getName()) && notice != null) {
                    notices.a.add(notice);
                    notice = null;
                }
                tag = null;
            }
        }
        return notices;
    }
}
