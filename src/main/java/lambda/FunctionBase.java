package lambda;

/**
 * Base of the project's function objects.
 */
public abstract class FunctionBase {
}
