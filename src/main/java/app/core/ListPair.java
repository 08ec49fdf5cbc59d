package app.core;

import java.util.ArrayList;

/**
 * Keeps the values computed by the base pair at construction time.
 */
public final class ListPair extends BasePair {
	/**
	 * Field initializers run after super(list) returns, so these hold the base values computed
	 * from the list.
	 */
	public final FirstItem first = super.getFirst();
	public final SecondItem second = super.getSecond();

	public ListPair(ArrayList list) {
		super(list);
	}

	@Override
	public final FirstItem getFirst() {
		return first;
	}

	@Override
	public final SecondItem getSecond() {
		return second;
	}
}
