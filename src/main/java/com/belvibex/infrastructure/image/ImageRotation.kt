/*
 * Four quarter-turn rotations, each with its angle; rotating right steps clockwise and wraps 270
 * back to 0.
 */
package com.belvibex.infrastructure.image

enum class ImageRotation(val degrees: Int) {

    Degrees0(0),

    Degrees90(90),

    Degrees180(180),

    Degrees270(270);

    fun rotateRightBy90Degrees(): ImageRotation = when (this) {
        Degrees0 -> Degrees90
        Degrees90 -> Degrees180
        Degrees180 -> Degrees270
        Degrees270 -> Degrees0
    }
}
