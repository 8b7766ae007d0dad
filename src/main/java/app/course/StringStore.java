/*
 * Store for a single String, using BaseStore's behavior unchanged.
 */
package app.course;

public final class StringStore extends BaseStore<String> {
}
