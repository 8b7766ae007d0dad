package target

/**
 * What a motion moves: something with a vertical offset from its rest position.
 */
interface MotionTarget {
    var translationY: Float
}
