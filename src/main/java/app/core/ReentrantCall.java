/*
 * Continuation frame for LinkProvider.resolve. When resumed, it stores the result, sets the top
 * bit of state and calls resolve again with itself.
 */
package app.core;

public final class ReentrantCall extends BaseContinuation {

    public ReentrantCall(LinkProvider owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.resolve(this);
    }
    
    public final LinkProvider owner;
    public Object result;
    public int state;
}
