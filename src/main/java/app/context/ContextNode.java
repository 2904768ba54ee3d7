package app.context;

import functions.FoldFunction;

/**
 * get returns null when the key is absent; minusKey returns a context without that key.
 */
public interface ContextNode {
   Object fold(Object initial, FoldFunction operation);

   ContextElement get(ContextKey2 key);

   ContextNode minusKey(ContextKey2 key);
}
