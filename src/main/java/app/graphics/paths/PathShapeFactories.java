/*
 * Static helpers that append short, fixed runs of Compose vector path commands to a PathBuilder.
 * Methods that create a builder issue a moveTo and the first segments, then return the builder
 * still open. Void methods extend a builder the caller passes in, and some of them close the
 * current subpath and start another with moveTo. Methods returning List add the last segments,
 * close, and return the builder's getNodes(). Relative commands offset from the point the previous
 * command left, so the order of calls fixes the geometry.
 */
package app.graphics.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Path shape factories - part 2.
 */
public abstract class PathShapeFactories {
    /**
     * Draws a line to absolute (x1, y1), then horizontal and vertical steps relative to that
     * point, then closes back to the subpath start; e.g. a line to (4, 4), then +2 and +3, reaches
     * (6, 7) before closing.
     */
    public static void appendLineRelativeHVClose(final PathBuilder stage,
                                                 final float lineAbsoluteX1, final float lineAbsoluteY1,
                                                 final float horizontalDeltaX, final float verticalDeltaY) {
        stage.lineTo(lineAbsoluteX1, lineAbsoluteY1);
        stage.horizontalLineToRelative(horizontalDeltaX);
        stage.verticalLineToRelative(verticalDeltaY);
        stage.close();
    }

    /**
     * The first vertical step is relative to the incoming current point, while the line jumps to
     * absolute (x2, y2) and the second vertical step is measured from there; the builder is closed
     * but not returned.
     */
    public static void appendVerticalLineVerticalClose(final PathBuilder stage,
                                                       final float verticalDeltaY,
                                                       final float lineAbsoluteX2, final float lineAbsoluteY2,
                                                       final float secondVerticalDeltaY) {
        stage.verticalLineToRelative(verticalDeltaY);
        stage.lineTo(lineAbsoluteX2, lineAbsoluteY2);
        stage.verticalLineToRelative(secondVerticalDeltaY);
        stage.close();
    }

    /**
     * Ends the current subpath with a horizontal line to absolute X and a close, then starts a new
     * subpath at the move point and draws vertically to absolute Y, leaving that new subpath open.
     */
    public static void closeAndMoveVertical(final PathBuilder stage,
                                            final float horizontalAbsX, final float moveToX,
                                            final float moveToY, final float verticalAbsY) {
        stage.horizontalLineTo(horizontalAbsX);
        stage.close();
        stage.moveTo(moveToX, moveToY);
        stage.verticalLineTo(verticalAbsY);
    }

    /**
     * All four steps are absolute: from (0, 0) with 5, 3, 1, 8 the path visits (5, 0), (5, 3), (1,
     * 3), (1, 8).
     */
    public static void appendAlternatingHV(final PathBuilder stage,
                                           final float firstHorizontalX, final float firstVerticalY,
                                           final float secondHorizontalX, final float secondVerticalY) {
        stage.horizontalLineTo(firstHorizontalX);
        stage.verticalLineTo(firstVerticalY);
        stage.horizontalLineTo(secondHorizontalX);
        stage.verticalLineTo(secondVerticalY);
    }

    /**
     * Creates a fresh builder; a start of (2, 3) with delta 4 leaves the current point at (6, 3)
     * and the subpath open for appenders.
     */
    public static PathBuilder startPathHorizontalRelative(final float startX, final float startY,
                                                          final float horizontalDeltaX) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(startX, startY);
        stage.horizontalLineToRelative(horizontalDeltaX);
        return stage;
    }

    /**
     * Two moves in a row draw nothing; the relative move offsets from the first one, so (1, 1)
     * then (2, 5) puts the current point at (3, 6), where the next segment begins.
     */
    public static PathBuilder startPathMoveRelative(final float moveToX, final float moveToY,
                                                   final float relativeMoveX, final float relativeMoveY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(moveToX, moveToY);
        stage.moveToRelative(relativeMoveX, relativeMoveY);
        return stage;
    }

    /**
     * A start of (0, 0), a vertical line to Y 4, then +3 horizontal and -2 vertical end at (3, 2);
     * the subpath stays open.
     */
    public static PathBuilder startPathVerticalHorizontal(final float initialMoveX, final float initialMoveY,
                                                          final float verticalAbsY, final float horizontalDeltaX,
                                                          final float verticalDeltaY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(initialMoveX, initialMoveY);
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineToRelative(horizontalDeltaX);
        stage.verticalLineToRelative(verticalDeltaY);
        return stage;
    }

    /**
     * Builds and closes a whole subpath in one call: from (0, 0) with +5, +2, -5 it visits (5, 0),
     * (5, 2), (0, 2), and close returns to (0, 0), tracing a rectangle.
     */
    public static List buildClosedHorizontalVertical(final float moveToX, final float moveToY,
                                                     final float horizontalRelX, final float verticalRelY,
                                                     final float secondHorizontalRelX) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(secondHorizontalRelX);
        stage.close();
        return stage.getNodes();
    }

    /**
     * Finishing step for an open builder: one relative horizontal segment, a close, and then the
     * accumulated node list is returned.
     */
    public static List closeHorizontalRelative(final PathBuilder stage, final float horizontalRelX) {
        stage.horizontalLineToRelative(horizontalRelX);
        stage.close();
        return stage.getNodes();
    }

    public static List closeHorizontalVerticalRelative(final PathBuilder stage,
                                                       final float horizontalRelX, final float verticalRelY) {
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(verticalRelY);
        stage.close();
        return stage.getNodes();
    }

    /**
     * Draws relative vertical, horizontal and vertical steps, then closes; with -2, +4, +2 from
     * (1, 3) the points are (1, 1), (5, 1), (5, 3) before closing.
     */
    public static List closeVerticalHorizontalVertical(final PathBuilder stage,
                                                       final float verticalRelY, final float horizontalRelX,
                                                       final float secondVerticalRelY) {
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(secondVerticalRelY);
        stage.close();
        return stage.getNodes();
    }

    /**
     * reflectiveCurveTo is the smooth cubic form: its first control point mirrors the previous
     * curve's second control point about the current point. Here both the given control point and
     * the end point are absolute.
     */
    public static List closeReflectiveCurveAbsolute(final PathBuilder stage,
                                                    final float reflectiveCurveX1, final float reflectiveCurveY1,
                                                    final float reflectiveCurveX2, final float reflectiveCurveY2) {
        stage.reflectiveCurveTo(reflectiveCurveX1, reflectiveCurveY1, reflectiveCurveX2, reflectiveCurveY2);
        stage.close();
        return stage.getNodes();
    }

    /**
     * Closing first finishes the previous subpath before moveTo opens the next one; the new
     * subpath then runs horizontally by the relative amount from the move point and stays open.
     */
    public static void restartHorizontalRelative(final PathBuilder stage, final float moveToX, final float moveToY,
                                                 final float horizontalRelX) {
        stage.close();
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineToRelative(horizontalRelX);
    }

    /**
     * A relative horizontal step finishes and closes the current subpath. A second relative step
     * then starts from the new move point, not from where the first step ended.
     */
    public static void closeAndMoveHorizontal(final PathBuilder stage, final float horizontalRelX1, final float moveToX,
                                              final float moveToY, final float horizontalRelX2) {
        stage.horizontalLineToRelative(horizontalRelX1);
        stage.close();
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineToRelative(horizontalRelX2);
    }

    public static PathBuilder startPathVerticalRelative(final float startX, final float startY,
                                                        final float verticalDeltaY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(startX, startY);
        stage.verticalLineToRelative(verticalDeltaY);
        return stage;
    }

    public static PathBuilder startPathLine(final float moveToAbsX, final float moveToAbsY,
                                            final float lineToAbsX, final float lineToAbsY) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(moveToAbsX, moveToAbsY);
        stage.lineTo(lineToAbsX, lineToAbsY);
        return stage;
    }

    public static List closeVerticalLine(final PathBuilder stage, final float verticalAbsY) {
        stage.verticalLineTo(verticalAbsY);
        stage.close();
        return stage.getNodes();
    }

    public static List closeLine(final PathBuilder stage, final float lineAbsX, final float lineAbsY) {
        stage.lineTo(lineAbsX, lineAbsY);
        stage.close();
        return stage.getNodes();
    }

    /**
     * The two relative steps chain from the current point, while the line target is absolute, so
     * the line's end does not depend on them; e.g. from (0, 0) with +2, +3 the path reaches (3, 2)
     * before the line.
     */
    public static List closeVerticalHorizontalLine(final PathBuilder stage, final float verticalRelY, final float horizontalRelX,
                                                   final float lineAbsX, final float lineAbsY) {
        stage.verticalLineToRelative(verticalRelY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.lineTo(lineAbsX, lineAbsY);
        stage.close();
        return stage.getNodes();
    }

    /**
     * Closes but returns nothing; to get the nodes, the builder must still be read through
     * getNodes() or a List-returning method.
     */
    public static void appendLineVerticalClose(final PathBuilder stage, final float lineXAbs, final float lineYAbs,
                                               final float verticalYRel) {
        stage.lineTo(lineXAbs, lineYAbs);
        stage.verticalLineToRelative(verticalYRel);
        stage.close();
    }

    /**
     * Closes the current subpath and opens a new one at the origin. It then draws horizontally to
     * absolute X, then vertically by a relative amount from there.
     */
    public static void restartHorizontalAbsolute(final PathBuilder stage, final float originX, final float originY,
                                                 final float horizontalAbsX, final float verticalRelY) {
        stage.close();
        stage.moveTo(originX, originY);
        stage.horizontalLineTo(horizontalAbsX);
        stage.verticalLineToRelative(verticalRelY);
    }

    /**
     * Mixes relative and absolute steps: from (0, 0) with +2, +3, X 7, -1 the path visits (2, 0),
     * (2, 3), (7, 3), (7, 2).
     */
    public static void appendMixedHorizontalVertical(final PathBuilder stage, final float horizontalRelX1,
                                                     final float verticalRelY1, final float horizontalAbsX,
                                                     final float verticalRelY2) {
        stage.horizontalLineToRelative(horizontalRelX1);
        stage.verticalLineToRelative(verticalRelY1);
        stage.horizontalLineTo(horizontalAbsX);
        stage.verticalLineToRelative(verticalRelY2);
    }

    /**
     * The second horizontal step is measured from the absolute line end, not from the first step.
     */
    public static void appendHorizontalLineHorizontal(final PathBuilder stage, final float horizontalRelX,
                                                      final float lineAbsX, final float lineAbsY,
                                                      final float horizontalRelX2) {
        stage.horizontalLineToRelative(horizontalRelX);
        stage.lineTo(lineAbsX, lineAbsY);
        stage.horizontalLineToRelative(horizontalRelX2);
    }

    public static PathBuilder startPathHorizontalAbsolute(final float moveToX, final float moveToY,
                                                          final float horizontalAbsX) {
        PathBuilder stage = new PathBuilder();
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineTo(horizontalAbsX);
        return stage;
    }

    /**
     * Three relative steps with no close: from (1, 1) with +2, +3, -2 the path reaches (1, 3), (4,
     * 3), (4, 1).
     */
    public static void appendVerticalHorizontalVerticalRelative(final PathBuilder stage, final float verticalRelY1,
                                                                final float horizontalRelX, final float verticalRelY2) {
        stage.verticalLineToRelative(verticalRelY1);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(verticalRelY2);
    }

    public static void appendHorizontalVerticalMix(final PathBuilder stage, final float horizontalAbsX1,
                                                   final float verticalAbsY, final float horizontalAbsX2,
                                                   final float verticalRelY) {
        stage.horizontalLineTo(horizontalAbsX1);
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineTo(horizontalAbsX2);
        stage.verticalLineToRelative(verticalRelY);
    }

    /**
     * After the close, moveTo only sets the point where the next subpath starts; nothing is drawn
     * until more commands follow.
     */
    public static void closeAndMoveAbsolute(final PathBuilder stage, final float horizontalRelX, final float moveToX,
                                            final float moveToY) {
        stage.horizontalLineToRelative(horizontalRelX);
        stage.close();
        stage.moveTo(moveToX, moveToY);
    }

    /**
     * Both horizontal steps are relative, the first vertical is absolute and the last is relative.
     * Only the Y after the second command is fixed, whatever the start point.
     */
    public static void appendHorizontalVerticalRelative2(final PathBuilder stage, final float horizontalRelX1,
                                                         final float verticalAbsY, final float horizontalRelX2,
                                                         final float verticalRelY) {
        stage.horizontalLineToRelative(horizontalRelX1);
        stage.verticalLineTo(verticalAbsY);
        stage.horizontalLineToRelative(horizontalRelX2);
        stage.verticalLineToRelative(verticalRelY);
    }

    /**
     * Ends on an absolute Y, so whatever the relative steps add vertically, the final point lies
     * at that Y.
     */
    public static void appendRelativeHVEndVertical(final PathBuilder stage, final float horizontalRelX1,
                                                   final float verticalRelY1, final float horizontalRelX2,
                                                   final float verticalAbsY) {
        stage.horizontalLineToRelative(horizontalRelX1);
        stage.verticalLineToRelative(verticalRelY1);
        stage.horizontalLineToRelative(horizontalRelX2);
        stage.verticalLineTo(verticalAbsY);
    }

    /**
     * Unlike the other restart helpers, this one moves without closing first, so the current
     * subpath is left as it is.
     */
    public static void restartRelativeHorizontalVertical(final PathBuilder stage, final float moveToX,
                                                         final float moveToY, final float horizontalRelX,
                                                         final float verticalRelY) {
        stage.moveTo(moveToX, moveToY);
        stage.horizontalLineToRelative(horizontalRelX);
        stage.verticalLineToRelative(verticalRelY);
    }
}
