// Stand-in for the licences library's XML parser, whose XmlPullParser form the library keeps
// private: reads <notices><notice><name/><url/><copyright/><license/></notice></notices> into the
// library's Notices, with each licence name resolved by its LicenseResolver.
package g.j.a.a;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class b {
    /** The parser stands on the root start tag. */
    public static Notices a(XmlPullParser parser) throws IOException, XmlPullParserException {
        Notices notices = new Notices();
        Notice notice = null;
        String tag = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("notice".equals(tag)) {
                    notice = new Notice();
                }
            } else if (event == XmlPullParser.TEXT && notice != null && tag != null) {
                String text = parser.getText().trim();
                if ("name".equals(tag)) {
                    notice.setName(text);
                } else if ("url".equals(tag)) {
                    notice.setUrl(text);
                } else if ("copyright".equals(tag)) {
                    notice.setCopyright(text);
                } else if ("license".equals(tag)) {
                    notice.setLicense(LicenseResolver.read(text));
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("notice".equals(parser.getName()) && notice != null) {
                    notices.addNotice(notice);
                    notice = null;
                }
                tag = null;
            }
        }
        return notices;
    }
}
