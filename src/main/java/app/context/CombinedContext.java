/*
 * Holds a context as a chain of nodes, each pairing one element with the rest of the chain, and
 * answers lookup, removal and folding by walking that chain. Lookup stops at the first element
 * that matches a key, and removal rebuilds only the nodes above the removed element.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: one element on top of the rest.
 */
public final class CombinedContext implements ContextNode {
   private final ContextElement element;
   private final ContextNode rest;

   public CombinedContext(ContextElement element, ContextNode rest) {
      Intrinsics.checkNotNullParameter(element, "element");
      Intrinsics.checkNotNullParameter(rest, "rest");
      this.element = element;
      this.rest = rest;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      // The rest is folded first, so the elements are visited from the innermost out.
      return operation.invoke(rest.fold(initial, operation), element);
   }

   @Override
   public ContextElement get(ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      ContextElement found = element.get(key);
      return found != null ? found : rest.get(key);
   }

   @Override
   public ContextNode minusKey(ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A matching top element is dropped by returning the rest as it is, so elements further down
      // are not examined.
      if (element.get(key) != null) {
         return rest;
      }
      ContextNode newRest = rest.minusKey(key);
      // Reference equality means nothing below changed, so the same node is returned and callers
      // can compare by identity, as ContextTest does for an unknown key.
      if (newRest == rest) {
         return this;
      }
      // When only the top element is left, it stands alone instead of being wrapped around the
      // empty context.
      return newRest == EmptyContext.EMPTY ? element : new CombinedContext(element, newRest);
   }

   @Override
   public String toString() {
      return (String) fold("", FoldOperation.nameAccumulator);
   }
}
