/*
 * Enum with one constant, Feedback, and an empty, implicitly private constructor.
 */
package unnamed;

public enum Feedback {
    Feedback;

    Feedback() {
    }
}
