package app.context;

import checks.ParamChecks;
import functions.FoldFunction;

/**
 * A single element that is also a whole context holding only itself.
 */
public abstract class AbstractContextElement implements ContextElement {
   private final ContextKey2 key;

   public AbstractContextElement(ContextKey2 key) {
      this.key = key;
   }

   @Override
   public Object fold(Object initial, FoldFunction operation) {
      ParamChecks.checkNotNull(operation, "operation");
      // With one element, fold applies the operation exactly once.
      return ((FoldOperation)operation).apply(initial, this);
   }

   @Override
   public ContextElement get(ContextKey2 key) {
      ParamChecks.checkNotNull(key, "key");
      return ParamChecks.areEqual(this.getKey(), key) ? this : null;
   }

   @Override
   public ContextKey2 getKey() {
      return this.key;
   }

   @Override
   public ContextNode minusKey(ContextKey2 key) {
      ParamChecks.checkNotNull(key, "key");
      // Removing this element's own key leaves the empty context; any other key leaves it
      // unchanged.
      return (ContextNode)(ParamChecks.areEqual(this.getKey(), key) ? EmptyContext.EMPTY : this);
   }

   public ContextNode plus(ContextNode context) {
      ParamChecks.checkNotNull(context, "context");
      // Adding the empty context returns this unchanged. Otherwise every element of the argument
      // is merged onto this, so same-key elements of the argument replace this one.
      return (ContextNode)(context == EmptyContext.EMPTY ? this : (ContextNode)context.fold(this, FoldOperation.contextMerger));
   }
}
