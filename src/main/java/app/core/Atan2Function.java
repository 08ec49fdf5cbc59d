/*
 * Script function taking y then x, returning Math.atan2(y, x) in radians as a script value.
 */
package app.core;

@FunctionParams({@FunctionParam(name = "y"), @FunctionParam(name = "x")})
public class Atan2Function extends ScriptFunction {
    @Override
    public Value call(EvalContext context, Scope scope, Value... args) {
        return context.valueOf(Math.atan2(args[0].asNumber().doubleValue(), args[1].asNumber().doubleValue()));
    }
}
