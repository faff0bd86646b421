/*
 * Parses SVG markup into vector shapes, and builds outlined text-field colours, borders and
 * decoration for a composer-driven UI. It also reads and writes a preference map as a
 * protocol-buffer message, works out the bounds an activity's content should use, and lazily
 * creates a shared font repository. Every instance carries an integer state. equivalent, create
 * and toString branch on that state, so the shared instances in the companion act as distinct
 * policies, factories or enum-like values. The companion's volatile database and repository fields
 * are written only inside the class-locked section of repository, and read outside it first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.util.Xml
import android.view.DisplayCutout
import com.google.android.gms.internal.consent_sdk.zzqp
import ist.composable.fontstore.data.db.FontDatabase
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.regex.Pattern
import org.xmlpull.v1.XmlPullParser

/**
 * One class serves many interfaces. Only equivalent, create and toString read state; the other
 * overrides behave the same for every instance.
 */
class AppHelpers : BoundsCalculator, ValueSerializer, MutationPolicy, ComponentFactory, ValueMapper, LayoutRenderer, SlotRenderer, zzqp {

    /**
     * Fixed at construction. The secondary constructor always sets it to 0.
     */
    val state: Int

    constructor(state: Int) {
        this.state = state
    }

    constructor(set: Set<*>) {
        state = 0
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            Failures.fail()
            throw NullPointerException()
        }
    }

    companion object {

        @Volatile
        @JvmField
        var fontDatabase: FontDatabase? = null

        /**
         * repository checks this once without the lock and once inside it, so concurrent first
         * callers through that method build a single repository.
         */
        @Volatile
        @JvmField
        var fontRepository: FontRepository? = null

        /**
         * layoutOption returns this one shared instance on every call, never a new one.
         */
        val gridPost = LayoutOption("gridpost", "Grid Post")
        /**
         * Instances differ only by state. AppHelpers does not override equals, so two objects with
         * the same state are still unequal unless they are the same reference.
         */
        val stateSeven = AppHelpers(7)
        val stateTen = AppHelpers(10)
        /**
         * create on a state-9 instance wraps the background executor from the host in a sequential
         * executor.
         */
        val stateNine = AppHelpers(9)
        val stateEight = AppHelpers(8)
        val stateFive = AppHelpers(5)
        val stateSix =  AppHelpers(6)
        val stateEleven = AppHelpers(11)
        val stateTwelve = AppHelpers(12)
        val stateThirteen = AppHelpers(13)
        /**
         * All six event-action values share state 14. toString tells them apart only by reference
         * identity, so any other AppHelpers(14) reaches the unknown-value failure there.
         */
        val eventActionUnknown = AppHelpers(14)
        val eventActionDown = AppHelpers(14)
        val eventActionMove = AppHelpers(14)
        val eventActionPredictedMove = AppHelpers(14)
        val eventActionUp = AppHelpers(14)
        val eventActionCancel = AppHelpers(14)
        val stateFifteen = AppHelpers(15)
        /**
         * equivalent on this instance always returns false, even for the same object, and toString
         * prints NeverEqualPolicy.
         */
        val stateSixteen = AppHelpers(16)
        val stateSeventeen = AppHelpers(17)
        val stateEighteen = AppHelpers(18)
        /**
         * equivalent on this instance compares by reference, and toString prints
         * ReferentialEqualityPolicy.
         */
        val stateNineteen = AppHelpers(19)
        val stateTwo = AppHelpers(2)
        val policyIdentity = ChangePageDuration(6)
        val policyNoneSeven = ChangePageDuration(7)
        val policyNoneEight = ChangePageDuration(8)
        val policyNoneNine = ChangePageDuration(9)
        val stateTwentyOne = AppHelpers(21)
        /**
         * toString on state 22 prints PressurePenVersion.V1.
         */
        val stateTwentyTwo = AppHelpers(22)
        /**
         * Points to the same object as stateTwentyTwo, so identity checks and toString give the
         * same results for both names.
         */
        val stateTwentyTwoAlias = stateTwentyTwo
        val stateTwentyThree = AppHelpers(23)
        val policyFourteen = ChangePageDuration(14)
        val policyFifteen = ChangePageDuration(15)
        val stateTwentyFive = AppHelpers(25)
        val referentialPolicy = Box()
        val stateTwentyEight = AppHelpers(28)
        /**
         * create on this instance returns a new SharedComponent on every call, rather than a
         * provider wrapper.
         */
        val stateTwentySeven = AppHelpers(27)
        val stateTwentyNine = AppHelpers(29)
        val stateOne = AppHelpers(1)
        val stateThree = AppHelpers(3)
        val errorsFifteen = Errors(15)

        /**
         * Shrinks a parsed vector image so its view box hugs the drawn geometry. All shapes are
         * merged into one Android Path and measured, and the state is copied with width, height
         * and view box set to those bounds. If there is nothing to measure, or the bounds already
         * match, the input object itself is returned.
         */
        @JvmStatic
        fun fitToBounds(gj: PathState): PathState {
            // The first converted shape replaces the empty path; every later one is appended with
            // addPath, so all contours stay in one outline.
            val path = Path()
            for (mj in gj.shapes as List<VectorShape>) {
                val a = SharedOps.toAndroidPath(mj, Modifier2(19)).path
                if (path.isEmpty) {
                    path.set(a)
                } else {
                    path.addPath(a)
                }
            }
            // A box is discarded only when both width and height are zero. A horizontal line with
            // width 10 and height 0 still yields bounds.
            val f = if (!path.isEmpty) {
                val f1 = RectF()
                path.computeBounds(f1, true)
                if (f1.width() > 0f || f1.height() > 0f) f1 else null
            } else null
            // Example: bounds left 2, top 3, right 12, bottom 8 give a copy with width 10, height
            // 5 and view box (2, 3, 12, 8).
            if (f != null) {
                val yr = CropRect(f.left, f.top, f.right, f.bottom)
                // CropRect is compared with != against the current view box. An equal box skips
                // the copy and returns gj as is.
                if (yr != gj.viewBox) {
                    return PathState.copyWith(gj, f.right - f.left, f.bottom - f.top, yr, null, 8)
                }
            }
            return gj
        }

        /**
         * Returns the outlined text-field colour set for the current colour scheme, caching it on
         * the scheme object. A cached set is reused, copied only when the ambient selection
         * colours differ. Without a cache the full set is built from the outlined-field tokens and
         * stored. Each branch opens its own replace group with a distinct key, so the composer can
         * tell the cached and built paths apart.
         */
        @JvmStatic
        fun outlinedFieldColors(b: Composer): ContentState {
            val aq = b as ComposerImpl
            val cv = aq.consume(SchemeColors.localScheme) as AppColorScheme
            // The cache lives on the scheme instance. A different scheme object starts with no
            // cached colours.
            var r0 = cv.cachedFieldColors
            if (r0 == null) {
                aq.startReplaceGroup(390452338)
                aq.end(false)
            } else {
                aq.startReplaceGroup(390452339)
                val g = aq.consume(SelectionColorLocals.local) as SelectionColors
                // Only the selection colours are refreshed here. The copy replaces the cache, so
                // the next call compares against the new selection colours.
                if (!Bridges.areEqual(r0.selectionColors, g)) {
                    r0 = ContentState.withSelectionColors(r0, g)
                    cv.cachedFieldColors = r0
                }
                aq.end(false)
            }
            if (r0 == null) {
                aq.startReplaceGroup(-1788321191)
                // Entries come in groups of four per element: focused, unfocused, disabled and
                // error. Disabled colours are the token colour at 0.38 alpha, and the disabled
                // outline at 0.12. Prefix and suffix reuse one token for all four, with only the
                // third dimmed.
                val b1 = ContentState(
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.focusInputColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledInputColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorInputColor),
                    PackedColor.UNSPECIFIED,
                    PackedColor.UNSPECIFIED,
                    PackedColor.UNSPECIFIED,
                    PackedColor.UNSPECIFIED,
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.caretColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorFocusCaretColor),
                    aq.consume(SelectionColorLocals.local) as SelectionColors,
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.focusOutlineColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.outlineColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledOutlineColor), 0.12f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorOutlineColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.focusLeadingIconColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.leadingIconColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledLeadingIconColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorLeadingIconColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.focusTrailingIconColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.trailingIconColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledTrailingIconColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorTrailingIconColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.focusLabelColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.labelColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledLabelColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorLabelColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPlaceholderColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPlaceholderColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledInputColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPlaceholderColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.focusSupportingColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.supportingColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.disabledSupportingColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.errorSupportingColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPrefixColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPrefixColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPrefixColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputPrefixColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputSuffixColor),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputSuffixColor),
                    PackedColor.copyAlpha(SchemeColors.fromToken(cv, OutlinedFieldTokens.inputSuffixColor), 0.38f),
                    SchemeColors.fromToken(cv, OutlinedFieldTokens.inputSuffixColor),
                )
                // Stored before returning, so later calls take the cached branch and only check
                // the selection colours.
                cv.cachedFieldColors = b1
                aq.end(false)
                return b1
            }
            aq.startReplaceGroup(-1788515437)
            aq.end(false)
            return r0
        }

        /**
         * Converts SVG text into a PathState by walking pull-parser events. Two stacks, one of
         * matrices and one of inherited attribute maps, get one entry per open element, and each
         * drawable element is added with the top of both. The first <svg> element supplies the
         * size and view box. After the end of the document, missing or empty sizes are filled in
         * from the view box or from the shapes' own extent.
         */
        @JvmStatic
        fun parseSvg(s: String): PathState? {
            // Only attribute names in this set are copied into an element's style map. Other
            // attributes are read directly where a shape needs them.
            val attributeNames = PathLibrary.presentationAttributes
            // Configure the pull-parser.
            val parser = Xml.newPullParser()
            // With namespace processing off, prefixed names arrive whole. substringAfter(':') then
            // turns "svg:rect" into "rect", and a name without a colon stays as is.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // A leading U+FEFF byte-order mark is removed before parsing, so a file saved with one
            // still starts at its root element.
            parser.setInput(StringReader(TextOps.trimLeading(s, '\uFEFF')))

            val list = ArrayList<VectorShape>()
            // Transform and inherited attributes of every open element.
            val em1 = ArrayDeque<Matrix>().apply { addLast(Matrix()) }
            // The attribute stack starts with the defaults, so top-level elements inherit them. It
            // is pushed and popped in step with the matrix stack.
            val em2 = ArrayDeque<Map<String, String>>()
            val defaults = DefaultOptions.empty
            em2.addLast(defaults)

            // Set once the first <svg/> element has been read.
            var inSvgBlock = false
            // Counts open start tags, including ones inside a skipped subtree, so the end tag of
            // the skipped element can be matched by depth.
            var depth = 0
            var svgWidth = 0f
            var svgHeight = 0f
            var svgViewPort: CropRect? = null
            // Depth of the element whose subtree is skipped, -1 when nothing is skipped.
            var forceSkipNested = -1

            // The numbers are the XmlPullParser event constants: 1 is END_DOCUMENT, 2 is START_TAG
            // and 3 is END_TAG. Text, comments and other events only advance the parser.
            var eventType = parser.eventType
            while (eventType != 1) {
                if (eventType == 2) {
                    depth++
                    val name = parser.name
                    val splitUpValue = TextOps.substringAfter(':', name, name)
                    // While a subtree is being skipped, nested start tags only raise depth.
                    // Nothing is pushed, parsed or drawn for them.
                    if (forceSkipNested < 0) {
                        if (PathLibrary.skippedElements.contains(splitUpValue)) {
                            forceSkipNested = depth
                        } else {
                            // Each element starts from a copy of its parent's cumulative matrix,
                            // so changing it never alters the parent's entry.
                            val parent = em1.last()
                            val matrix = Matrix(parent)
                            val attr = PathLibrary.attribute(parser, "transform")
                            if (attr != null) {
                                val matrix2 = Matrix()
                                // Each match is one transform function. Group 1 is the function
                                // name and group 2 the raw text between the parentheses.
                                // Unrecognised function names do not match and are ignored.
                                val rd = SplitPattern.findAll(SplitPattern("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^)]*)\\)"), attr)
                                val uq = MatchIterator(rd)
                                while (uq.hasNext()) {
                                    val l = uq.next() as RegexMatch
                                    val input = (l.groupValues() as GroupList)[2] as CharSequence
                                    // Arguments are split on runs of whitespace or commas, so "10,
                                    // 20" gives ["10", "20"]. Text with no separator becomes a
                                    // single item.
                                    val regex = Pattern.compile("[\\s,]+")
                                    TextOps.checkLimit(0)
                                    val matcher = regex.matcher(input)
                                    val list1: List<String>
                                    if (!matcher.find()) {
                                        list1 = ListOps.listOfOne(input.toString())
                                    } else {
                                        val parts = ArrayList<String>(10)
                                        var index = 0
                                        do {
                                            parts.add(input.subSequence(index, matcher.start()).toString())
                                            index = matcher.end()
                                        } while (matcher.find())
                                        parts.add(input.subSequence(index, input.length).toString())
                                        list1 = parts
                                    }

                                    // Blank pieces are removed. For example, "  5 7" splits into
                                    // ["", "5", "7"], and the empty first piece is dropped.
                                    val nonBlank = ArrayList<String>()
                                    for (s1 in list1) {
                                        if (!TextOps.isBlank(s1)) {
                                            nonBlank.add(s1)
                                        }
                                    }

                                    // Pieces that do not parse as a float are dropped, so the size
                                    // checks below see only numeric arguments.
                                    val list3 = ArrayList<Float>()
                                    for (o in nonBlank) {
                                        val f1 = NumberParsing.parseFloatOrNull(o)
                                        if (f1 != null) list3.add(f1)
                                    }

                                    val matrix3 = Matrix()
                                    val attribute = (l.groupValues() as GroupList)[1] as String
                                    when (attribute) {
                                        "matrix" -> {
                                            // SVG matrix(a b c d e f) is placed row by row as [a c
                                            // e; b d f; 0 0 1], the layout Matrix.setValues
                                            // expects. Any count other than six leaves the
                                            // identity.
                                            if (list3.size == 6) {
                                                matrix3.setValues(
                                                    floatArrayOf(
                                                        list3[0], list3[2], list3[4],
                                                        list3[1], list3[3], list3[5],
                                                        0f,       0f,       1f
                                                    )
                                                )
                                            }
                                        }
                                        "rotate" -> {
                                            // With three or more arguments, the rotation angle in
                                            // degrees turns about (cx, cy). Otherwise it turns
                                            // about the origin, by 0 when no angle is given.
                                            if (list3.size >= 3) matrix3.setRotate(
                                                    list3[0], list3[1], list3[2],
                                                ) else matrix3.setRotate(
                                                    if (list3.size > 0) list3[0] else 0.0f,
                                                )
                                        }
                                        "scale" -> {
                                            // One argument scales both axes uniformly, and no
                                            // argument gives scale 1. For example, scale(2)
                                            // becomes setScale(2, 2).
                                            matrix3.setScale(
                                                    if (list3.size > 0) list3[0] else 1.0f,
                                                    if (1 < list3.size) list3[1] else
                                                        if (list3.size > 0) list3[0] else 1.0f,
                                                )
                                        }
                                        "skewX" -> {
                                            // The angle is in degrees and converted to radians
                                            // before tan. skewX(45) gives a horizontal skew of
                                            // tan(π/4) = 1.
                                            matrix3.setSkew(
                                                kotlin.math.tan(
                                                    (if (list3.size > 0) list3[0]
                                                                else 0.0f
                                                ) * 3.1415927f / 180f),
                                                    0f,
                                                )
                                        }
                                        "skewY" -> {
                                            val f3 = kotlin.math.tan(
                                                (if (list3.size > 0) list3[0] else 0.0f) *
                                                        3.1415927f / 180f,
                                            )
                                            matrix3.setSkew(0f, f3)
                                        }
                                        "translate" -> {
                                            // A missing y offset is 0, so translate(10) moves only
                                            // along x.
                                            matrix3.setTranslate(
                                                    if (list3.size > 0) list3[0] else 0.0f,
                                                    if (1 < list3.size) list3[1] else 0.0f,
                                                )
                                        }
                                    }
                                    // preConcat keeps SVG's left-to-right order. For
                                    // "translate(10) scale(2)", matrix2 = T·S, so a point is
                                    // scaled first and then shifted: (1, 0) maps to (12, 0).
                                    matrix2.preConcat(matrix3)
                                }
                                // The element's own transform is applied inside the parent's,
                                // giving the cumulative parent × own matrix.
                                matrix.preConcat(matrix2)
                            }
                            // Pushed exactly once per start tag that is not skipped. The matching
                            // end tag pops it, which keeps both stacks aligned with the open
                            // elements.
                            em1.addLast(matrix)

                            // Inherit the parent's attributes, then apply this element's own ones.
                            val map = MapOps.copyToLinked(em2.last())
                            // Attributes are written after the inherited copy, so an element's own
                            // values override its ancestors' values.
                            val attributeCount = parser.attributeCount
                            for (k in 0 until attributeCount) {
                                val localPart = parser.getAttributeName(k)
                                val splitUpStringValue = TextOps.substringAfter(':', localPart, localPart)
                                if (attributeNames.contains(splitUpStringValue)) {
                                    map[splitUpStringValue] = parser.getAttributeValue(k)
                                }
                            }
                            // Check the style attr
                            val style = PathLibrary.attribute(parser, "style")
                            if (style != null) {
                                // For example, "fill: red; stroke:none" gives fill=red and
                                // stroke=none. A part without a value, or with a key outside the
                                // attribute set, is skipped. Style entries are applied last, so
                                // they beat plain attributes.
                                for (s5 in TextOps.split(style, charArrayOf(';'))) {
                                    val key = TextOps.trim(TextOps.substringBefore(s5, ':')).toString()
                                    val value = TextOps.trim(TextOps.substringAfter(':', s5, "")).toString()
                                    if (attributeNames.contains(key) && value.length > 0) {
                                        map[key] = value
                                    }
                                }
                            }
                            em2.addLast(map)

                            // Every drawing branch passes the merged attribute map and the
                            // cumulative matrix, so inherited styles and ancestor transforms reach
                            // the shape. Unlisted element names draw nothing but still push stack
                            // entries for their children.
                            when (splitUpValue) {
                                "ellipse" -> PathLibrary.addShape(list, PathLibrary.ellipsePath(parser, false), parser, map, matrix)
                                "circle" -> PathLibrary.addShape(list, PathLibrary.ellipsePath(parser, true), parser, map, matrix)
                                "polygon" -> PathLibrary.addShape(list, PathLibrary.polyPath(parser, true), parser, map, matrix)
                                "svg" -> if (!inSvgBlock) {
                                    svgWidth = PathLibrary.parseLength(PathLibrary.attribute(parser, "width"))
                                    svgHeight = PathLibrary.parseLength(PathLibrary.attribute(parser, "height"))
                                    val viewBox = PathLibrary.attribute(parser, "viewBox")
                                    if (viewBox != null) {
                                        val sequence: CharSequence = TextOps.trim(viewBox).toString()
                                        val pattern = Pattern.compile("[\\s,]+")
                                        TextOps.checkLimit(0)
                                        val matcher = pattern.matcher(sequence)
                                        val list1: List<String>
                                        if (!matcher.find()) {
                                            list1 = ListOps.listOfOne(sequence.toString())
                                        } else {
                                            val parts = ArrayList<String>(10)
                                            var index = 0
                                            do {
                                                parts.add(sequence.subSequence(index, matcher.start()).toString())
                                                index = matcher.end()
                                            } while (matcher.find())
                                            parts.add(sequence.subSequence(index, sequence.length).toString())
                                            list1 = parts
                                        }
                                        val numbers = ArrayList<Float>()
                                        for (s6 in list1) {
                                            val f2 = NumberParsing.parseFloatOrNull(s6)
                                            if (f2 != null) {
                                                numbers.add(f2)
                                            }
                                        }
                                        // The view box lists min-x, min-y, width and height,
                                        // converted to edges. "10 5 20 30" becomes left 10, top 5,
                                        // right 30, bottom 35. Any count other than four numbers
                                        // gives no view box.
                                        svgViewPort = if (numbers.size == 4) {
                                            CropRect(numbers[0], numbers[1], numbers[2] + numbers[0], numbers[3] + numbers[1])
                                        } else null
                                    } else {
                                        svgViewPort = null
                                    }
                                    // The attribute map just pushed for the root <svg> is swapped
                                    // for the defaults. Its presentation attributes are therefore
                                    // not passed on to its children.
                                    em2.removeLast()
                                    em2.addLast(defaults)
                                    inSvgBlock = true
                                }
                                "line" -> {
                                    // Missing coordinates default to 0. The line is rebuilt as
                                    // path data "M x1 y1 L x2 y2" and parsed like a <path>.
                                    val x1 = PathLibrary.attribute(parser, "x1")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val y1 = PathLibrary.attribute(parser, "y1")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val x2 = PathLibrary.attribute(parser, "x2")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val y2 = PathLibrary.attribute(parser, "y2")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val f = StringBuilders.startWith("M", x1, " ", y1, " L").append(x2).append(" ").append(y2)
                                        .toString()
                                    PathLibrary.addShape(list, SvgPathUtils.parse(f), parser, map, matrix)
                                }
                                "path" -> {
                                    val d = PathLibrary.attribute(parser, "d")
                                    if (d != null) PathLibrary.addShape(list, SvgPathUtils.parse(d), parser, map, matrix)
                                }
                                "rect" -> {
                                    val x = PathLibrary.attribute(parser, "x")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val y = PathLibrary.attribute(parser, "y")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val w = PathLibrary.attribute(parser, "width")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    val h = PathLibrary.attribute(parser, "height")?.let { PathLibrary.parseLength(it) } ?: 0.0f
                                    // A rect whose width or height is zero or negative contributes
                                    // the empty NoItems value instead of path data.
                                    val shapePath = if (w <= 0.0f || h <= 0.0f) NoItems.value else {
                                        var rx = PathLibrary.attribute(parser, "rx")?.let { PathLibrary.parseLength(it) } ?: -1.0f
                                        var ry = PathLibrary.attribute(parser, "ry")?.let { PathLibrary.parseLength(it) } ?: -1.0f

                                        // If both radii are unspecified then the rect is not rounded
                                        if (rx < 0.0f && ry < 0.0f) {
                                            rx = 0.0f
                                            ry = 0.0f
                                        }
                                        // One missing radius copies the other. Then each is
                                        // capped, so width 10, height 4 and rx=3 alone give rx=3,
                                        // ry=3, and ry is capped to 2.
                                        rx = if (rx < 0.0f) ry else rx
                                        ry = if (ry < 0.0f) rx else ry
                                        // Radii are at most half the width and half the height
                                        rx = if (rx > w / 2.0f) w / 2.0f else rx
                                        ry = if (ry > h / 2.0f) h / 2.0f else ry
                                        // With no rounding the outline is "M x y H x+w V y+h H x
                                        // Z", drawn clockwise from the top-left corner.
                                        val data = if (rx <= 0.0f || ry <= 0.0f) {
                                            val builder = StringBuilders.startWith("M", x, " ", y, " H")
                                            CodegenHelpers.appendPair(builder, x + w, " V", y + h, " H")
                                            builder.append(x).append(" Z").toString()
                                        } else {
                                            // Use arcs to draw the rounded corners
                                            val cornerLeft = x + rx
                                            val right = x + w
                                            val cornerRight = right - rx
                                            val cornerTop = y + ry
                                            val bottom = y + h
                                            val cornerBottom = bottom - ry
                                            // Starts after the top-left corner radius and goes
                                            // clockwise. Each corner is an arc with rotation 0,
                                            // large-arc flag 0 and sweep flag 1, ending back at (x
                                            // + rx, y) before closing.
                                            val builder = StringBuilders.startWith("M", cornerLeft, " ", y, " H")
                                            CodegenHelpers.appendPair(builder, cornerRight, " A", rx, " ")
                                            CodegenHelpers.appendPair(builder, ry, " 0 0 1 ", right, " ")
                                            CodegenHelpers.appendPair(builder, cornerTop, " V", cornerBottom, " A")
                                            CodegenHelpers.appendPair(builder, rx, " ", ry, " 0 0 1 ")
                                            CodegenHelpers.appendPair(builder, cornerRight, " ", bottom, " H")
                                            CodegenHelpers.appendPair(builder, cornerLeft, " A", rx, " ")
                                            CodegenHelpers.appendPair(builder, ry, " 0 0 1 ", x, " ")
                                            CodegenHelpers.appendPair(builder, cornerBottom, " V", cornerTop, " A")
                                            CodegenHelpers.appendPair(builder, rx, " ", ry, " 0 0 1 ")
                                            builder.append(cornerLeft).append(" ").append(y).append(" Z").toString()
                                        }
                                        SvgPathUtils.parse(data)
                                    }
                                    PathLibrary.addShape(list, shapePath, parser, map, matrix)
                                }
                                "polyline" -> PathLibrary.addShape(list, PathLibrary.polyPath(parser, false), parser, map, matrix)
                            }
                        }
                    }
                } else if (eventType == 3) {
                    // The end tag of the skipped element clears the skip marker. Skipped elements
                    // pushed nothing, so they pop nothing either.
                    if (forceSkipNested == depth) {
                        forceSkipNested = -1
                    } else if (forceSkipNested < 0) {
                        em1.removeLast()
                        em2.removeLast()
                    }
                    depth--
                }
                eventType = parser.next()
            }
            // inSvgBlock is false when no <svg> start tag was seen outside skipped subtrees. That
            // case falls through to the failure below.
            if (inSvgBlock) {
                // Without a valid view box, the rect (0, 0, width, height) from the svg attributes
                // is used. Missing attributes make it zero-sized and trigger the bounding-box
                // pass.
                var viewPort = svgViewPort ?: CropRect(0f, 0f, svgWidth, svgHeight)
                if (viewPort.right - viewPort.left <= 0f || viewPort.bottom - viewPort.top <= 0f) {
                    // Calculate bounding box for the document.
                    var minX = Float.MAX_VALUE
                    // These two literals are -Float.MAX_VALUE, the starting values for the running
                    // maxima.
                    var maxX = -3.4028235E38f
                    var maxY = -3.4028235E38f
                    var minY = Float.MAX_VALUE
                    for (shape in list) {
                        for (contour in shape.contours as List<ShapeContour>) {
                            val iterator = (contour.segments as Iterable<*>).iterator()
                            while (iterator.hasNext()) {
                                val segment = iterator.next() as CurveSegment
                                // Both control points are included with the end point, so curves
                                // can enlarge the box beyond their visible extent.
                                val points = ArrayOps.listOfAll(
                                    arrayOf(
                                        PackedPoint(segment.point),
                                        segment.firstControl,
                                        segment.secondControl,
                                    )
                                )
                                for (point in points) {
                                    val packed = (point as PackedPoint).packed
                                    // Each point is packed into a Long: the high 32 bits are the
                                    // float bits of x and the low 32 bits those of y.
                                    val xBits = (packed shr 32).toInt()
                                    if (java.lang.Float.intBitsToFloat(xBits) < minX) minX = java.lang.Float.intBitsToFloat(xBits)
                                    val yBits = (packed and 0xffffffffL).toInt()
                                    if (java.lang.Float.intBitsToFloat(yBits) < minY) minY = java.lang.Float.intBitsToFloat(yBits)
                                    if (java.lang.Float.intBitsToFloat(xBits) > maxX) maxX = java.lang.Float.intBitsToFloat(xBits)
                                    if (java.lang.Float.intBitsToFloat(yBits) > maxY) maxY = java.lang.Float.intBitsToFloat(yBits)
                                }
                            }
                        }
                    }

                    // Check for degenerate bbox
                    viewPort = if (minX > maxX) {
                        // With no shapes the minimum stays above the maximum, and a 100 × 100 view
                        // box is used instead.
                        CropRect(0f, 0f, 100f, 100f)
                    } else CropRect(minX, minY, maxX, maxY)
                }
                // Explicit positive svg width and height win. Otherwise the size is the view box's
                // extent, so a viewBox of "0 0 24 24" alone gives a 24 × 24 image.
                val svgWidth1 = if (svgWidth > 0f) svgWidth else viewPort.right - viewPort.left
                val svgHeight1 = if (!(svgHeight > 0f)) viewPort.bottom - viewPort.top else svgHeight
                return PathState(svgWidth1, svgHeight1, viewPort, list)
            }
            // Reached when the document had no <svg> element. The failure is raised before the
            // null return.
            Errors.failArgument("Not an SVG document")
            return null
        }
    }

    /**
     * Draws the outlined field's border and background. The border colour animates between
     * indicator colours, and the thickness animates between focused and unfocused values, but only
     * while enabled. The background colour is animated in every state. Change flags decide whether
     * the body runs at all, and the restart block re-invokes it with the resolved arguments.
     */
    fun Container(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionTracker,
        modifier: UiModifier?,
        colors: ContentState,
        shape: ShapeSpec,
        focusedBorderThickness: Float,
        unfocusedBorderThickness: Float,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val aq = composer as ComposerImpl
        aq.startRestartGroup(1035477640)
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        // Each parameter gets a three-bit slot. Within its slot, 4 marks a changed value and 2 an
        // unchanged one: enabled uses bits 1–3, isError bits 4–6 and interactionSource bits 7–9.
        var i2 = (if (aq.changed(enabled)) 4 else 2) or changedFlags or (if (aq.changed(isError)) 32 else 16) or
            (if (aq.changed(interactionSource)) 256 else 128)
        // Bit 8 of defaultFlags means no modifier was passed, so the modifier slot is forced to
        // 0xc00 and treated as static.
        val i3 = defaultFlags and 8
        var modifier1: UiModifier?
        if (i3 != 0) {
            i2 = i2 or 0xc00
            modifier1 = modifier
        } else if ((changedFlags and 0xc00) == 0) {
            modifier1 = modifier
            i2 = i2 or (if (aq.changed(modifier)) 2048 else 1024)
        } else {
            modifier1 = modifier
        }
        var i4 = i2 or (if (aq.changed(colors)) 16384 else 8192) or (if (aq.changed(shape)) 131072 else 65536)
        if ((0x180000 and changedFlags) == 0) {
            // A thickness counts as changed only if the caller supplied it (bit 0x40 or 0x80
            // clear) and its value differs. A default thickness is always marked unchanged.
            i4 = i4 or (if ((defaultFlags and 0x40) == 0 && aq.changed(focusedThickness)) 1048576 else 524288)
        }
        if ((0xc00000 and changedFlags) == 0) {
            i4 = i4 or (if ((defaultFlags and 0x80) == 0 && aq.changed(unfocusedThickness)) 8388608 else 4194304)
        }
        // The second argument is false only when every checked slot shows the unchanged pattern
        // 0x2492492 and bit 0 is clear. In that case the body is skipped.
        if (aq.shouldExecute(i4 and 1, (0x2492493 and i4) != 38347922)) {
            aq.startDefaults()
            // On a recomposition where defaults are still valid, the defaults group is skipped.
            // Thicknesses passed on the last run are kept, and only their slot bits are cleared.
            if ((changedFlags and 1) != 0 && !aq.defaultsInvalid) {
                aq.skipToGroupEnd()
                if ((defaultFlags and 0x40) != 0) {
                    i4 = i4 and 0x380000.inv()
                }
                if ((defaultFlags and 0x80) != 0) {
                    i4 = i4 and 0x1c00000.inv()
                }
            } else {
                // The first run or invalid defaults apply the defaults: an empty modifier, 2 for
                // the focused thickness and 1 for the unfocused one.
                if (i3 != 0) {
                    modifier1 = EmptyModifier.INSTANCE
                }
                if ((defaultFlags and 0x40) != 0) {
                    i4 = i4 and 0x380000.inv()
                    focusedThickness = 2.0f
                }
                if ((defaultFlags and 0x80) != 0) {
                    i4 = i4 and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            aq.endDefaults()
            // Focus is read as observed state from the interaction source, so a focus change
            // recomposes this function.
            val focused = FocusTracking.collectFocused(interactionSource, aq, (i4 shr 6) and 0xe).value as Boolean
            val c = colors.indicatorColor(enabled, isError, focused)
            val hb = MotionToken.FastEffects
            val vm = MotionSpecs.specFor(hb, aq)
            val co: ObservedState
            // The enabled branch animates the indicator colour. The disabled branch only keeps the
            // latest colour in a remembered state, so it switches immediately.
            if (enabled) {
                aq.startReplaceGroup(-1674507999)
                co = ColorAnimations.animate(c, vm, aq, 0, 12)
                aq.end(false)
            } else {
                aq.startReplaceGroup(-1674427244)
                co = FieldDecorations.rememberUpdated(PackedColor(c), aq)
                aq.end(false)
            }
            val vm1 = MotionSpecs.specFor(MotionToken.FastSpatial, aq)
            val co1: ObservedState
            if (enabled) {
                aq.startReplaceGroup(-1674245832)
                // While enabled, the thickness animates to 2 or 1 by focus. When disabled, the
                // unfocused thickness is used without animation.
                co1 = DpAnimations.animate(if (focused) focusedThickness else unfocusedThickness, vm1, null, aq, 0, 12)
                aq.end(false)
            } else {
                aq.startReplaceGroup(-1674063769)
                co1 = FieldDecorations.rememberUpdated(DpValue(unfocusedThickness), aq)
                aq.end(false)
            }
            val a = (co1.value as DpValue).value
            // The animated colour and width are combined into one stroke. The modifier below reads
            // its width and brush for the border.
            val co2 = FieldDecorations.rememberUpdated(Borders.stroke((co.value as PackedColor).value, a), aq)
            // Precedence is disabled, then error, then focused, then unfocused. A disabled field
            // with an error still gets the disabled container colour.
            val co3 = ColorAnimations.animate(
                if (!enabled) colors.disabledContainer
                else if (isError) colors.errorContainer
                else if (focused) colors.focusedContainer
                else colors.unfocusedContainer,
                MotionSpecs.specFor(hb, aq),
                aq,
                0,
                12,
            )
            val value = co2.value as BorderStrokeSpec
            val a1 = value.width
            val b2 = value.brush
            val oa2 = modifier1!!.then(BorderElement(a1, b2, shape))
            // The container colour is passed as a property reference to the state's value. The
            // fill reads it while drawing, so colour animation frames do not rebuild the modifier
            // chain.
            val ko = PropertyRef(0, 5, ObservedState::class.java, co3, "value", "getValue()Ljava/lang/Object;")
            val f2 = ColorSource(ko)
            BoxLayouts.Render(DrawModifiers.drawBehind(oa2, ShapeFillBlock(shape, f2, 2)), aq, 0)
        } else {
            aq.skipToGroupEnd()
        }
        // The restart block receives the resolved modifier and thicknesses, so a restarted call
        // keeps the defaults chosen in this run.
        val kr = aq.endRestartGroup()
        if (kr != null) {
            kr.block = ContainerRestart(
                this, enabled, isError, interactionSource, modifier1, colors, shape,
                focusedThickness, unfocusedThickness, changedFlags, defaultFlags,
            )
        }
    }

    override
    /**
     * Each call returns a new PreferenceMap, so callers never share one default instance.
     */
    fun defaultValue(): Any {
        return PreferenceMap(true)
    }

    /**
     * Delegates the grid item content to DefaultRenderers.standard, skipping the work when scope,
     * state and this object are all unchanged and bit 0 is clear.
     */
    override fun ItemContent(
        scope: GridScope,
        gridState: GridState,
        composer: Composer,
        changedFlags: Int,
    ) {
        val aq = composer as ComposerImpl
        aq.startRestartGroup(82628491)
        val i1 = (if (aq.changedInstance(scope)) 4 else 2) or changedFlags or (if (aq.changed(gridState)) 32 else 16) or
            (if (aq.changed(this)) 256 else 128)
        if (aq.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
            // The scope and state slots are forwarded, the slot for this object is dropped, and 8
            // is set in the low slot.
            DefaultRenderers.standard.ItemContent(scope, gridState, aq, (i1 and 0x70) or ((i1 and 0xe) or 8))
        } else {
            aq.skipToGroupEnd()
        }
        val kr = aq.endRestartGroup()
        if (kr != null) {
            kr.block = ItemContentRestart(this, scope, gridState, changedFlags, 12)
        }
    }

    /**
     * Decodes a stored preferences message into a new PreferenceMap. A parse error becomes
     * StoreCorruption. Each entry is stored under a PreferenceKey with the Kotlin type that
     * matches its value case.
     */
    override fun readFrom(stream: FileInputStream): Any? {
        val r = try {
            PreferenceProto.parseFrom(stream)
        } catch (ag: ProtoParseException) {
            throw StoreCorruption("Unable to parse preferences proto.", ag)
        }
        val ns = arrayOf<PreferencePair>()
        val je = PreferenceMap(false)
        val ns1 = Arrays.copyOf(ns, 0)
        je.checkNotFrozen()
        if (ns1.size > 0) {
            ns1[0]
            throw NullPointerException()
        }
        val map = r.getPreferencesMap()
        for (entry in map.entries) {
            val key = entry.key as String
            val value = entry.value as ProtoValue
            val u = value.getValueCaseNumber()
            // Case number 0 maps to -1 directly. Other numbers are looked up, after
            // CodegenHelpers.zeroBased, in the ValueCaseMap.ordinals table. A missing case (-1) or
            // the not-set case (9) both raise StoreCorruption.
            when (if (u == 0) -1 else ValueCaseMap.ordinals[CodegenHelpers.zeroBased(u)]) {
                -1 -> throw StoreCorruption("Value case is null.", null)
                1 -> je.put(PreferenceKey(key), value.getBoolean())
                2 -> je.put(PreferenceKey(key), value.getFloat())
                3 -> je.put(PreferenceKey(key), value.getDouble())
                4 -> je.put(PreferenceKey(key), value.getInteger())
                5 -> je.put(PreferenceKey(key), value.getLong())
                6 -> {
                    val m = PreferenceKey(key)
                    val s = value.getString()
                    je.put(m, s)
                }
                7 -> {
                    val m = PreferenceKey(key)
                    val le = value.getStringSet().getStringsList()
                    // Stored string lists become a Set, so duplicate strings collapse to one
                    // element.
                    je.put(m, CollectionOps.toSet(le))
                }
                8 -> {
                    val m = PreferenceKey(key)
                    val de = value.getBytes()
                    val size = de.size()
                    val b: ByteArray
                    // An empty byte value reuses the shared empty array. A non-empty one is copied
                    // into a new array sized to the stored length.
                    if (size == 0) {
                        b = ProtoInternals.EMPTY_BYTES
                    } else {
                        b = ByteArray(size)
                        de.copyTo(size, b)
                    }
                    je.put(m, b)
                }
                9 -> throw StoreCorruption("Value not set.", null)
                else -> {
                    Errors.failNoBranch()
                    return null
                }
            }
        }
        // The entries are copied into a LinkedHashMap, which keeps their insertion order. The
        // result is wrapped in a new PreferenceMap created with true.
        val map1 = je.asMap()
        val map2 = LinkedHashMap(map1)
        return PreferenceMap(map2, true)
    }

    // Kind 16 never treats two values as equivalent; every other kind compares by identity.
    override fun equivalent(o1: Any?, o2: Any?): Boolean {
        return when (state) {
            16 -> false
            else -> o1 === o2
        }
    }

    /**
     * Returns the rectangle that should be used to lay out the app content. Outside multi-window
     * mode, the area of the navigation bar and of the display cutout is added back to the bounds.
     */
    override fun computeBounds(activity: Activity): Rect {
        // The bounds come from the hidden windowConfiguration field of the activity's
        // configuration, read by reflection. Multi-window mode uses the whole window bounds and
        // otherwise the app bounds. The four reflection failures fall back to the default
        // display's rect size; any other exception is rethrown.
        val windowBounds = Rect()
        val config = activity.resources.configuration

        try {
            val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigField.isAccessible = true
            val windowConfig = windowConfigField[config]
            val getBoundsMethod = if (activity.isInMultiWindowMode) {
                windowConfig.javaClass.getDeclaredMethod("getBounds")
            } else {
                windowConfig.javaClass.getDeclaredMethod("getAppBounds")
            }
            windowBounds.set((getBoundsMethod.invoke(windowConfig)) as Rect)
        } catch (e: Exception) {
            if (e is NoSuchFieldException ||
                e is NoSuchMethodException ||
                e is IllegalAccessException ||
                e is InvocationTargetException
            ) {
                Log.w(BoundsCalculatorCompanion.TAG, e)
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getRectSize(windowBounds)
            } else {
                throw e
            }
        }

        @Suppress("DEPRECATION")
        val display = activity.windowManager.defaultDisplay
        // Holds the real display size in pixels, system bars included. The navigation bar and
        // cutout checks below compare against it.
        val tempPoint = Point()
        @Suppress("DEPRECATION")
        display.getRealSize(tempPoint)

        // Take nav bar into account if present
        if (!activity.isInMultiWindowMode) {
            val res = activity.resources
            // The bar height comes from the framework dimension resource. When the lookup returns
            // id 0, the height is 0 and the bottom and right checks only match edges already flush
            // with the display.
            val navBarHeightId = res.getIdentifier("navigation_bar_height", "dimen", "android")
            val navBarHeight =
                if (navBarHeightId > 0) res.getDimensionPixelSize(navBarHeightId) else 0

            // Example: bounds bottom 2200, navigation bar 140 and real height 2340 give a bottom
            // of 2340. The bottom is tested first, then the right edge, then the left edge.
            if (windowBounds.bottom + navBarHeight == tempPoint.y) {
                windowBounds.bottom += navBarHeight // Navigation at the bottom of the display
            } else if (windowBounds.right + navBarHeight == tempPoint.x) {
                windowBounds.right += navBarHeight // Navigation on the right
            } else if (windowBounds.left == navBarHeight) {
                windowBounds.left = 0 // Navigation on the left
            }
        }

        // Account for the display cutout
        if ((windowBounds.width() < tempPoint.x || windowBounds.height() < tempPoint.y) &&
            !activity.isInMultiWindowMode
        ) {
            // The cutout is read from a DisplayInfo filled through hidden methods and fields. Any
            // of the listed reflection failures yields null, which skips the adjustment.
            val cutout = try {
                val displayInfo = Class.forName("android.view.DisplayInfo").getConstructor().apply {
                    isAccessible = true
                }.newInstance()
                display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass).apply {
                    isAccessible = true
                }.invoke(display, displayInfo)
                displayInfo.javaClass.getDeclaredField("displayCutout").apply {
                    isAccessible = true
                }[displayInfo] as? DisplayCutout
            } catch (e: Exception) {
                if (e is ClassNotFoundException ||
                    e is NoSuchMethodException ||
                    e is NoSuchFieldException ||
                    e is IllegalAccessException ||
                    e is InvocationTargetException ||
                    e is InstantiationException
                ) {
                    Log.w(BoundsCalculatorCompanion.TAG, e)
                    null
                } else {
                    throw e
                }
            }

            // Each edge is extended only when its gap to the display edge equals the cutout's safe
            // inset. For example, left 80 with safeInsetLeft 80 becomes left 0, while a gap of 60
            // is left alone.
            cutout?.let {
                if (windowBounds.left == it.safeInsetLeft) {
                    windowBounds.left = 0
                }
                if (tempPoint.x - windowBounds.right == it.safeInsetRight) {
                    windowBounds.right += it.safeInsetRight
                }
                if (windowBounds.top == it.safeInsetTop) {
                    windowBounds.top = 0
                }
                if (tempPoint.y - windowBounds.bottom == it.safeInsetBottom) {
                    windowBounds.bottom += it.safeInsetBottom
                }
            }
        }
            return windowBounds
    }

    override fun convert(a: Any?): Any? {
        // Only a cast. A value that is not a MappedItem throws ClassCastException, and null passes
        // through.
        return a as MappedItem?
    }

    override fun layoutOption(): LayoutOption {
       return gridPost
    }

    /**
     * Same delegation pattern as ItemContent, forwarding to the standard renderer's FirstSlot with
     * the scope and state slot bits and 8 in the low slot.
     */
    override fun FirstSlot(
        source: SlotScope,
        level: SlotState,
        composer: Composer,
        changedFlags: Int,
    ) {
        val aq = composer as ComposerImpl
        aq.startRestartGroup(-946887386)
        val i1 = (if (aq.changedInstance(source)) 4 else 2) or changedFlags or (if (aq.changed(level)) 32 else 16) or
            (if (aq.changed(this)) 256 else 128)
        if (aq.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
            DefaultRenderers.standard.FirstSlot(source, level, aq, (i1 and 0x70) or ((i1 and 0xe) or 8))
        } else {
            aq.skipToGroupEnd()
        }
        val kr = aq.endRestartGroup()
        if (kr != null) {
            // The trailing 0 here and the 1 in SecondSlot are the only difference between the two
            // restart blocks.
            kr.block = SlotRestart(this, source, level, changedFlags, 0)
        }
    }

    @Throws(IOException::class)
    override fun writeTo(i: Any?, stream: OutputSink) {
        val preferencesMap = (i as PreferenceMap).asMap()
        val lq = PreferenceProto.newBuilder()

        for (entry in preferencesMap.entries) {
            val key = entry.key as PreferenceKey
            val addA = entry.value
            val addB = key.name

            val addC: ProtoValue
            // Types are tested in a fixed order: Boolean, Float, Double, Int, Long, String, Set
            // and finally ByteArray. A Set's elements are added as the string list.
            if (addA is Boolean) {
                val lq1 = ProtoValue.newBuilder()
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setBoolean(addA)
                addC = lq1.build() as ProtoValue
            } else if (addA is Float) {
                val lq1 = ProtoValue.newBuilder()
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setFloat(addA)
                addC = lq1.build() as ProtoValue
            } else if (addA is Double) {
                val lq1 = ProtoValue.newBuilder()
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setDouble(addA)
                addC = lq1.build() as ProtoValue
            } else if (addA is Int) {
                val lq1 = ProtoValue.newBuilder()
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setInteger(addA)
                addC = lq1.build() as ProtoValue
            } else if (addA is Long) {
                val lq1 = ProtoValue.newBuilder()
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setLong(addA)
                addC = lq1.build() as ProtoValue
            } else if (addA is String) {
                val lq1 = ProtoValue.newBuilder()
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setString(addA)
                addC = lq1.build() as ProtoValue
            } else if (addA is Set<*>) {
                val lq1 = ProtoValue.newBuilder()
                val lq3 = ProtoStringSet.newBuilder()
                val iterable = addA as Iterable<*>
                lq3.copyOnWrite()
                (lq3.instance as ProtoStringSet).addAllStrings(iterable)
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setStringSet(lq3.build() as ProtoStringSet)
                addC = lq1.build() as ProtoValue
            } else {
                // Any other value type reports a state failure and returns. In that case no bytes
                // reach the stream for any entry.
                if (addA !is ByteArray) {
                    Errors.failState("PreferencesSerializer does not support type: " + addA!!.javaClass.name)
                    return
                }
                val lq1 = ProtoValue.newBuilder()
                val addE = ByteStringData.copyFrom(0, addA.size, addA)
                lq1.copyOnWrite()
                (lq1.instance as ProtoValue).setBytes(addE)
                addC = lq1.build() as ProtoValue
            }
            lq.copyOnWrite()
            (lq.instance as PreferenceProto).getMutablePreferencesMap().put(addB, addC)
        }

        val sq1: ProtoMessage = lq.build() as PreferenceProto
        val queryPrefLength = sq1.serializedSize(null)

        // The buffer is the message size capped at 4096. A 100-byte message uses a 100-byte
        // buffer, and a 10 000-byte one uses 4096.
        val wt = CodedOutput(stream, if (queryPrefLength > 4096) 4096 else queryPrefLength)
        sq1.writeTo(wt)
        // Bytes still held in the buffer are flushed only when something was written to it.
        if (wt.position > 0) {
            wt.flush()
        }
    }

    /**
     * Wraps the shared decoration box in the outlined style. It packs change flags for nineteen
     * parameters, and defaults contentPadding to 16 on every side on the first run or when
     * defaults are invalid. The text value is kept in remembered state. visualTransformation is
     * used only to decide when to rebuild that state, and a plain transformation is what actually
     * gets passed on.
     */
    fun DecorationBox(
        value: String,
        innerTextField: SlotFunction,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: ChangePageDuration,
        interactionSource: InteractionTracker,
        isError: Boolean,
        label: SlotFunction?,
        placeholder: SlotFunction?,
        leadingIcon: SlotFunction?,
        trailingIcon: SlotFunction?,
        prefix: SlotFunction?,
        suffix: SlotFunction?,
        supportingText: SlotFunction?,
        colors: ContentState,
        contentPadding: PaddingSpec?,
        container: ComposableBlock,
        composer: Composer,
        changedFlags: Int,
    ) {
        val aq = composer as ComposerImpl
        aq.startRestartGroup(-1732281618)
        var i1: Int
        // A slot is computed here only when the caller left it at 0. Otherwise the caller's bits
        // are kept as they are, and the same rule applies to every check below.
        if ((changedFlags and 6) == 0) {
            i1 = (if (aq.changed(value)) 4 else 2) or changedFlags
        } else {
            i1 = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            i1 = i1 or (if (aq.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            i1 = i1 or (if (aq.changed(enabled)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            i1 = i1 or (if (aq.changed(singleLine)) 2048 else 1024)
        }
        val i2 = 8192
        if ((changedFlags and 0x6000) == 0) {
            i1 = i1 or (if (aq.changed(visualTransformation)) 16384 else 8192)
        }
        if ((changedFlags and 0x30000) == 0) {
            i1 = i1 or (if (aq.changed(interactionSource)) 131072 else 65536)
        }
        if ((changedFlags and 0x180000) == 0) {
            i1 = i1 or (if (aq.changed(isError)) 1048576 else 524288)
        }
        if ((changedFlags and 0xc00000) == 0) {
            i1 = i1 or (if (aq.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changedFlags and 0x6000000) == 0) {
            i1 = i1 or (if (aq.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changedFlags and 0x30000000) == 0) {
            i1 = i1 or (if (aq.changedInstance(leadingIcon)) 536870912 else 268435456)
        }
        // The second flag word covers trailingIcon, prefix, suffix, supportingText and colors with
        // the same 4-changed, 2-unchanged scheme. Fixed bits are OR-ed in without any check.
        val i3 = 0xd80000 or (if (aq.changedInstance(trailingIcon)) 4 else 2) or
            (if (aq.changedInstance(prefix)) 32 else 16) or
            (if (aq.changedInstance(suffix)) 256 else 128) or
            (if (aq.changedInstance(supportingText)) 2048 else 1024) or
            (if (aq.changed(colors)) 16384 else i2) or 0x10000
        val i4 = 1
        // Holds the padding actually used, so the restart block can pass it back. The body runs
        // unless both words show only unchanged slots (0x12492492 and 0x492492) and bit 0 is
        // clear.
        val rs1: PaddingSpec?
        if (aq.shouldExecute(i1 and 1, (i1 and 0x12492493) != 306783378 || (i3 and 0x492493) != 4793490)) {
            aq.startDefaults()
            val i5: Int
            if ((changedFlags and 1) != 0 && !aq.defaultsInvalid) {
                aq.skipToGroupEnd()
                i5 = i3 and 0x70000.inv()
                rs1 = contentPadding
            } else {
                // The default is 16 on all four sides, and it is applied only when defaults must
                // be recomputed.
                rs1 = FourSidePadding(16.0f, 16.0f, 16.0f, 16.0f)
                i5 = i3 and 0x70000.inv()
            }
            aq.endDefaults()
            // The text value is rebuilt when the value slot reads 4 (changed) or the
            // visualTransformation slot reads 16384 (changed).
            val i6 = (if ((i1 and 0xe) == 4) 1 else 0) or (if ((i1 and 0xe000) != 16384) 0 else i4)
            var o = aq.rememberedValue()
            // The EMPTY check covers the first run, when nothing has been remembered yet. The
            // remembered value pairs the text with the identity offset mapping.
            if (i6 != 0 || o === ComposerConstants.EMPTY) {
                val text = RichText(value)
                o = TransformedValue(text, OffsetMaps.IDENTITY)
                aq.updateRememberedValue(o)
            }
            val b2 = (o as TransformedValue).content.text
            val w = PlainTransformation()
            val sy1: ComposableBlock?
            if (label == null) {
                aq.startReplaceGroup(1927058812)
                aq.end(false)
                sy1 = null
            } else {
                aq.startReplaceGroup(1927058813)
                // A non-null label is wrapped in a remembered composable lambda. A null label
                // opens a different replace group and passes null.
                sy1 = Lambdas.remember(-1459717586, LabelWrapper(0, label), aq)
                aq.end(false)
            }
            val i7 = i1 shr 9
            val i8 = i5 shl 21
            // These two words move the packed slot bits into the positions CommonDecorationBox
            // expects for its own parameter order.
            val i9 = ((i1 shl 3) and 0x380) or 6 or (i7 and 0x70000) or (i7 and 0x380000) or (i8 and 0x1c00000) or
                (i8 and 0xe000000) or (i8 and 0x70000000)
            val i10 = ((i5 shr 9) and 0xe) or ((i1 shr 6) and 0x70) or (i1 and 0x380) or (i7 and 0x1c00) or
                ((i1 shr 3) and 0xe000) or ((i5 shl 6) and 0x380000) or 0xc00000
            FieldDecorations.CommonDecorationBox(
                FieldStyle.Outlined,
                b2,
                innerTextField,
                w,
                sy1,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                singleLine,
                enabled,
                isError,
                interactionSource,
                rs1,
                colors,
                container,
                aq,
                i9,
                i10,
            )
        } else {
            aq.skipToGroupEnd()
            // A skipped run still passes the caller's padding to the restart block.
            rs1 = contentPadding
        }
        val kr = aq.endRestartGroup()
        if (kr != null) {
            // The restart block receives rs1, so the default padding chosen above is used again on
            // restart.
            kr.block = DecorationBoxRestart(
                this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
                label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, rs1, container,
                changedFlags,
            )
        }
    }

    /**
     * Same delegation pattern as FirstSlot, but it forwards to SecondSlot and tags its restart
     * block with 1.
     */
    override fun SecondSlot(
        composable: SlotScope,
        initialDate: SlotState,
        composer: Composer,
        changedFlags: Int,
    ) {
        val aq = composer as ComposerImpl
        aq.startRestartGroup(600901029)
        val i1 = (if (aq.changedInstance(composable)) 4 else 2) or changedFlags or
            (if (aq.changed(initialDate)) 32 else 16) or (if (aq.changed(this)) 256 else 128)
        if (aq.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
            DefaultRenderers.standard.SecondSlot(composable, initialDate, aq, (i1 and 0x70) or ((i1 and 0xe) or 8))
        } else {
            aq.skipToGroupEnd()
        }
        val kr = aq.endRestartGroup()
        if (kr != null) {
            kr.block = SlotRestart(this, composable, initialDate, changedFlags, 1)
        }
    }

    /**
     * Builds a component from the host according to state. State 9 wraps the qualified background
     * executor so tasks run sequentially, and state 27 returns a new SharedComponent. Every other
     * state returns a ProviderWrapper around the host's SharedComponent provider.
     */
    override fun create(h: ComponentHost): Any? {
        return when(state) {
            9 -> {
                val ex = h.getQualified(QualifiedKey(BackgroundMarker::class.java, Executor::class.java))
                ExecutorWrappers.sequential(ex as Executor)
            }
            27 -> SharedComponent()
            else -> {
                val cls = SharedComponent::class.java
                ProviderWrapper(h.getProvider(cls))
            }
        }
    }

    // Creates the shared font repository and its database on first use.
    fun repository(context: Context, file: File, pFile: String): FontRepository {
        // Double-checked creation: the field is read once without the lock and again under the
        // class monitor. Only the first successful call uses context, file and pFile; later calls
        // return the stored repository and ignore their arguments.
        return fontRepository ?: synchronized(AppHelpers::class.java) {
            fontRepository ?: run {
                // A database stored by an earlier call is reused even if building the repository
                // afterwards failed. That way the database is built at most once through this
                // method.
                val dbInstance = fontDatabase ?: run {
                    val appContext = context.applicationContext
                    val fDao = DatabaseBuilders.builder(
                        appContext,
                        FontDatabase::class.java,
                        "font_database"
                    )
                    // The builder is set so that missing migrations are not required, downgrades
                    // are destructive and all tables are dropped.
                    fDao.requireMigration = false
                    fDao.destructiveOnDowngrade = true
                    fDao.dropAllTables = true
                    (fDao.build() as FontDatabase).also { fontDatabase = it }
                }

                val converter = JsonFactory.create(JsonConfigBlock(19))
                val logger = LoggingInterceptor()
                // The logging interceptor is set to log request and response bodies for every call
                // made by this client.
                logger.level = LogLevel.BODY
                val clientBuilder = HttpClientBuilder()
                clientBuilder.interceptors.add(logger)
                val client = HttpClient(clientBuilder)

                val retrofit = ApiBuilder(8)
                retrofit.baseUrl("https://api.example/fontsapi/")
                retrofit.client = client
                // The same JSON converter is registered with the application/json media type. It
                // is also passed to the repository, so both share one configuration.
                retrofit.addConverterFactory(Bridges.converterFactory(converter, MediaTypes.parse("application/json")))

                val apiService = retrofit.build().create(FontApiService::class.java) as FontApiService

                // The repository is stored in the volatile field before the lock is released, so
                // later unlocked reads in this method see it.
                FontRepository(apiService, dbInstance.fontDao(), client, context.applicationContext, converter, file, pFile).also {
                    fontRepository = it
                }
            }
        }
    }

    // Produces a string on the IO scheduler, then hands it to a second step.
    suspend fun fetchAndHandle(context: Context, rv: SourceRequest): Any? {
        // The first block's result must be a String, or the cast throws. Only after it completes
        // does the second step run on the standard dispatcher, and that step's result is returned
        // unchanged.
        val text = SharedOps.runOn(IoScheduler.INSTANCE, SuspendBlock(rv, context, null, 28)) as String
        val dispatcher = DispatcherRegistry.standard
        val block = ResultBlock(text, null, 15)
        return SharedOps.runOn(dispatcher, block)
    }

    override fun toString(): String {
        when (state) {
            // The six state-14 instances are named by reference identity. Any other state-14
            // object reports an unknown value, and the non-null assertion that follows then fails
            // if that call returns.
            14 -> {
                val s: String? = when {
                    this === eventActionUnknown -> "LatencyData.EventAction.UNKNOWN"
                    this === eventActionDown -> "LatencyData.EventAction.DOWN"
                    this === eventActionMove -> "LatencyData.EventAction.MOVE"
                    this === eventActionPredictedMove -> "LatencyData.EventAction.PREDICTED_MOVE"
                    this === eventActionUp -> "LatencyData.EventAction.UP"
                    this === eventActionCancel -> "LatencyData.EventAction.CANCEL"
                    else -> {
                        Failures.unknownValue(this, "Unknown EventAction ")
                        null
                    }
                }
                return s!!
            }
            16 -> return "NeverEqualPolicy"
            19 -> return "ReferentialEqualityPolicy"
            22 -> return "PressurePenVersion.V1"
            else -> return super.toString()
        }
    }
}
