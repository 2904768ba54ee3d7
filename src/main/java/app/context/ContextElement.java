package app.context;

/**
 * One element of a context, found by its key.
 */
public interface ContextElement extends ContextNode {
   /**
    * The key that get and minusKey match this element by.
    */
   ElementKey getKey();
}
