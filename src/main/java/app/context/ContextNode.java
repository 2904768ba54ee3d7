/*
 * Read-only context: fold over elements, look up or remove by key.
 */
package app.context;

import kotlin.jvm.functions.Function2;

public interface ContextNode {
   Object fold(Object initial, Function2 operation);

   ContextElement get(ElementKey key);

   ContextNode minusKey(ElementKey key);
}
