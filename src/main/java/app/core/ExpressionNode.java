package app.core;

/** A node of a parsed expression, held by Values of type EXPRESSION_NODE. */
public final class ExpressionNode {
}
