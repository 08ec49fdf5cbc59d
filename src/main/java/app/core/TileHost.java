package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tiles shown on a host.
 */
public class TileHost {
    public final List<SurveyItem> items = new ArrayList<>();

    public Iterable tiles() {
        // Returns the live list, not a copy; changes to items show through.
        return items;
    }
}
