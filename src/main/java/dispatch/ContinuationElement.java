package dispatch;

/**
 * An element that continuations run through.
 */
public interface ContinuationElement {
}
