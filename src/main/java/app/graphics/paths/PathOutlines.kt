/*
 * Chains absolute moveTo, lineTo, horizontalLineTo and verticalLineTo steps on a Compose
 * PathBuilder, so an icon outline reads as a few calls rather than one long chain. The builder is
 * the shared state: a start function creates it, the Unit helpers change it in place, and each
 * call carries on from the point where the previous one stopped.
 */
package app.graphics.paths

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/*
 * Shared path steps of the Nexus icon vectors. Each name spells its steps in order: the start*
 * functions open a new path, the others add to one, and finish* and *ClosedNodes
 * close it and return its nodes for addPath.
 */

fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

/**
 * horizontalLineTo keeps y, so the first segment runs from (x, y) to (horizontalX, y) before the
 * line to (lineX, lineY).
 */
fun startPathHorizontalLine(x: Float, y: Float, horizontalX: Float, lineX: Float, lineY: Float): PathBuilder =
    PathBuilder().moveTo(x, y).horizontalLineTo(horizontalX).lineTo(lineX, lineY)

fun startPathLineVertical(x: Float, y: Float, lineX: Float, lineY: Float, verticalY: Float): PathBuilder =
    PathBuilder().moveTo(x, y).lineTo(lineX, lineY).verticalLineTo(verticalY)

/**
 * Three sides of a box: for example (0,0), 10, 5, 0 goes to (10,0), then (10,5), then (0,5), and
 * leaves the fourth side open.
 */
fun startPathHorizontalVerticalHorizontal(x: Float, y: Float, horizontalX: Float, verticalY: Float, horizontalX2: Float): PathBuilder =
    PathBuilder().moveTo(x, y).horizontalLineTo(horizontalX).verticalLineTo(verticalY).horizontalLineTo(horizontalX2)

fun startPathLine(x: Float, y: Float, lineX: Float, lineY: Float): PathBuilder =
    PathBuilder().moveTo(x, y).lineTo(lineX, lineY)

fun startPathLineHorizontal(x: Float, y: Float, lineX: Float, lineY: Float, horizontalX: Float): PathBuilder =
    PathBuilder().moveTo(x, y).lineTo(lineX, lineY).horizontalLineTo(horizontalX)

/**
 * Needs a builder that already has a current point, from a start function or an earlier moveTo.
 */
fun pathVerticalLineHorizontal(builder: PathBuilder, verticalY: Float, lineX: Float, lineY: Float, horizontalX: Float) {
    builder.verticalLineTo(verticalY).lineTo(lineX, lineY).horizontalLineTo(horizontalX)
}

fun pathHorizontalLineVertical(builder: PathBuilder, horizontalX: Float, lineX: Float, lineY: Float, verticalY: Float) {
    builder.horizontalLineTo(horizontalX).lineTo(lineX, lineY).verticalLineTo(verticalY)
}

fun pathVerticalHorizontalLine(builder: PathBuilder, verticalY: Float, horizontalX: Float, lineX: Float, lineY: Float) {
    builder.verticalLineTo(verticalY).horizontalLineTo(horizontalX).lineTo(lineX, lineY)
}

fun pathVerticalHorizontalVerticalHorizontal(builder: PathBuilder, verticalY: Float, horizontalX: Float, verticalY2: Float, horizontalX2: Float) {
    builder.verticalLineTo(verticalY).horizontalLineTo(horizontalX).verticalLineTo(verticalY2).horizontalLineTo(horizontalX2)
}

/**
 * close() draws the last side back to the subpath's first point, so it takes no coordinates. nodes
 * holds every node in the builder, including those added before this call.
 */
fun pathVerticalHorizontalVerticalClosedNodes(builder: PathBuilder, verticalY: Float, horizontalX: Float, verticalY2: Float): List<PathNode> =
    builder.verticalLineTo(verticalY).horizontalLineTo(horizontalX).verticalLineTo(verticalY2).close().nodes

fun pathVerticalLine(builder: PathBuilder, verticalY: Float, lineX: Float, lineY: Float) {
    builder.verticalLineTo(verticalY).lineTo(lineX, lineY)
}

fun pathHorizontalLineClose(builder: PathBuilder, horizontalX: Float, lineX: Float, lineY: Float) {
    builder.horizontalLineTo(horizontalX).lineTo(lineX, lineY).close()
}

/** A closed rectangle from (left, top) to (right, bottom), as its own subpath. */
fun appendRectangle(builder: PathBuilder, left: Float, top: Float, right: Float, bottom: Float) {
    // For example, 2, 2, 6, 4 visits (2,2), (6,2), (6,4) and (2,4), then closes back to (2,2).
    builder.moveTo(left, top).horizontalLineTo(right).verticalLineTo(bottom).horizontalLineTo(left).close()
}

fun pathHorizontalVerticalHorizontalVertical(builder: PathBuilder, horizontalX: Float, verticalY: Float, horizontalX2: Float, verticalY2: Float) {
    builder.horizontalLineTo(horizontalX).verticalLineTo(verticalY).horizontalLineTo(horizontalX2).verticalLineTo(verticalY2)
}

fun pathLineVertical(builder: PathBuilder, lineX: Float, lineY: Float, verticalY: Float) {
    builder.lineTo(lineX, lineY).verticalLineTo(verticalY)
}

fun pathLineLine(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.lineTo(x1, y1).lineTo(x2, y2)
}

/** Closes the current subpath and starts the next at (x, y), down to [verticalY] and across to [horizontalX]. */
fun pathVerticalCloseMoveHorizontal(builder: PathBuilder, verticalY: Float, x: Float, y: Float, horizontalX: Float) {
    // After the close, moveTo starts the next subpath without drawing a segment from the closed
    // one.
    builder.verticalLineTo(verticalY).close().moveTo(x, y).horizontalLineTo(horizontalX)
}

/**
 * Closing first ends the subpath that earlier calls left open. From (x, y) the new subpath goes to
 * verticalY, then across to horizontalX.
 */
fun closeVerticalHorizontalMove(builder: PathBuilder, x: Float, y: Float, horizontalX: Float, verticalY: Float) {
    builder.close().moveTo(x, y).verticalLineTo(verticalY).horizontalLineTo(horizontalX)
}

fun pathLineLineClosedNodes(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> =
    builder.lineTo(x1, y1).lineTo(x2, y2).close().nodes

/**
 * This is the usual last call of a chain: one line, the closing segment, then all of the builder's
 * nodes.
 */
fun finishPath(builder: PathBuilder, x: Float, y: Float): List<PathNode> =
    builder.lineTo(x, y).close().nodes
