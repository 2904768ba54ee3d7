package dispatch;

/**
 * A continuation element that dispatches.
 */
public interface DispatchElement extends ContinuationElement {
}
