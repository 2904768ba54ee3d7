package functions;

/**
 * The operation of a fold: the accumulated value and the next element give the new accumulated value.
 */
public interface FoldFunction {
   Object apply(Object acc, Object element);
}
