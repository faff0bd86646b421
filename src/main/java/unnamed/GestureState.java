/*
 * Six gesture states, with Pending first, and no other members.
 */
package unnamed;

public enum GestureState {
    Pending,
    Move,
    Transform,
    Pan,
    Scale,
    Rotate
}
