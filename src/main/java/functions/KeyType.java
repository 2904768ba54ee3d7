package functions;

/**
 * The kind of element that a context key stands for.
 */
public interface KeyType {
}
