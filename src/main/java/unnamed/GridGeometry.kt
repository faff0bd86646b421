package unnamed

import android.graphics.PointF

/** The direction of a collage grid line. */
enum class LineDirection { HORIZONTAL, VERTICAL }

/** A point where two grid lines cross. */
class CrossPoint : PointF()

/**
 * A straight line of a collage grid (PurchaseComposables.createLine/intersect/slope): its two end points,
 * the lines its ends are attached to and the lines on either side of it.
 */
class GridLine(@JvmField val direction: LineDirection) {
    @JvmField var startPoint = CrossPoint()
    @JvmField var endPoint = CrossPoint()
    @JvmField var attachStart: GridLine? = null
    @JvmField var attachEnd: GridLine? = null
    @JvmField var afterLine: GridLine? = null
    @JvmField var beforeLine: GridLine? = null

    fun start(): PointF = startPoint

    fun end(): PointF = endPoint
}

/**
 * An area of a collage grid bounded by four lines, with its four corners. A part split off along lines
 * (PurchaseComposables.splitArea) is bounded by the line before it and the line after it: horizontal lines
 * bound it above and below, vertical ones left and right.
 */
class GridArea(
    @JvmField var left: GridLine,
    @JvmField var top: GridLine,
    @JvmField var right: GridLine,
    @JvmField var bottom: GridLine,
) {
    @JvmField var previousLine: GridLine? = null
    @JvmField var nextLine: GridLine? = null
    @JvmField var leftTop = CrossPoint()
    @JvmField var leftBottom = CrossPoint()
    @JvmField var rightTop = CrossPoint()
    @JvmField var rightBottom = CrossPoint()

    init {
        PurchaseComposables.intersect(leftTop, top, left)
        PurchaseComposables.intersect(leftBottom, bottom, left)
        PurchaseComposables.intersect(rightTop, top, right)
        PurchaseComposables.intersect(rightBottom, bottom, right)
    }

    /** A copy of [area] with its bounds and corners. */
    constructor(area: GridArea) : this(area.leftLine(), area.topLine(), area.rightLine(), area.bottomLine()) {
        leftTop.set(area.leftTop)
        leftBottom.set(area.leftBottom)
        rightTop.set(area.rightTop)
        rightBottom.set(area.rightBottom)
    }

    fun topLine(): GridLine = previousLine?.takeIf { it.direction == LineDirection.HORIZONTAL } ?: top

    fun bottomLine(): GridLine = nextLine?.takeIf { it.direction == LineDirection.HORIZONTAL } ?: bottom

    fun leftLine(): GridLine = previousLine?.takeIf { it.direction == LineDirection.VERTICAL } ?: left

    fun rightLine(): GridLine = nextLine?.takeIf { it.direction == LineDirection.VERTICAL } ?: right
}
