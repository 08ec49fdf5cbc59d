package app.core;

/**
 * Operation 3, schema info, reads indices[2], which is case 3.
 */
public final class DispatchOrder {
    /**
     * Case of MessageBase.dispatch for each operation (op - 1): initialized flag 6, set flag 7,
     * schema info 3, new instance 1, builder 2, default instance 4, parser 5.
     */
    public static final int[] indices = {6, 7, 3, 1, 2, 4, 5};

    private DispatchOrder() {
    }
}
