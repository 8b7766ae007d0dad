package app.course;

/**
 * Store for a single String, using BaseStore's behavior unchanged.
 */
public final class TextStore extends BaseStore<String> {
}
