package checks;

public final class ParamChecks {
   public static void checkNotNull(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
      }
   }

   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }
}
