package app.context;

/**
 * The key of a context element.
 */
public interface ElementKey {
}
