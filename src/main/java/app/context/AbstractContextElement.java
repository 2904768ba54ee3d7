/*
 * Represents a single context element that also acts as a one-element context. Folding applies the
 * operation once to the element itself, lookup and removal compare only its own key, and plus
 * merges another context into it.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements ContextElement {
   private final ElementKey key;

   public AbstractContextElement(ElementKey key) {
      this.key = key;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return operation.invoke(initial, this);
   }

   @Override
   public ContextElement get(ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return Intrinsics.areEqual(this.getKey(), key) ? this : null;
   }

   @Override
   public ElementKey getKey() {
      return this.key;
   }

   @Override
   public ContextNode minusKey(ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return Intrinsics.areEqual(this.getKey(), key) ? EmptyContext.EMPTY : this;
   }

   public ContextNode plus(ContextNode context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Adding the empty context returns this unchanged; otherwise each element of the other
      // context is folded into this with contextMerger, so later elements replace ones with the
      // same key.
      return context == EmptyContext.EMPTY ? this : (ContextNode)context.fold(this, FoldOperation.contextMerger);
   }
}
