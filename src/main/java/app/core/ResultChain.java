package app.core;

public final class ResultChain extends ContinuationBase {

    public int flags;

    public final Resumable owner;

    public Object value;

    public ResultChain(Resumable owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object continueWith(Object result) {

        value = result;
        // Sets the sign bit of the flags before handing this back to the owner
        flags |= Integer.MIN_VALUE;

        // The stored value must be set before this call, since the owner reads it while
        // proceeding.
        return owner.proceed(this);
    }
}
