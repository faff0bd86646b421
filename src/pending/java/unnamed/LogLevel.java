/*
 * Four log levels as enum constants in the order NONE, BASIC, HEADERS, BODY.
 */
package unnamed;

public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY,
}
