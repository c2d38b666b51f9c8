/*
 * Four stateless singleton effects that switch visibility or enabled state.
 */
package data

sealed class Effect {
    object Hide : Effect()
    object Show : Effect()
    object Enable : Effect()
    object Disable : Effect()
}
