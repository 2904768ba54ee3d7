package app.context;

import checks.ParamChecks;
import functions.FoldFunction;

/**
 * A context of two or more elements: one element on top of the rest.
 */
public final class CombinedContext implements ContextNode {
   private final ContextElement element;
   private final ContextNode rest;

   public CombinedContext(ContextElement element, ContextNode rest) {
      ParamChecks.checkNotNull(element, "element");
      ParamChecks.checkNotNull(rest, "rest");
      this.element = element;
      this.rest = rest;
   }

   @Override
   public Object fold(Object initial, FoldFunction operation) {
      ParamChecks.checkNotNull(operation, "operation");
      // The rest is folded first, so the elements are visited from the innermost out.
      return operation.apply(rest.fold(initial, operation), element);
   }

   @Override
   public ContextElement get(ContextKey2 key) {
      ParamChecks.checkNotNull(key, "key");
      ContextElement found = element.get(key);
      return found != null ? found : rest.get(key);
   }

   @Override
   public ContextNode minusKey(ContextKey2 key) {
      ParamChecks.checkNotNull(key, "key");
      if (element.get(key) != null) {
         return rest;
      }
      ContextNode newRest = rest.minusKey(key);
      if (newRest == rest) {
         return this;
      }
      return newRest == EmptyContext.EMPTY ? element : new CombinedContext(element, newRest);
   }

   @Override
   public String toString() {
      return (String) fold("", FoldOperation.nameAccumulator);
   }
}
