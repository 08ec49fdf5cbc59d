/*
 * An empty request type with no fields or behaviour of its own.
 */
package app.core;

public class Request {
}
