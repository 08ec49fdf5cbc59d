/*
 * As a Runnable, hands the item it was built with to the search controller to open.
 */
package app.core;

/** Opens one search result. */
public final class SearchAction implements Runnable {
    public final SearchController search;
    public final Object item;

    public SearchAction(SearchController search, Object item) {
        this.search = search;
        this.item = item;
    }

    @Override
    public void run() {
        search.open(item);
    }
}
