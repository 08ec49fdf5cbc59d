/*
 * Script operator returning true when the first argument compares greater than the second.
 */
package app.core;

@Precedence(precedence = 10)
public class GreaterThanFunction extends BaseFunction {
	@Override
	public Value evaluate(EvalContext context, Scope scope, Value... args) {
		return context.ofBoolean(args[0].compareTo(args[1]) > 0);
	}
}
