/*
 * Script function giving the cotangent of one argument taken in degrees, so 45 gives about 1.0.
 */
package app.core;

@Arg(name = "value", nonZero = true)
public class CotangentFunction extends ScriptFunction {
	@Override
	public Value evaluate(EvalContext context, Scope scope, Value... args) {
		return context.ofNumber(1.0 / Math.tan(Math.toRadians(args[0].asNumber().doubleValue())));
	}
}
