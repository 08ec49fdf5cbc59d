/*
 * Sender that writes requests into one wrapped Channel. send passes each request straight to that
 * channel, while the text, named-value and batch sends hand this object to SenderSupport, and
 * sendSignal hands it to SenderSignals, so those helpers reach the channel back through it.
 * newSender builds a separate sender over a fresh channel.
 */
package app.core;

public final class ChannelSender implements Sender, ChannelProvider {

  public final Channel delegate;

  public ChannelSender(final Channel delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Sender newSender() {
    // The returned sender shares nothing with this one; its channel is built with argument 1.
    return new ChannelSender(new Channel(1));
  }

  public final void startDefault() {
    send(new SimpleRequest(new EmptyBody()));
  }

  @Override
  public final void sendAll(final Value[] values, final Value value) {
    SenderSupport.sendAll(this, values, value);
  }

  @Override
  public final Channel channel() {
    return delegate;
  }

  @Override
  public final void sendText(final String text) {
    SenderSupport.sendText(this, text);
  }

  @Override
  public final void send(final Request request) {
    delegate.send(request);
  }

  public final void sendSignal() {
    // The signal code 2 is fixed here and passed along with this sender.
    SenderSignals.send(this, 2);
  }

  @Override
  public final void sendNamed(final String name, final Value value) {
    SenderSupport.sendNamed(this, name, value);
  }

  public final void sendSecondary() {
    send(new SimpleRequest(new SecondaryBody()));
  }
}
