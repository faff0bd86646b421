/*
 * Helpers that turn SVG shape elements read from an XmlPullParser into path data. Ellipse, circle,
 * polyline and polygon elements are rewritten as SVG path strings and then parsed into path nodes.
 * Lengths with units are converted to pixels. applyTransform maps subpath anchors through a matrix
 * and appends a PathGroup carrying the fill rule and the style map. Attributes are found by local
 * name, so namespace prefixes are ignored.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public final class SvgPathUtils {

    /**
     * Names of the presentation attributes this set lists; it is not read by the methods shown
     * here.
     */
    public static final Set PRESENTATION_ATTRIBUTES = ArrayUtils.toSet(new String[]{"fill", "fill-opacity", "opacity", "stroke", "stroke-width", "stroke-linecap", "stroke-linejoin", "stroke-miterlimit", "stroke-opacity"});

    /**
     * Element names kept for callers; none of the shown methods reads this set.
     */
    public static final Set NON_RENDERED_ELEMENTS = ArrayUtils.toSet(new String[]{"defs", "clipPath", "mask", "style", "metadata", "title", "desc", "linearGradient", "radialGradient", "pattern", "filter", "symbol", "text", "image"});

    /**
     * Appends at most one PathGroup to arrayList. With an identity matrix the subpath list is
     * reused as given. Otherwise new subpaths are built, with each anchor position and each
     * present control point mapped through the matrix. The fill rule comes from the element's
     * fill-rule attribute, falling back to the style map.
     */
    public static final void applyTransform(ArrayList arrayList, List list, XmlPullParser xmlPullParser, LinkedHashMap linkedHashMap, Matrix matrix) {
        List<VectorSubpath> list2;
        // An empty subpath list adds nothing, not even an empty group.
        if (list.isEmpty()) {
            return;
        }
        // Skipping the copy for an identity matrix means the group shares the caller's list.
        if (matrix.isIdentity()) {
            list2 = list;
        } else {
            Iterable<VectorSubpath> iterable = list;
            ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
            list2 = arrayList2;
            for (VectorSubpath vectorSubpath : iterable) {
                List list3 = vectorSubpath.anchors;
                // One two-float scratch array per subpath is reused for every point mapped inside
                // it.
                float[] fArr = new float[2];
                Iterable<Anchor> iterable2 = list3;
                ArrayList arrayList3 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable2, 10));
                for (Anchor anchor : iterable2) {
                    long jTransformPackedPoint = transformPackedPoint(fArr, matrix, anchor.position);
                    Offset offset = anchor.controlIn;
                    Offset offset2 = null;
                    // Control points stay null when absent; only present ones are mapped.
                    Offset offset3 = offset != null ? new Offset(transformPackedPoint(fArr, matrix, offset.packedValue)) : null;
                    Offset offset4 = anchor.controlOut;
                    if (offset4 != null) {
                        offset2 = new Offset(transformPackedPoint(fArr, matrix, offset4.packedValue));
                    }
                    // The anchor type is recomputed from the mapped position and controls rather
                    // than copied from the old anchor.
                    arrayList3.add(new Anchor(jTransformPackedPoint, offset3, offset2, CloseUtils.anchorType(jTransformPackedPoint, offset3, offset2)));
                }
                // The closed flag is carried over unchanged.
                arrayList2.add(new VectorSubpath(arrayList3, vectorSubpath.closed));
            }
        }
        String attribute = findAttribute(xmlPullParser, "fill-rule");
        if (attribute == null) {
            // The element's own attribute wins over the fill-rule in the passed style map.
            attribute = (String) linkedHashMap.get("fill-rule");
        }
        // EvenOdd only for "evenodd", ignoring case and surrounding spaces. Any other value, or
        // none at all, gives NonZero.
        FillRule fillRule = (attribute == null || !StringChecks.trim(attribute).toString().equalsIgnoreCase("evenodd")) ? FillRule.NonZero : FillRule.EvenOdd;
        arrayList.add(new PathGroup(list2, fillRule, linkedHashMap));
    }

    /**
     * Compares the part of each attribute name after its last ':', or the whole name if there is
     * none, so "xlink:href" matches "href". Returns the value of the first match, or null.
     */
    public static final String findAttribute(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlPullParser.getAttributeName(i);
            // A null attribute name throws here instead of being skipped.
            attributeName.getClass();
            if (StringChecks.substringAfterLast(':', attributeName, attributeName).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * z chooses circle mode, where r sets both radii; otherwise rx and ry are read separately. A
     * missing cx or cy defaults to 0.
     */
    public static final List buildEllipsePath(XmlPullParser xmlPullParser, boolean z) {
        String attribute2 = findAttribute(xmlPullParser, "cx");
        float length = attribute2 != null ? parseLength(attribute2) : 0.0f;
        String attribute3 = findAttribute(xmlPullParser, "cy");
        float length2 = attribute3 != null ? parseLength(attribute3) : 0.0f;
        String attribute;
        if (z) {
            attribute = findAttribute(xmlPullParser, "r");
        } else {
            attribute = findAttribute(xmlPullParser, "rx");
        }
        float length3 = attribute == null ? 0.0f : parseLength(attribute);
        float length4;
        if (z) {
            length4 = length3;
        } else {
            String attribute4 = findAttribute(xmlPullParser, "ry");
            length4 = attribute4 != null ? parseLength(attribute4) : 0.0f;
        }
        // A missing, zero or negative radius on either axis returns an empty list, so no
        // degenerate path is built.
        if (length3 <= 0.0f || length4 <= 0.0f) {
            return EmptyItems.INSTANCE;
        }
        // Starts at the rightmost point (cx+rx, cy) and draws four quarter arcs, each with
        // rotation 0, large-arc 0 and sweep 1, through the bottom, left and top points back to the
        // start, then closes. For example, cx 10, cy 10 and r 5 visit (15,10), (10,15), (5,10),
        // (10,5) and (15,10).
        StringBuilder sb = StringBuilderUtil.builderOf("M", length + length3, " ", length2, " A");
        DelayHelper.appendPair(sb, length3, " ", length4, " 0 0 1 ");
        DelayHelper.appendPair(sb, length, " ", length2 + length4, " A");
        DelayHelper.appendPair(sb, length3, " ", length4, " 0 0 1 ");
        DelayHelper.appendPair(sb, length - length3, " ", length2, " A");
        DelayHelper.appendPair(sb, length3, " ", length4, " 0 0 1 ");
        DelayHelper.appendPair(sb, length, " ", length2 - length4, " A");
        DelayHelper.appendPair(sb, length3, " ", length4, " 0 0 1 ");
        sb.append(length + length3);
        sb.append(" ");
        sb.append(length2);
        sb.append(" Z");
        return OutcomeKt.parsePathNodes(sb.toString());
    }

    /**
     * Returns 0 for null input and for text whose numeric prefix does not parse.
     */
    public static final float parseLength(String str) {
        if (str != null) {
            String string = StringChecks.trim(str).toString();
            int i = 0;
            // Takes the longest leading run of digits and the characters . - + e E as the number.
            // In "12.5mm" the number is "12.5" and the rest, "mm", is the unit.
            while (i < string.length() && (Character.isDigit(string.charAt(i)) || StringChecks.contains(".-+eE", string.charAt(i)))) {
                i++;
            }
            Float parsed = NumberParsing.toFloatOrNull(string.substring(0, i));
            if (parsed != null) {
                float fFloatValue = parsed.floatValue();
                String string2 = StringChecks.trim(string.substring(i)).toString();
                string2.getClass();
                // The unit is trimmed and lower-cased with Locale.ROOT, so "MM" and " mm" match
                // too.
                String lowerCase = string2.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // Switches on the string hash with an equals guard to match units, using 96 pixels
                // per inch. "1in" gives 96, "2.54cm" gives 96, "25.4mm" gives 96 and "12pt" gives
                // 16. Unknown units such as "px" return the number unchanged.
                switch (lowerCase.hashCode()) {
                    case 37:
                        // Percentages resolve to 0 because no reference size is available here.
                        return !lowerCase.equals("%") ? fFloatValue : 0.0f;
                    case 3178:
                        return !lowerCase.equals("cm") ? fFloatValue : (fFloatValue * 96.0f) / 2.54f;
                    case 3365:
                        return !lowerCase.equals("in") ? fFloatValue : fFloatValue * 96.0f;
                    case 3488:
                        return !lowerCase.equals("mm") ? fFloatValue : (fFloatValue * 96.0f) / 25.4f;
                    case 3588:
                        return !lowerCase.equals("pt") ? fFloatValue : (fFloatValue * 4.0f) / 3.0f;
                    default:
                        return fFloatValue;
                }
            }
        }
        return 0.0f;
    }

    /**
     * z closes the shape with Z (polygon mode). The points attribute is split on runs of
     * whitespace and commas, blank and unparsable tokens are dropped, and the remaining numbers
     * are read in x,y pairs.
     */
    public static final List parsePolylinePoints(XmlPullParser xmlPullParser, boolean z) {
        List arrayList;
        String attribute = findAttribute(xmlPullParser, "points");
        if (attribute != null) {
            Pattern patternCompile = Pattern.compile("[\\s,]+");
            patternCompile.getClass();
            StringChecks.requireNonNegativeLimit(0);
            Matcher matcher = patternCompile.matcher(attribute);
            // With no separator at all, the whole attribute is the single token.
            if (!matcher.find()) {
                arrayList = ListUtils.listOf(attribute.toString());
            } else {
                ArrayList arrayList2 = new ArrayList(10);
                int start = 0;
                do {
                    // Each token is the text between the previous match end and the current match
                    // start.
                    arrayList2.add(attribute.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                arrayList2.add(attribute.subSequence(start, attribute.length()).toString());
                arrayList = arrayList2;
            }
            Iterable<String> iterable = (Iterable) arrayList;
            ArrayList arrayList3 = new ArrayList();
            for (String str : iterable) {
                // A leading or trailing separator yields an empty token, which is dropped here.
                if (!StringChecks.isBlank(str)) {
                    arrayList3.add(str);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                Float parsed = NumberParsing.toFloatOrNull((String) it2.next());
                // A token that does not parse is skipped, and pairing continues over the numbers
                // that remain.
                if (parsed != null) {
                    arrayList4.add(parsed);
                }
            }
            // Fewer than four numbers, meaning fewer than two points, gives an empty list.
            if (arrayList4.size() >= 4) {
                StringBuilder sb = new StringBuilder();
                // An odd trailing number is ignored. For example, "0,0 10,0 10" yields "M0.0 0.0
                // L10.0 0.0 ".
                int size = arrayList4.size() / 2;
                for (int i = 0; i < size; i++) {
                    sb.append(i == 0 ? 'M' : 'L');
                    sb.append(((Number) arrayList4.get(i * 2)).floatValue());
                    sb.append(' ');
                    sb.append(((Number) arrayList4.get((i * 2) + 1)).floatValue());
                    sb.append(' ');
                }
                if (z) {
                    sb.append('Z');
                }
                return OutcomeKt.parsePathNodes(sb.toString());
            }
        }
        return EmptyItems.INSTANCE;
    }

    /**
     * Unpacks x from the high 32 bits and y from the low 32 bits into fArr, maps the point in
     * place, and repacks it in the same layout. fArr must hold at least two floats and is
     * overwritten.
     */
    public static final long transformPackedPoint(float[] fArr, Matrix matrix, long j) {
        fArr[0] = Float.intBitsToFloat((int) (j >> 32));
        fArr[1] = Float.intBitsToFloat((int) (j & 4294967295L));
        matrix.mapPoints(fArr);
        int iFloatToRawIntBits = Float.floatToRawIntBits(fArr[0]);
        int iFloatToRawIntBits2 = Float.floatToRawIntBits(fArr[1]);
        // y is masked to 32 bits so its sign extension cannot overwrite the x bits.
        return (iFloatToRawIntBits2 & 4294967295L) | (((long) iFloatToRawIntBits) << 32);
    }
}
