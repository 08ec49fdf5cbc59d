/*
 * Holds two flags, an action and a count, and on each two-argument call casts the first argument
 * to a binding host and the second to a view. It then launches a bind block with them in the
 * host's scope and returns the void result without waiting.
 */
package app.core;

import android.view.View;

public final class ShortcutBinder implements TwoArgFunction {
  public final boolean isEnabled;
  public final boolean isVisible;
  public final ActionProcessor action;
  public final int count;
  @Override
  public final Object invoke(Object target, Object viewObject) {
    BindingHost helper = (BindingHost) target;
    View view = (View) viewObject;
    CoroutineLaunch.launch(helper.scope, null, new BindViewBlock(isEnabled, helper, view, isVisible, action, count, null), 3);
    return VoidResult.INSTANCE;
  }

  public ShortcutBinder(boolean enabled, boolean visible, ActionProcessor bindAction, int count) {
    isEnabled = enabled;
    isVisible = visible;
    action = bindAction;
    this.count = count;
    return;
  }
}
