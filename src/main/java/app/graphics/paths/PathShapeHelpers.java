/*
 * Static helpers that append fixed runs of Compose vector path commands to a PathBuilder, mixing
 * absolute and relative lines, close and moveTo. startPath and the other builder-creating methods
 * return a new builder after its opening moveTo. Void methods extend a builder the caller owns,
 * either leaving it open or starting a new subpath. List-returning methods close and hand back
 * getNodes(). Relative offsets are taken from the point the previous command left, so the order of
 * calls sets the final geometry.
 */
package app.graphics.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Path shape helpers - part 1.
 */
public abstract class PathShapeHelpers {
    /**
     * Draws a line to absolute (x1, y1), a horizontal line to absolute X, then a vertical step
     * relative to that point; e.g. (1, 1), X 4, +2 ends at (4, 3).
     */
    public static void appendLineHorizontalVertical(final PathBuilder stage, final float xCoordinate1Abs, final float yCoordinate1Abs, final float horizontalAbsX, final float verticalOffsetRel) {
        stage.lineTo(xCoordinate1Abs, yCoordinate1Abs);
        stage.horizontalLineTo(horizontalAbsX);
        stage.verticalLineToRelative(verticalOffsetRel);
    }

    /**
     * The horizontal step is relative but the vertical line ends at absolute Y2, so (1, 1), +3, Y
     * 5 ends at (4, 5).
     */
    public static void appendLineHorizontalRelVertical(final PathBuilder stage, final float xCoordinate1Abs, final float yCoordinate1Abs, final float horizontalOffsetRel, final float yCoordinate2Abs) {
        stage.lineTo(xCoordinate1Abs, yCoordinate1Abs);
        stage.horizontalLineToRelative(horizontalOffsetRel);
        stage.verticalLineTo(yCoordinate2Abs);
    }

    public static void appendLineRelativeHV(final PathBuilder stage, final float lineAbsX, final float lineAbsY, final float horizontalRelX, final float verticalRelY) {
        stage.lineTo(lineAbsX, lineAbsY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(verticalRelY);
    }

    public static void appendLineVerticalHorizontal(final PathBuilder stage, final float lineAbsX, final float lineAbsY, final float verticalAbsY, final float horizontalRelX) {
        stage.lineTo(lineAbsX, lineAbsY);
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineToRelative(horizontalRelX);
    }

    /**
     * Only opens a subpath; every segment must be appended afterwards, and the builder is returned
     * open.
     */
    public static PathBuilder startPath(final float startX, final float startY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(startX, startY);
        return stage;
    }

    /**
     * A start of (2, 2) with a relative line of (3, -1) leaves the current point at (5, 1).
     */
    public static PathBuilder startPathWithRelativeLine(final float moveToAbsX, final float moveToAbsY, final float lineToRelX, final float lineToRelY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(moveToAbsX, moveToAbsY);
        stage.lineToRelative(lineToRelX, lineToRelY);
        return stage;
    }

    /**
     * The diagonal relative line starts where the horizontal step ended: (0, 0), +4, then (1, 2)
     * reaches (5, 2).
     */
    public static PathBuilder startPathHorizontalRelativeLine(final float initialAbsoluteX, final float initialAbsoluteY, final float relativeHorizontalLength, final float secondRelativeX, final float secondRelativeY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(initialAbsoluteX, initialAbsoluteY);
        stage.horizontalLineToRelative(relativeHorizontalLength);
        stage.lineToRelative(secondRelativeX, secondRelativeY);
        return stage;
    }

    /**
     * Draws an absolute line and an absolute horizontal line, then closes and returns the
     * builder's node list as the shape's result.
     */
    public static List closeLineHorizontal(final PathBuilder stage, final float lineToX, final float lineToY, final float horizontalX) {
        stage.lineTo(lineToX, lineToY);
        stage.horizontalLineTo(horizontalX);
        stage.close();
        return stage.getNodes();
    }

    /**
     * Relative form of the smooth cubic: the control and end offsets are both measured from the
     * current point, and the first control point mirrors the previous curve's second one.
     */
    public static List closeReflectiveCurve(final PathBuilder stage, final float reflectiveControlRelX, final float reflectiveControlRelY, final float reflectiveEndRelX, final float reflectiveEndRelY) {
        stage.reflectiveCurveToRelative(reflectiveControlRelX, reflectiveControlRelY, reflectiveEndRelX, reflectiveEndRelY);
        stage.close();
        return stage.getNodes();
    }

    public static void appendVerticalHorizontalRelative(final PathBuilder stage, final float verticalAbsY, final float horizontalRelX, final float verticalRelY) {
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(verticalRelY);
    }

    /**
     * Closes the previous subpath first, then steps vertically and horizontally by relative
     * amounts from the new start, leaving the new subpath open.
     */
    public static void restartVerticalHorizontalRelative(final PathBuilder stage, final float moveToX, final float moveToY, final float verticalRelY, final float horizontalRelX) {
        stage.close();
        stage.moveTo(moveToX, moveToY);
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
    }

    /**
     * Creates a builder; (0, 0), X 6, +2 leaves the current point at (6, 2).
     */
    public static PathBuilder startPathHorizontal(final float moveToX, final float moveToY, final float horizontalToAbsX, final float verticalRelY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineTo(horizontalToAbsX);
        stage.verticalLineToRelative(verticalRelY);
        return stage;
    }

    /**
     * Draws a relative line from the current point, then an absolute line, then closes and returns
     * the nodes.
     */
    public static List closeRelativeLineAbsolute(final PathBuilder stage, final float relativeDeltaX, final float relativeDeltaY, final float lineAbsX, final float lineAbsY) {
        stage.lineToRelative(relativeDeltaX, relativeDeltaY);
        stage.lineTo(lineAbsX, lineAbsY);
        stage.close();
        return stage.getNodes();
    }

    public static void appendVerticalRelativeVertical(final PathBuilder stage, final float verticalRelY, final float horizontalRelX, final float verticalAbsY) {
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineTo(verticalAbsY);
    }

    /**
     * Absolute and relative steps alternate; from (0, 0) with X 3, +2, +1, Y 0 the path visits (3,
     * 0), (3, 2), (4, 2), (4, 0).
     */
    public static void appendHorizontalVerticalSequence(final PathBuilder stage, final float horizontalAbsX, final float verticalRelY, final float horizontalRelX, final float verticalAbsY) {
        stage.horizontalLineTo(horizontalAbsX);
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineTo(verticalAbsY);
    }

    public static void appendLineVerticalHorizontalAbs(final PathBuilder stage, final float lineXAbs, final float lineYAbs, final float verticalRelY, final float horizontalAbsX) {
        stage.lineTo(lineXAbs, lineYAbs);
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineTo(horizontalAbsX);
    }

    public static void appendLineVerticalRelativeHorizontal(final PathBuilder stage, final float lineXAbs, final float lineYAbs, final float verticalRelY, final float horizontalRelX) {
        stage.lineTo(lineXAbs, lineYAbs);
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
    }

    /**
     * Closes without returning nodes; only the closing line's target is absolute.
     */
    public static void appendRelativeLineClose(final PathBuilder stage, final float initialRelDx, final float initialRelDy, final float closingLineAbsX, final float closingLineAbsY) {
        stage.lineToRelative(initialRelDx, initialRelDy);
        stage.lineTo(closingLineAbsX, closingLineAbsY);
        stage.close();
    }

    /**
     * Two chained relative lines, then a close; from (0, 0), the offsets (4, 0) and (0, 3) give a
     * triangle through (4, 0) and (4, 3) if the subpath began at (0, 0).
     */
    public static void appendTwoRelativeLinesClose(final PathBuilder stage, final float firstRelativeDx, final float firstRelativeDy, final float secondRelativeDx, final float secondRelativeDy) {
        stage.lineToRelative(firstRelativeDx, firstRelativeDy);
        stage.lineToRelative(secondRelativeDx, secondRelativeDy);
        stage.close();
    }

    /**
     * Close comes before moveTo so the old subpath is finished; the new one is a single absolute
     * line and stays open.
     */
    public static void restartWithLine(final PathBuilder stage, final float newStartX, final float newStartY, final float newEndX, final float newEndY) {
        stage.close();
        stage.moveTo(newStartX, newStartY);
        stage.lineTo(newEndX, newEndY);
    }

    public static void restartHorizontalVertical(final PathBuilder stage, final float moveToX, final float moveToY, final float horizontalToDx, final float verticalToDy) {
        stage.close();
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineToRelative(horizontalToDx);
        stage.verticalLineToRelative(verticalToDy);
    }

    /**
     * Four relative steps; +2, +1, +2, +1 from (0, 0) makes a staircase through (2, 0), (2, 1),
     * (4, 1), (4, 2).
     */
    public static void appendAlternatingRelative(final PathBuilder stage, final float horizontalStart, final float verticalMid, final float horizontalEnd, final float verticalEnd) {
        stage.horizontalLineToRelative(horizontalStart);
        stage.verticalLineToRelative(verticalMid);
        stage.horizontalLineToRelative(horizontalEnd);
        stage.verticalLineToRelative(verticalEnd);
    }

    /**
     * Draws one relative line, closes, then moves; the move only sets where the next subpath
     * starts.
     */
    public static void closeAndMoveTo(final PathBuilder stage, final float lineToDeltaX, final float lineToDeltaY, final float moveToX, final float moveToY) {
        stage.lineToRelative(lineToDeltaX, lineToDeltaY);
        stage.close();
        stage.moveTo(moveToX, moveToY);
    }

    public static void appendVerticalHorizontalRelative4(final PathBuilder stage, final float verticalRelStart, final float horizontalRelMid, final float verticalRelEnd, final float horizontalRelEnd) {
        stage.verticalLineToRelative(verticalRelStart);
        stage.horizontalLineToRelative(horizontalRelMid);
        stage.verticalLineToRelative(verticalRelEnd);
        stage.horizontalLineToRelative(horizontalRelEnd);
    }

    /**
     * Same commands as appendTwoRelativeLinesClose, but returns the builder's nodes.
     */
    public static List closeTwoRelativeLines(final PathBuilder stage, final float firstRelX, final float firstRelY, final float secondRelX, final float secondRelY) {
        stage.lineToRelative(firstRelX, firstRelY);
        stage.lineToRelative(secondRelX, secondRelY);
        stage.close();
        return stage.getNodes();
    }

    /**
     * A relative horizontal step and an absolute vertical line finish the subpath before the close
     * and the move to the next start.
     */
    public static void closeAndMoveToHorizontal(final PathBuilder stage, final float lineHorizontalRelative, final float verticalAbsY, final float finalTargetX, final float finalTargetY) {
        stage.horizontalLineToRelative(lineHorizontalRelative);
        stage.verticalLineTo(verticalAbsY);
        stage.close();
        stage.moveTo(finalTargetX, finalTargetY);
    }

    /**
     * The relative steps are measured from the absolute line end: (2, 2), +3, -1 reaches (5, 1)
     * before the close.
     */
    public static List closeLineRelativeHV(final PathBuilder stage, final float firstAbsX, final float firstAbsY, final float secondRelX, final float secondRelY) {
        stage.lineTo(firstAbsX, firstAbsY);
        stage.horizontalLineToRelative(secondRelX);
        stage.verticalLineToRelative(secondRelY);
        stage.close();
        return stage.getNodes();
    }

    /**
     * The first vertical line is absolute and ends the old subpath; the vertical line after the
     * move is relative to the new start.
     */
    public static void closeVerticalMoveRelative(final PathBuilder stage, final float firstVerticalLineY, final float moveToX, final float moveToY, final float secondVerticalLineRelY) {
        stage.verticalLineTo(firstVerticalLineY);
        stage.close();
        stage.moveTo(moveToX, moveToY);
        stage.verticalLineToRelative(secondVerticalLineRelY);
    }

    public static void closeVerticalHorizontalMove(final PathBuilder stage, final float verticalAbsY, final float horizontalAbsX, final float moveToX, final float moveToY) {
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineTo(horizontalAbsX);
        stage.close();
        stage.moveTo(moveToX, moveToY);
    }

    /**
     * Two relative steps are followed by two absolute ones, so the end point is (X, Y) whatever
     * the relative amounts.
     */
    public static void appendVerticalHorizontalAbsolute(final PathBuilder stage, final float verticalRelY, final float horizontalRelX, final float verticalAbsY, final float horizontalAbsX) {
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineTo(horizontalAbsX);
    }
}
