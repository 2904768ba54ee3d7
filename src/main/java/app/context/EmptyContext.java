/*
 * Context with no elements, used as the singleton EMPTY that other code detects by identity; fold
 * returns the initial value untouched, get finds nothing, and minusKey returns itself.
 */
package app.context;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements ContextNode, Serializable {
   public static final EmptyContext EMPTY = new EmptyContext();

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public final ContextElement get(ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final ContextNode minusKey(ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
