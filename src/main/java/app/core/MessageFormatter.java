package app.core;

public final class MessageFormatter {
	// Replaces each %s with the next argument; arguments left over are appended in brackets.
	public static String format(String template, Object... args) {
		StringBuilder out = new StringBuilder();
		int start = 0;
		int i = 0;
		// Stops at whichever runs out first, the arguments or the placeholders; a leftover %s
		// stays in the text.
		for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; start = at + 2) {
			out.append(template, start, at).append(args[i++]);
		}
		out.append(template.substring(start));
		// Extra arguments are appended in brackets: format("x %s", 1, 2, 3) gives "x 1 [2, 3]".
		if (i < args.length) {
			out.append(" [").append(args[i++]);
			while (i < args.length) {
				out.append(", ").append(args[i++]);
			}
			out.append(']');
		}
		return out.toString();
	}
}
