// Stand-in for com.pixplicity.sharp.Sharp (com.pixplicity.sharp:sharp, not served here).
package com.pixplicity.sharp;

import android.graphics.Color;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads an SVG as a plain picture: its size (viewBox, or width and height) and its filled rects.
 */
public class Sharp {
    private final String svg;

    /** Receives the loaded picture. */
    public interface PictureCallback {
        void onPictureReady(SharpPicture picture);
    }

    private Sharp(String svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svg) {
        return new Sharp(svg);
    }

    /** Parses the SVG and hands the picture to the callback at once. */
    public void getSharpPicture(PictureCallback callback) {
        RectF viewBox = new RectF();
        List<RectF> rects = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(svg));
            // Only the svg element's size and its rect elements are read, and a rect's fill comes
            // from its fill attribute alone; every other element, such as the paths and circles
            // the Sharp library draws, is skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("svg")) {
                    String box = parser.getAttributeValue(null, "viewBox");
                    String[] v = box == null ? new String[0] : box.trim().split("[\\s,]+");
                    viewBox.set(v.length == 4 ? new RectF(number(v[0]), number(v[1]), number(v[0]) + number(v[2]), number(v[1]) + number(v[3]))
                            : new RectF(0, 0, number(parser.getAttributeValue(null, "width")), number(parser.getAttributeValue(null, "height"))));
                } else if (parser.getName().equals("rect")) {
                    float x = number(parser.getAttributeValue(null, "x"));
                    float y = number(parser.getAttributeValue(null, "y"));
                    rects.add(new RectF(x, y, x + number(parser.getAttributeValue(null, "width")), y + number(parser.getAttributeValue(null, "height"))));
                    String fill = parser.getAttributeValue(null, "fill");
                    colors.add(fill == null ? Color.BLACK : fill.equals("none") ? Color.TRANSPARENT : Color.parseColor(fill));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the SVG", e);
        }
        callback.onPictureReady(new SharpPicture(viewBox, rects, colors));
    }

    /** A length attribute without its unit; 0 when absent. */
    private static float number(String value) {
        if (value == null) return 0f;
        String digits = value.replaceAll("[^0-9.eE+-]", "");
        return digits.isEmpty() ? 0f : Float.parseFloat(digits);
    }
}
